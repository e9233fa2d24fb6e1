/*
 * Carries a two-int key message to the server and turns type 0 into switch_skill = true and type 1
 * into false on the player's capability, syncing it at once. Skill and SpecialSkill then pass
 * switch_skill to every skill handler they call. The codec writes and reads type before pressedms.
 */
package net.elrenor.network;

import static net.elrenor.network.THIPModVariables.PLAYER_VARIABLES_CAPABILITY;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;

// 二段skill功能，分类进行
// skill：一个按钮一整套技能
// switch skills就像在同一个按钮上的两组不同技能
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

    /**
     * 把这个消息写入缓冲区
     */
    public static void buffer(SwitchSkill message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    /**
     * 处理按键包含信息
     */
    public static void handler(SwitchSkill message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
        context.setPacketHandled(true);
    }

    /**
     * 核心：根据key的不同做不同情况处理
     */
    public static void pressAction(Player player, int type, int pressedms) {
        // A null sender, or m_46805_ being false at the player's position, ends the call with no
        // change.
        if (player == null || !player.m_9236_().m_46805_(player.m_20183_())) {
            return;
        }
        // 开启切换
        if (type == 0) {
            // Any type other than 0 or 1 leaves switch_skill unchanged.
            setSwitchForPlayer(player, true);
        }
        // 关闭切换
        else if (type == 1) {
            setSwitchForPlayer(player, false);
        }
    }

    /**
     * 辅助方法：设置玩家的 switch_skill
     *
     * @param value true = 开启切换, false = 关闭切换
     */
    private static void setSwitchForPlayer(Player player, boolean value) {
        // Without the capability there is no change and no sync.
        player.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.switch_skill = value;
                    capability.syncPlayerVariables(player);
                });
    }
}
