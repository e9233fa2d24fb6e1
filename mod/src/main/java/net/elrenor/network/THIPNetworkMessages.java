/*
 * Registers every mod packet on THIPMod.PACKET_HANDLER, each with its class, encoder,
 * FriendlyByteBuf decoder and handler, under a fixed index. Server-to-client messages sync
 * variables, start animations and trigger client effects; client-to-server messages carry key
 * presses, GUI actions, multipart attacks and combination skills. The two private helpers differ
 * only in NetworkDirection. Indices 0 to 22 are each used once across both directions, and both
 * sides must run register with the same table so that an index decodes as the same class.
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
import net.elrenor.network.screens_message.PlasmaUpgradeTableSlotMessage;

public final class THIPNetworkMessages {

    /**
     * Private, so the class serves only as a holder for register.
     */
    private THIPNetworkMessages() {
    }

    /**
     * The order of the calls below does not set the indices; each index is passed explicitly,
     * which is why 19 to 22 appear out of sequence.
     */
    public static void register() {
        // 变量同步
        THIPNetworkMessages.<THIPModVariables.SavedDataSyncMessage>registerClientbound(0,
                THIPModVariables.SavedDataSyncMessage.class,
                THIPModVariables.SavedDataSyncMessage::buffer,
                THIPModVariables.SavedDataSyncMessage::new,
                THIPModVariables.SavedDataSyncMessage::handler);
        THIPNetworkMessages.<THIPModVariables.PlayerVariablesSyncMessage>registerClientbound(1,
                THIPModVariables.PlayerVariablesSyncMessage.class,
                THIPModVariables.PlayerVariablesSyncMessage::buffer,
                THIPModVariables.PlayerVariablesSyncMessage::new,
                THIPModVariables.PlayerVariablesSyncMessage::handler);
        // The entity variables sync is grouped with indices 0 and 1 but uses 21; the index, not
        // the position in this method, identifies it on the wire.
        THIPNetworkMessages.<THIPModVariables.EntityVariablesSyncMessage>registerClientbound(21,
                THIPModVariables.EntityVariablesSyncMessage.class,
                THIPModVariables.EntityVariablesSyncMessage::buffer,
                THIPModVariables.EntityVariablesSyncMessage::new,
                THIPModVariables.EntityVariablesSyncMessage::handler);
        // animation
        THIPNetworkMessages.<SetupAnimations.THIPModAnimationMessage>registerClientbound(2,
                SetupAnimations.THIPModAnimationMessage.class,
                SetupAnimations.THIPModAnimationMessage::buffer,
                SetupAnimations.THIPModAnimationMessage::new,
                SetupAnimations.THIPModAnimationMessage::handler);
        // client effects
        THIPNetworkMessages.<TotemofUndyingDisplayPacket>registerClientbound(3,
                TotemofUndyingDisplayPacket.class,
                TotemofUndyingDisplayPacket::encode,
                TotemofUndyingDisplayPacket::new,
                TotemofUndyingDisplayPacket::handler);
        THIPNetworkMessages.<PlayEntityNetworkMusicPacket>registerClientbound(4,
                PlayEntityNetworkMusicPacket.class,
                PlayEntityNetworkMusicPacket::encode,
                PlayEntityNetworkMusicPacket::new,
                PlayEntityNetworkMusicPacket::handler);
        THIPNetworkMessages.<RedSceneEffectPacket>registerClientbound(19,
                RedSceneEffectPacket.class,
                RedSceneEffectPacket::encode,
                RedSceneEffectPacket::new,
                RedSceneEffectPacket::handler);
        // This is the last client-bound registration. The server-bound block that follows puts
        // SwitchSkill, Skill and SpecialSkill at 5, 6 and 8, each with buffer as encoder and its
        // FriendlyByteBuf constructor as decoder, so each pair's field order must agree.
        THIPNetworkMessages.<LightTunnelEffectPacket>registerClientbound(20,
                LightTunnelEffectPacket.class,
                LightTunnelEffectPacket::encode,
                LightTunnelEffectPacket::new,
                LightTunnelEffectPacket::handler);
        // switch skill
        THIPNetworkMessages.<SwitchSkill>registerServerbound(5,
                SwitchSkill.class,
                SwitchSkill::buffer,
                SwitchSkill::new,
                SwitchSkill::handler);
        // skill
        THIPNetworkMessages.<Skill>registerServerbound(6,
                Skill.class,
                Skill::buffer,
                Skill::new,
                Skill::handler);
        // enhanced skill
        THIPNetworkMessages.<EnhancedSkill>registerServerbound(7,
                EnhancedSkill.class,
                EnhancedSkill::buffer,
                EnhancedSkill::new,
                EnhancedSkill::handler);

        //special skill
        THIPNetworkMessages.<SpecialSkill>registerServerbound(8,
                SpecialSkill.class,
                SpecialSkill::buffer,
                SpecialSkill::new,
                SpecialSkill::handler);
        // formchange
        THIPNetworkMessages.<FormChange>registerServerbound(9,
                FormChange.class,
                FormChange::buffer,
                FormChange::new,
                FormChange::handler);
        // fly
        THIPNetworkMessages.<Flight>registerServerbound(10,
                Flight.class,
                Flight::buffer,
                Flight::new,
                Flight::handler);
        // fire
        THIPNetworkMessages.<Fire>registerServerbound(11,
                Fire.class,
                Fire::buffer,
                Fire::new,
                Fire::handler);
        // right click skill
        THIPNetworkMessages.<RightClickSkill>registerServerbound(12,
                RightClickSkill.class,
                RightClickSkill::buffer,
                RightClickSkill::new,
                RightClickSkill::handler);
        // guard
        THIPNetworkMessages.<Guard>registerServerbound(13,
                Guard.class,
                Guard::buffer,
                Guard::new,
                Guard::handler);
        // BFS
        THIPNetworkMessages.<BFS>registerServerbound(14,
                BFS.class,
                BFS::buffer,
                BFS::new,
                BFS::handler);
        // OCHenshin
        THIPNetworkMessages.<OCHenshin>registerServerbound(15,
                OCHenshin.class,
                OCHenshin::buffer,
                OCHenshin::new,
                OCHenshin::handler);
        // gui message
        THIPNetworkMessages.<PlasmaUpgradeTableSlotMessage>registerServerbound(16,
                PlasmaUpgradeTableSlotMessage.class,
                PlasmaUpgradeTableSlotMessage::buffer,
                PlasmaUpgradeTableSlotMessage::new,
                PlasmaUpgradeTableSlotMessage::handler);
        // Indices 16 and 17 carry the GUI actions and, like the key messages, go only from client
        // to server.
        THIPNetworkMessages.<BFSButtonMessage>registerServerbound(17,
                BFSButtonMessage.class,
                BFSButtonMessage::buffer,
                BFSButtonMessage::new,
                BFSButtonMessage::handler);
        // multipart attack
        THIPNetworkMessages.<MultipartAttackPacket>registerServerbound(18,
                MultipartAttackPacket.class,
                MultipartAttackPacket::encode,
                MultipartAttackPacket::new,
                MultipartAttackPacket::handler);
        //combination skill
        THIPNetworkMessages.<CombinationSkill>registerServerbound(22,
                CombinationSkill.class,
                CombinationSkill::buffer,
                CombinationSkill::new,
                CombinationSkill::handler);
    }

    /**
     * Builds a PLAY_TO_CLIENT message: the encoder writes on the server, the decoder rebuilds the
     * message on the client, and consumerMainThread has Forge run the handler on the receiving
     * side's main thread.
     */
    private static <T> void registerClientbound(int index, Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        // add() completes the registration; the builder's settings take effect only once it is
        // called.
        THIPMod.PACKET_HANDLER.messageBuilder(messageType, index, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(encoder).decoder(decoder).consumerMainThread(messageConsumer).add();
    }

    /**
     * Same chain with PLAY_TO_SERVER, so the handler runs on the server. Handlers such as
     * Skill.handler still call enqueueWork themselves and read context.getSender().
     */
    private static <T> void registerServerbound(int index, Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
        THIPMod.PACKET_HANDLER.messageBuilder(messageType, index, NetworkDirection.PLAY_TO_SERVER)
                .encoder(encoder).decoder(decoder).consumerMainThread(messageConsumer).add();
    }
}
