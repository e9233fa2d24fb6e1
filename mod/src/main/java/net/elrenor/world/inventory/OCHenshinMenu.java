/*
 * Builds a one-slot menu whose item is kept in the player's capability data rather than in a
 * block. The constructor copies the stored stack from the capability into a local one-slot handler
 * through NBT and exposes it as slot 0 at (79, 35). It then adds 27 main inventory slots and 9
 * hotbar slots. m_7648_ moves stacks between slot 0 and the player slots, and m_6877_ writes the
 * handler back into the capability and calls syncPlayerVariables, so edits reach the stored data
 * when that method runs.
 */
package net.elrenor.world.inventory;

import java.util.HashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.elrenor.init.THIPModMenus;
import net.elrenor.network.THIPModVariables;

public class OCHenshinMenu extends AbstractContainerMenu {

    public final static HashMap<String, Object> guistate = new HashMap<>();
    public final Player player;
    public final Level level;
    public int x, y, z;

    public final HashMap<Integer, Slot> customSlots = new HashMap<>();
    private final ItemStackHandler internal;

    public OCHenshinMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super(THIPModMenus.ONE_CLICK_HENSHIN_GUI.get(), id);
        this.player = inv.f_35978_;
        this.level = inv.f_35978_.m_9236_();

        // The handler is filled by deserializing the capability's serialized stack; if the player
        // lacks the capability, the slot starts empty.
        ItemStackHandler internal = new ItemStackHandler(1);
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(capability ->
                internal.deserializeNBT(capability.one_click_henshin_gui_item.serializeNBT()));
        this.internal = internal;

        // Added first, so it is menu index 0, which the index < 1 test in m_7648_ depends on; it
        // is also kept in customSlots.
        this.customSlots.put(0, this.m_38897_(new SlotItemHandler(this.internal, 0, 79, 35)));
        // Inventory indices 9 to 35 in three rows of nine, 18 pixels apart; for example, row 1,
        // column 2 is index 2 + 2 * 9 = 20 at (44, 102).
        for (int si = 0; si < 3; ++si)
            for (int sj = 0; sj < 9; ++sj)
                this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
        // Inventory indices 0 to 8 sit in one row at y 142 and become menu indices 28 to 36.
        for (int si = 0; si < 9; ++si)
            this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
    }

    @Override
    public boolean m_6875_(Player playerIn) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            itemstack = slotStack.m_41777_();
            // A stack in slot 0 is offered to menu indices 1 through the end, while a stack from
            // any player slot is offered only to slot 0.
            if (index < 1) {
                if (!this.m_38903_(slotStack, 1, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(slotStack, 0, 1, false)) {
                return ItemStack.f_41583_;
            }

            // A stack emptied by the move is replaced with f_41583_; otherwise m_6654_ tells the
            // slot that its stack was altered in place.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return itemstack;
    }

    @Override
    public void m_6877_(Player playerIn) {
        super.m_6877_(playerIn);

        // Runs after super; if the capability is absent, the handler's contents are not written
        // anywhere by this method.
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(capability -> {
            THIPModVariables.PlayerVariables vars = capability;
            vars.one_click_henshin_gui_item.deserializeNBT(this.internal.serializeNBT());
            vars.syncPlayerVariables(player);
        });
    }

}
