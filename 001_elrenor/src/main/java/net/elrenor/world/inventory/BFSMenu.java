/*
 * Menu with no item slots of its own, opened with an optional block position. The constructor
 * takes the player and level from the inventory and, when extra data is present, reads a position
 * into x, y, z and builds a position-bound access from it. Its item handler has zero slots and
 * nothing here adds to customSlots, so get returns an empty map.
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
    public static final HashMap<String, Object> guistate = new HashMap<>();
    public final Level world;
    public final Player entity;
    private final Map<Integer, Slot> customSlots = new HashMap<>();
    private final IItemHandler internal;
    /**
     * These four binding fields are fixed at false or null by their initializers and, being final,
     * keep those values for the life of the menu.
     */
    private final boolean bound = false;
    private final Supplier<Boolean> boundItemMatcher = null;
    private final Entity boundEntity = null;
    private final BlockEntity boundBlockEntity = null;
    public int x, y, z;
    private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;

    public BFSMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super(THIPModMenus.BATTLE_FORM_SWITCH.get(), id);
        this.entity = inv.f_35978_;
        this.world = inv.f_35978_.m_9236_();
        this.internal = new ItemStackHandler(0);
        BlockPos pos = null;
        // When extraData is null, x, y and z stay 0 and access keeps its initial
        // ContainerLevelAccess.f_39287_ value.
        if (extraData != null) {
            pos = extraData.m_130135_();
            this.x = pos.m_123341_();
            this.y = pos.m_123342_();
            this.z = pos.m_123343_();
            access = ContainerLevelAccess.m_39289_(world, pos);
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Accepts every player unconditionally; nothing about the player or position is checked.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        // Returns the same constant stack for every index without reading or changing any slot.
        return ItemStack.f_41583_;
    }


    @Override
    public Map<Integer, Slot> get() {
        return customSlots;
    }
}
