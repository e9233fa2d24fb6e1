/*
 * Lets a player edit one item kept in their player-variables capability, shown next to their
 * normal inventory. The constructor copies the stored item into a one-slot handler by an NBT round
 * trip. It then lays out slot 0 for that item, followed by 27 main-inventory slots and 9 hotbar
 * slots. Edits live only in the menu's own handler until m_6877_ copies the handler back into the
 * capability and syncs it.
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
    public static final HashMap<String, Object> guistate = new HashMap<>();
    public final Player entity;
    public final Level world;
    public int x, y, z;
    public final HashMap<Integer, Slot> customSlots = new HashMap<>();
    private final ItemStackHandler internal;

    public OCHenshinMenu(int id, Inventory inv, FriendlyByteBuf data) {
        super(THIPModMenus.ONE_CLICK_HENSHIN_GUI.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.m_9236_();
        // If the player lacks the capability, the lambda never runs and the slot opens empty.
        var internal = new ItemStackHandler(1);
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(capability -> {
            internal.deserializeNBT(capability.one_click_henshin_gui_item.serializeNBT());
        });

        this.internal = internal;

        // Slot 0 is the only custom slot, and the index thresholds in m_7648_ depend on it being
        // added first.
        this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 79, 35)));

        // Main rows use inventory indices 9 to 35. For row si=1, column sj=2 the index is 2 + 2*9
        // = 20, and the slot sits at x 8+2*18 = 44, y 84+18 = 102.
        for (int si = 0; si < 3; ++si) {
            for (int sj = 0; sj < 9; ++sj) {
                this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
            }
        }
        // Hotbar indices 0 to 8 form one row at y 142 and are added after the main rows, so they
        // occupy menu indices 28 to 36.
        for (int si = 0; si < 9; ++si) {
            this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();

            // The copy taken before moving is what the method returns, so the caller sees the
            // stack as it was even after slotStack shrinks.
            itemstack = slotStack.m_41777_();

            // Index 0 is the custom slot, so its stack is offered to slots 1 through the end with
            // the reverse flag set. A player slot offers its stack only to slot 0. A false result
            // from m_38903_ returns the empty constant instead of the copy.
            if (index < 1) {
                if (!this.m_38903_(slotStack, 1, this.f_38839_.size(), true))
                    return ItemStack.f_41583_;
            } else {
                if (!this.m_38903_(slotStack, 0, 1, false))
                    return ItemStack.f_41583_;
            }
            // A fully emptied stack clears the slot; otherwise m_6654_ is called on the slot.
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
        // Write-back runs after the superclass handling. Deserializing the whole handler replaces
        // the stored item, and syncPlayerVariables is then called with the player.
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY).ifPresent(capability -> {
            THIPModVariables.PlayerVariables vars = capability;
            vars.one_click_henshin_gui_item.deserializeNBT(internal.serializeNBT());
            vars.syncPlayerVariables(entity);
        });
    }
}
