/*
 * Sets or clears the player's switch_skill flag from a two-int packet: type 0 sets it, type 1
 * clears it, and any other type does nothing. Skill.pressAction and SpecialSkill.pressAction read
 * this flag and pass it to every skill class.
 */
package net.elrenor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SwitchSkill {
    int type, pressedms;

    public SwitchSkill(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    public SwitchSkill(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    public static void buffer(SwitchSkill message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    public static void handler(SwitchSkill message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
        context.setPacketHandled(true);
    }

    /**
     * A null sender, or a failed m_46805_ check on the player's block position, ends the call
     * before the capability is touched.
     */
    public static void pressAction(Player entity, int type, int pressedms) {
        if (entity == null || !entity.m_9236_().m_46805_(entity.m_20183_()))
            return;

        // 根据按键类型设置开关状态
        if (type == 0) {
            setSwitchForPlayer(entity, true);
        } else if (type == 1) {
            setSwitchForPlayer(entity, false);
        }
    }
    /**
     * If the capability is absent, nothing changes and no sync is sent. Otherwise the value is
     * synced even when it equals the old one.
     */
    private static void setSwitchForPlayer(Player entity, boolean switch_skill) {
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    THIPModVariables.PlayerVariables variables = capability;
                    variables.switch_skill = switch_skill;
                    variables.syncPlayerVariables(entity);
                });
    }
}
