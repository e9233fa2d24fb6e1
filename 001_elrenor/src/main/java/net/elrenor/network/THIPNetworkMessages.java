/*
 * Registers each packet of the mod with THIPMod.PACKET_HANDLER, giving each a numeric id, an
 * encoder, a decoding constructor and a handler. The two private helpers differ only in direction:
 * PLAY_TO_CLIENT for clientbound packets and PLAY_TO_SERVER for serverbound ones. Both run
 * handlers through consumerMainThread. The 22 registrations use ids 0 to 21, each exactly once.
 */
package net.elrenor.network;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.network.packet.LightTunnelEffectPacket;
import net.elrenor.network.packet.MultipartAttackPacket;
import net.elrenor.network.packet.PlayEntityNetworkMusicPacket;
import net.elrenor.network.packet.RedSceneEffectPacket;
import net.elrenor.network.packet.TotemofUndyingDisplayPacket;
import net.elrenor.network.screens_message.BFSButtonMessage;
import net.elrenor.network.screens_message.PUTSlotMessage;

public final class THIPNetworkMessages {
    private THIPNetworkMessages() {}
    /**
     * Ids are not registered in numeric order: 21 sits among 0 to 2, and 19 and 20 come before 5
     * to 18. Only uniqueness per id matters, because the id is what marks a packet's type on the
     * wire.
     */
    public static void register() {
        // 客户端消息（Server -> Client）
        registerClientbound(0, THIPModVariables.SavedDataSyncMessage.class,
                THIPModVariables.SavedDataSyncMessage::buffer,
                THIPModVariables.SavedDataSyncMessage::new,
                THIPModVariables.SavedDataSyncMessage::handler);
        registerClientbound(1, THIPModVariables.PlayerVariablesSyncMessage.class,
                THIPModVariables.PlayerVariablesSyncMessage::buffer,
                THIPModVariables.PlayerVariablesSyncMessage::new,
                THIPModVariables.PlayerVariablesSyncMessage::handler);
        // With 21 taken, every id from 0 to 21 is now in use.
        registerClientbound(21, THIPModVariables.EntityVariablesSyncMessage.class,
                THIPModVariables.EntityVariablesSyncMessage::buffer,
                THIPModVariables.EntityVariablesSyncMessage::new,
                THIPModVariables.EntityVariablesSyncMessage::handler);
        registerClientbound(2, SetupAnimations.THIPModAnimationMessage.class,
                SetupAnimations.THIPModAnimationMessage::buffer,
                SetupAnimations.THIPModAnimationMessage::new,
                SetupAnimations.THIPModAnimationMessage::handler);
        registerClientbound(3, TotemofUndyingDisplayPacket.class, TotemofUndyingDisplayPacket::encode,
                TotemofUndyingDisplayPacket::new, TotemofUndyingDisplayPacket::handler);
        registerClientbound(4, PlayEntityNetworkMusicPacket.class, PlayEntityNetworkMusicPacket::encode,
                PlayEntityNetworkMusicPacket::new, PlayEntityNetworkMusicPacket::handler);
        registerClientbound(19, RedSceneEffectPacket.class, RedSceneEffectPacket::encode,
                RedSceneEffectPacket::new, RedSceneEffectPacket::handler);
        registerClientbound(20, LightTunnelEffectPacket.class, LightTunnelEffectPacket::encode,
                LightTunnelEffectPacket::new, LightTunnelEffectPacket::handler);

        // 服务器消息（Client -> Server）
        registerServerbound(5, SwitchSkill.class, SwitchSkill::buffer,
                SwitchSkill::new, SwitchSkill::handler);
        // Skill, SpecialSkill and SwitchSkill come from this package. Their static buffer methods
        // serve as encoders and their FriendlyByteBuf constructors as decoders.
        registerServerbound(6, Skill.class, Skill::buffer, Skill::new, Skill::handler);
        registerServerbound(7, EnhancedSkill.class, EnhancedSkill::buffer,
                EnhancedSkill::new, EnhancedSkill::handler);
        registerServerbound(8, SpecialSkill.class, SpecialSkill::buffer,
                SpecialSkill::new, SpecialSkill::handler);
        registerServerbound(9, FormChange.class, FormChange::buffer,
                FormChange::new, FormChange::handler);
        registerServerbound(10, Flight.class, Flight::buffer, Flight::new, Flight::handler);
        registerServerbound(11, Fire.class, Fire::buffer, Fire::new, Fire::handler);
        registerServerbound(12, RightClickSkill.class, RightClickSkill::buffer,
                RightClickSkill::new, RightClickSkill::handler);
        registerServerbound(13, Guard.class, Guard::buffer, Guard::new, Guard::handler);
        registerServerbound(14, BFS.class, BFS::buffer, BFS::new, BFS::handler);
        registerServerbound(15, OCHenshin.class, OCHenshin::buffer, OCHenshin::new, OCHenshin::handler);
        registerServerbound(16, PUTSlotMessage.class, PUTSlotMessage::buffer,
                PUTSlotMessage::new, PUTSlotMessage::handler);
        registerServerbound(17, BFSButtonMessage.class, BFSButtonMessage::buffer,
                BFSButtonMessage::new, BFSButtonMessage::handler);
        // Like the clientbound classes from the packet package, MultipartAttackPacket names its
        // encoder encode rather than buffer.
        registerServerbound(18, MultipartAttackPacket.class, MultipartAttackPacket::encode,
                MultipartAttackPacket::new, MultipartAttackPacket::handler);
    }

    /**
     * Adds one PLAY_TO_CLIENT message under id. The encoder and decoder must read and write the
     * same fields in the same order.
     */
    private static <T> void registerClientbound(
            int id,
            Class<T> type,
            BiConsumer<T, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, T> decoder,
            BiConsumer<T, Supplier<NetworkEvent.Context>> handler
    ) {
        THIPMod.PACKET_HANDLER.messageBuilder(type, id, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(encoder)
                .decoder(decoder)
                .consumerMainThread(handler)
                .add();
    }

    /**
     * Same builder chain as registerClientbound, but with PLAY_TO_SERVER, so these messages are
     * registered for the client-to-server direction.
     */
    private static <T> void registerServerbound(
            int id,
            Class<T> type,
            BiConsumer<T, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, T> decoder,
            BiConsumer<T, Supplier<NetworkEvent.Context>> handler
    ) {
        THIPMod.PACKET_HANDLER.messageBuilder(type, id, NetworkDirection.PLAY_TO_SERVER)
                .encoder(encoder)
                .decoder(decoder)
                .consumerMainThread(handler)
                .add();
    }
}
