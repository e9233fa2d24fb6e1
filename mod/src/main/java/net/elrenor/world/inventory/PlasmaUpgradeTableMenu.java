/*
 * Builds the plasma upgrade table menu: six table slots come first, with the result at index 5,
 * followed by the player's 27 main slots and 9 hotbar slots. The constructor reads an optional
 * position from the extra data, then picks the slot storage: a held item, an entity or the block
 * entity at that position. Whichever source is picked replaces the private six-slot handler only
 * if it exposes an item-handler capability. m_38946_ refreshes a bound table's result from its
 * recipe, the result slot reports each m_142406_ call as a consume action, and m_6877_ returns the
 * private handler's items to the player.
 */
package net.elrenor.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.elrenor.THIPMod;
import net.elrenor.block.entity.PlasmaUpgradeTableBlockEntity;
import net.elrenor.init.THIPModMenus;
import net.elrenor.network.screens_message.PlasmaUpgradeTableSlotMessage;

public class PlasmaUpgradeTableMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {

    public static final int CRAFTING_SLOT_COUNT = 6;
    /**
     * Index 5 is the last table slot, and handler slots 0 to 4 are the other table slots.
     */
    public static final int RESULT_SLOT = CRAFTING_SLOT_COUNT - 1;

    /**
     * Action code sent for the result slot; PlasmaUpgradeTableSlotMessage.handleSlotAction decides
     * what it does.
     */
    private static final int CONSUME_RECIPE_ACTION = 1;

    /**
     * Because the table slots are added first, menu indices 6 to 32 are the main inventory rows
     * and 33 to 41 are the hotbar.
     */
    private static final int PLAYER_INVENTORY_START = CRAFTING_SLOT_COUNT;
    private static final int PLAYER_INVENTORY_END = PLAYER_INVENTORY_START + 9 * 3;

    public final Level level;
    public final Player player;
    private final Map<Integer, Slot> customSlots = new HashMap<>();

    public int x;
    public int y;
    public int z;

    private ContainerLevelAccess access = ContainerLevelAccess.f_39287_;
    private IItemHandler itemHandler;
    private boolean boundToExternalInventory = false;

    private Supplier<Boolean> boundItemStillHeld = null;
    private Entity boundEntity = null;
    private BlockEntity boundBlockEntity = null;

    public PlasmaUpgradeTableMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        super(THIPModMenus.PLASMA_UPGRADE_TABLE.get(), id);
        player = inventory.f_35978_;
        level = inventory.f_35978_.m_9236_();
        itemHandler = new ItemStackHandler(CRAFTING_SLOT_COUNT);

        // Order matters here: the position must be read before binding, and binding must finish
        // before the slots are built, because each SlotItemHandler captures the itemHandler that
        // is current when it is created.
        BlockPos menuPos = readMenuPos(extraData);
        bindExternalInventory(extraData, menuPos);
        addUpgradeTableSlots();
        addPlayerInventorySlots(inventory);
    }

    private BlockPos readMenuPos(FriendlyByteBuf extraData) {
        // Without extra data, x, y and z stay 0, access stays f_39287_, and bindExternalInventory
        // returns at once on the null position.
        if (extraData == null) {
            return null;
        }

        BlockPos menuPos = extraData.m_130135_();
        x = menuPos.m_123341_();
        y = menuPos.m_123342_();
        z = menuPos.m_123343_();
        access = ContainerLevelAccess.m_39289_(level, menuPos);
        return menuPos;
    }

    private void bindExternalInventory(FriendlyByteBuf extraData, BlockPos menuPos) {
        if (menuPos == null) {
            return;
        }

        // Remaining bytes select the inventory source: one byte is a hand, more carry an entity id
        if (extraData.readableBytes() == 1) {
            bindHeldItem(extraData.readByte());
        } else if (extraData.readableBytes() > 1) {
            // The first byte is discarded so that the next read starts at the entity id.
            extraData.readByte();
            bindEntity(extraData.m_130242_());
        } else {
            // No bytes left after the position means the block entity at that position is the
            // source.
            bindBlockEntity(menuPos);
        }
    }

    private void bindHeldItem(byte hand) {
        // Byte 0 selects m_21205_, and any other value selects m_21206_.
        ItemStack boundStack = hand == 0 ? player.m_21205_() : player.m_21206_();

        // Compared by identity, so an equal but different stack placed in that hand makes the
        // check fail.
        boundItemStillHeld = () -> boundStack == (hand == 0 ? player.m_21205_() : player.m_21206_());
        // The supplier is set even when the stack lacks the capability, but m_6875_ reads it only
        // once boundToExternalInventory is true.
        boundStack.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .ifPresent(capability -> useExternalItemHandler(capability));
    }

    private void bindEntity(int entityId) {
        // An unknown id leaves boundEntity null and the private handler in place.
        boundEntity = level.m_6815_(entityId);
        if (boundEntity != null) {
            boundEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                    .ifPresent(capability -> useExternalItemHandler(capability));
        }
    }

    private void bindBlockEntity(BlockPos menuPos) {
        // A position with no block entity, or one without the capability, keeps the private
        // handler.
        boundBlockEntity = level.m_7702_(menuPos);
        if (boundBlockEntity != null) {
            boundBlockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                    .ifPresent(capability -> useExternalItemHandler(capability));
        }
    }

    private void useExternalItemHandler(IItemHandler capability) {
        itemHandler = capability;
        // Also turns on the checks in m_6875_ and stops m_6877_ from emptying the slots.
        boundToExternalInventory = true;
    }

    private void addUpgradeTableSlots() {
        addCustomSlot(0, 81, 54);
        addCustomSlot(1, 36, 16);
        addCustomSlot(2, 126, 16);
        addCustomSlot(3, 36, 43);
        addCustomSlot(4, 126, 43);

        // The result slot refuses every stack offered through m_5857_ and reports each m_142406_
        // call through notifySlotAction.
        customSlots.put(RESULT_SLOT, this.m_38897_(new SlotItemHandler(itemHandler, RESULT_SLOT, 81, 2) {
            @Override
            public void m_142406_(Player player, ItemStack stack) {
                super.m_142406_(player, stack);
                // The position sent is the menu's x, y and z, so a menu opened without extra data
                // sends 0, 0, 0.
                PlasmaUpgradeTableMenu.this.notifySlotAction(RESULT_SLOT, CONSUME_RECIPE_ACTION, 0);
            }

            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        }));
    }

    private void addCustomSlot(int slot, int x, int y) {
        customSlots.put(slot, this.m_38897_(new SlotItemHandler(itemHandler, slot, x, y)));
    }

    private void addPlayerInventorySlots(Inventory inventory) {
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                m_38897_(new Slot(inventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int hotbarSlot = 0; hotbarSlot < 9; ++hotbarSlot) {
            m_38897_(new Slot(inventory, hotbarSlot, 8 + hotbarSlot * 18, 142));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        if (!boundToExternalInventory) {
            return true;
        }
        // Checks run in a fixed order: first the held item, then the block entity through m_38889_
        // with its block, then the entity, where a null entity passes.
        if (boundItemStillHeld != null) {
            return boundItemStillHeld.get();
        }
        if (boundBlockEntity != null) {
            return AbstractContainerMenu.m_38889_(access, player, boundBlockEntity.m_58900_().m_60734_());
        }
        return boundEntity == null || boundEntity.m_6084_();
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        Slot slot = f_38839_.get(slotIndex);
        if (slot == null || !slot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack originalStack = slot.m_7993_();
        ItemStack movedStack = originalStack.m_41777_();

        // Table slots move to player indices 6 onward; any other slot tries the table first and,
        // if that fails, moves between the main rows and the hotbar. For example, a stack at index
        // 10 that fits no table slot goes to the range 33 to 41.
        if (slotIndex < CRAFTING_SLOT_COUNT) {
            if (!m_38903_(originalStack, PLAYER_INVENTORY_START, f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
            slot.m_40234_(originalStack, movedStack);
        } else if (!m_38903_(originalStack, 0, CRAFTING_SLOT_COUNT, false)) {
            if (slotIndex < PLAYER_INVENTORY_END) {
                if (!m_38903_(originalStack, PLAYER_INVENTORY_END, f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!m_38903_(originalStack, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, false)) {
                return ItemStack.f_41583_;
            }
        }

        if (originalStack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        // An unchanged count means nothing moved, so f_41583_ is returned; otherwise m_142406_
        // runs, which for the result slot also sends the consume action.
        if (originalStack.m_41613_() == movedStack.m_41613_()) {
            return ItemStack.f_41583_;
        }
        slot.m_142406_(player, originalStack);
        return movedStack;
    }

    @Override
    public void m_38946_() {
        // Before the slots are synced, the result slot of a bound table is set to the result of
        // the first recipe its inputs match, or emptied when none matches.
        if (boundBlockEntity instanceof PlasmaUpgradeTableBlockEntity table) {
            ItemStack result = table.getRecipeResult(level);
            // Writes only when m_41728_ finds the stacks different, so an unchanged result is not
            // set again on each call.
            if (!ItemStack.m_41728_(result, table.m_8020_(RESULT_SLOT))) {
                table.m_6836_(RESULT_SLOT, result);
            }
        }
        super.m_38946_();
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Only a private handler on a ServerPlayer is emptied; an external inventory keeps its
        // items.
        if (boundToExternalInventory || !(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        for (int slot = 0; slot < itemHandler.getSlots(); ++slot) {
            // Extracts the slot's whole count, and an empty extracted stack means there is nothing
            // to hand back.
            ItemStack remaining = itemHandler.extractItem(slot, itemHandler.getStackInSlot(slot).m_41613_(), false);
            if (remaining.m_41619_()) {
                continue;
            }

            // A player for whom m_6084_ is true and m_9232_ is false gets the stack through
            // m_150079_ on the inventory; otherwise it goes to m_36176_.
            if (serverPlayer.m_6084_() && !serverPlayer.m_9232_()) {
                player.m_150109_().m_150079_(remaining);
            } else {
                player.m_36176_(remaining, false);
            }
        }
    }

    private void notifySlotAction(int slot, int action, int meta) {
        // Proceeds only when level.m_5776_() is true, then sends the message and runs
        // handleSlotAction locally with the same arguments.
        if (!level.m_5776_()) {
            return;
        }

        THIPMod.PACKET_HANDLER.sendToServer(new PlasmaUpgradeTableSlotMessage(slot, x, y, z, action, meta));
        PlasmaUpgradeTableSlotMessage.handleSlotAction(player, slot, action, meta, x, y, z);
    }

    @Override
    public Map<Integer, Slot> get() {
        // Returns the live map of the six table slots, keyed by handler index.
        return customSlots;
    }
}
