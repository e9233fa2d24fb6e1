package net.elrenor.network.screens_message;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.network.THIPModVariables;

/**
 * Button message of the BFS screen. Button 0 ("<") moves the chestplate's "SkinForm" to the
 * previous form, button 1 (">") to the next one.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BFSButtonMessage {
    private final int buttonID, x, y, z;

    public BFSButtonMessage(int buttonID, int x, int y, int z) {
        this.buttonID = buttonID;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Read order must match buffer(): buttonID, x, y, z, each as an int.
     */
    public BFSButtonMessage(FriendlyByteBuf buffer) {
        this.buttonID = buffer.readInt();
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
    }

    public static void buffer(BFSButtonMessage message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.buttonID);
        buffer.writeInt(message.x);
        buffer.writeInt(message.y);
        buffer.writeInt(message.z);
    }

    public static void handler(BFSButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
        context.setPacketHandled(true);
    }

    /**
     * Runs on both sides: the screen calls it at once, so its player model shows the new form
     * before the server's change arrives.
     */
    public static void handleButtonAction(Player player, int buttonID, int x, int y, int z) {
        if (player == null || !player.m_9236_().m_46805_(new BlockPos(x, y, z))) {
            return;
        }
        boolean invisible = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).map(capability -> capability.invisible).orElse(false);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        if (!invisible || chest.m_41619_()) {
            return;
        }
        // The previous form stops at 0. The next form has no bound here: the armour clamps
        // SkinForm every tick to the forms its level allows. A form chosen here is no form that
        // FormChange asked for, so its marker goes.
        CompoundTag tag = chest.m_41784_();
        double form = tag.m_128459_("SkinForm");
        if (buttonID == 0) {
            tag.m_128347_("SkinForm", Math.max(0, form - 1));
        } else if (buttonID == 1) {
            tag.m_128347_("SkinForm", form + 1);
        }
        tag.m_128473_("FormChangeTarget");
    }
}
