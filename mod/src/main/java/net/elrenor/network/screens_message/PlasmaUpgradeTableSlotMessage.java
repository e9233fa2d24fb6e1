/*
 * Reports a slot action at a block position from an upgrade-table screen to the server. It travels
 * as six ints, which the buffer method writes in the same fixed order the buffer constructor reads
 * them. The handler queues handleSlotAction with the sending player. handleSlotAction ignores the
 * message unless there is a sender, the level check on the position passes and the player is close
 * enough. It then acts only on action 1 on the result slot, where it makes the table's block
 * entity consume its recipe items.
 */
package net.elrenor.network.screens_message;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.block.entity.PlasmaUpgradeTableBlockEntity;
import net.elrenor.world.inventory.PlasmaUpgradeTableMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlasmaUpgradeTableSlotMessage {
    private final int slot, x, y, z;
    private final int action, meta;

    public PlasmaUpgradeTableSlotMessage(int slot, int x, int y, int z, int action, int meta) {
        this.slot = slot;
        this.x = x;
        this.y = y;
        this.z = z;
        this.action = action;
        this.meta = meta;
    }

    public PlasmaUpgradeTableSlotMessage(FriendlyByteBuf buffer) {
        this.slot = buffer.readInt();
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
        this.action = buffer.readInt();
        this.meta = buffer.readInt();
    }

    public static void buffer(PlasmaUpgradeTableSlotMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.slot);
        buffer.writeInt(message.x);
        buffer.writeInt(message.y);
        buffer.writeInt(message.z);
        buffer.writeInt(message.action);
        buffer.writeInt(message.meta);
    }

    public static void handler(PlasmaUpgradeTableSlotMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> handleSlotAction(context.getSender(), message.slot, message.action, message.meta, message.x, message.y, message.z));
        context.setPacketHandled(true);
    }

    public static void handleSlotAction(Player player, int slot, int action, int meta, int x, int y, int z) {
        // A null sender means no player is tied to the message, so nothing is done.
        if (player == null) {
            return;
        }
        Level level = player.m_9236_();
        BlockPos pos = new BlockPos(x, y, z);
        if (!level.m_46805_(pos)) {
            return;
        }
        // The distance is measured to the block's centre through the +0.5 offsets, and any value
        // above 64.0 is rejected.
        if (player.m_20275_(x + 0.5D, y + 0.5D, z + 0.5D) > 64.0D) {
            return;
        }
        // Every other slot and action pair is accepted but has no effect. For example, action 0 on
        // the result slot and action 1 on an input slot are both ignored.
        if (slot == PlasmaUpgradeTableMenu.RESULT_SLOT && action == 1) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // If the block entity at the position is not a plasma upgrade table, the message is
            // silently dropped.
            if (blockEntity instanceof PlasmaUpgradeTableBlockEntity plasmaBlockEntity) {
                plasmaBlockEntity.consumeRecipeItems(level);
            }
        }
    }
}
