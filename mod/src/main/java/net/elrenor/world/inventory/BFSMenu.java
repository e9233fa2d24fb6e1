/*
 * Defines a menu with no item slots of its own: its handler is built with zero slots and the
 * constructor adds no slots. When extra data is present, the constructor reads a block position
 * from it, stores its coordinates in x, y and z, and builds a ContainerLevelAccess tied to that
 * level and position. The slot map returned by get is never filled by this class, and the static
 * guistate map is shared by every instance.
 */
package net.elrenor.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.elrenor.init.THIPModMenus;

public class BFSMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {

    /**
     * Static, so one map is shared by every BFSMenu instance rather than held per menu.
     */
    public static final HashMap<String, Object> guistate = new HashMap<>();

    public final Level level;
    public final Player player;
    private final Map<Integer, Slot> customSlots = new HashMap<>();

    private final IItemHandler internal;
    private final boolean bound = false;
    private final Supplier<Boolean> boundItemMatcher = null;
    private final Entity boundEntity = null;
    private final BlockEntity boundBlockEntity = null;

    public int x;
    public int y;
    public int z;

    /**
     * Keeps f_39287_ unless the extra data supplies a position.
     */
    private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;

    public BFSMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super(THIPModMenus.BATTLE_FORM_SWITCH.get(), id);
        this.player = inv.f_35978_;
        this.level = inv.f_35978_.m_9236_();

        this.internal = new ItemStackHandler(0);
        BlockPos pos = null;
        // A null buffer leaves x, y and z at zero and access at its default.
        if (extraData != null) {
            pos = extraData.m_130135_();
            this.x = pos.m_123341_();
            this.y = pos.m_123342_();
            this.z = pos.m_123343_();
            this.access = ContainerLevelAccess.m_39289_(this.level, pos);
        }

    }

    @Override
    public boolean m_6875_(Player player) {
        if (bound) {
            if (this.boundItemMatcher != null) {
                return this.boundItemMatcher.get();
            } else if (this.boundBlockEntity != null) {
                return AbstractContainerMenu.m_38889_(this.access, player, this.boundBlockEntity.m_58900_().m_60734_());
            } else if (this.boundEntity != null) {
                return this.boundEntity.m_6084_();
            }
        }
        return true;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        // Returns the same constant f_41583_ for every index, since the menu holds no slots to
        // move a stack from.
        return ItemStack.f_41583_;
    }

    @Override
    public Map<Integer, Slot> get() {
        // Hands out the field itself rather than a copy, so callers share one map with this menu.
        return customSlots;
    }

}
