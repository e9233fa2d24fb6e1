/*
 * Block entity holding a list of item stacks sized PlasmaUpgradeTableMenu.CRAFTING_SLOT_COUNT,
 * reachable from every side through per-direction item handlers and opened as a
 * PlasmaUpgradeTableMenu. Its three recipe helpers each fetch the THIPRecipe recipes from the
 * level and test them against a SimpleContainer built from the stacks. They take the first match
 * in list order. getRecipeResult and consumeRecipeItems both pick the first match, so a result
 * read before consuming belongs to the consumed recipe as long as the stacks are unchanged in
 * between.
 */
package net.elrenor.block.entity;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;
import net.elrenor.crafting.THIPRecipe;
import net.elrenor.help.CountedIngredient;
import net.elrenor.init.THIPModBlockEntities;
import net.elrenor.world.inventory.PlasmaUpgradeTableMenu;

public class PlasmaUpgradeTableBlockEntity extends RandomizableContainerBlockEntity implements WorldlyContainer {
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(PlasmaUpgradeTableMenu.CRAFTING_SLOT_COUNT, ItemStack.f_41583_);
	/**
	 * One handler per Direction, in Direction.values() order, which is why getCapability can index
	 * this array with facing.ordinal().
	 */
	private final LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

	public PlasmaUpgradeTableBlockEntity(BlockPos position, BlockState state) {
		super(THIPModBlockEntities.PLASMA_UPGRADE_TABLE.get(), position, state);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		// When m_59631_ returns false, a fresh list replaces the stacks before reading. Its size
		// comes from m_6643_, which still reports the old list's size here, so none of the
		// previous contents carry into the read.
		if (!this.m_59631_(tag)) {
			this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		}

		ContainerHelper.m_18980_(tag, this.stacks);
	}

	@Override
	public void m_183515_(CompoundTag tag) {
		super.m_183515_(tag);
		// Stacks are written to the tag only when m_59634_ returns false.
		if (!this.m_59634_(tag)) {
			ContainerHelper.m_18973_(tag, this.stacks);
		}
	}

	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	public CompoundTag m_5995_() {
		return this.m_187480_();
	}

	public int m_6643_() {
		return this.stacks.size();
	}

	public boolean m_7983_() {
		// Stops at the first stack whose m_41619_ is false; an all-empty list, or an empty one,
		// gives true.
		for (ItemStack itemstack : this.stacks) {
			if (!itemstack.m_41619_()) {
				return false;
			}
		}

		return true;
	}

	public Component m_6820_() {
		return Component.m_237113_("plasma_upgrade_table");
	}

	public int m_6893_() {
		return 64;
	}

	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		// The block position f_58858_ is written into a fresh buffer that is handed to the menu
		// constructor.
		return new PlasmaUpgradeTableMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
	}

	public Component m_5446_() {
		return Component.m_237113_("Plasma Upgrade Table");
	}

	public NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	public void m_6520_(NonNullList<ItemStack> stacks) {
		// Keeps the given list itself, not a copy, so later changes to that list show up in this
		// block entity.
		this.stacks = stacks;
	}

	/**
	 * Every stack is accepted in every slot; m_7155_ reuses this same check.
	 */
	public boolean m_7013_(int index, ItemStack stack) {
		return true;
	}

	public int[] m_7071_(Direction side) {
		// Each side sees all slots, from 0 to m_6643_() minus one.
		return IntStream.range(0, this.m_6643_()).toArray();
	}

	public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
		return this.m_7013_(index, stack);
	}

	public boolean m_7157_(int index, ItemStack stack, Direction direction) {
		return true;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// A sided handler is returned only for a non-null facing while f_58859_ is false; a null
		// facing or any other capability falls through to the parent.
		if (!this.f_58859_ && facing != null && capability == ForgeCapabilities.ITEM_HANDLER) {
			return this.handlers[facing.ordinal()].cast();
		}

		return super.getCapability(capability, facing);
	}

	@Override
	public void m_7651_() {
		super.m_7651_();

		// Each handler is invalidated after the parent's work, so holders of these LazyOptionals
		// can tell they are no longer usable.
		for (LazyOptional<? extends IItemHandler> handler : this.handlers) {
			handler.invalidate();
		}
	}

	public boolean matchesRecipe(Level level) {
		List<THIPRecipe> recipes = level.m_7465_().m_44013_(THIPRecipe.Type.INSTANCE);

		for (THIPRecipe recipe : recipes) {
			// A new SimpleContainer is built for each recipe from an array of the current stacks;
			// an empty recipe list gives false.
			if (recipe.m_5818_(new SimpleContainer(this.stacks.toArray(new ItemStack[0])), level)) {
				return true;
			}
		}

		return false;
	}

	public ItemStack getRecipeResult(Level level) {
		List<THIPRecipe> recipes = level.m_7465_().m_44013_(THIPRecipe.Type.INSTANCE);
		SimpleContainer container = new SimpleContainer(this.stacks.toArray(new ItemStack[0]));
		RegistryAccess registryAccess = level.m_9598_();

		for (THIPRecipe recipe : recipes) {
			// One container is shared by all checks; with no match the result is
			// ItemStack.f_41583_.
			if (recipe.m_5818_(container, level)) {
				return recipe.m_5874_(container, registryAccess);
			}
		}

		return ItemStack.f_41583_;
	}

	public void consumeRecipeItems(Level level) {
		List<THIPRecipe> recipes = level.m_7465_().m_44013_(THIPRecipe.Type.INSTANCE);

		// The match is rechecked against the current stacks for each recipe. Only the first
		// matching recipe is consumed, as in getRecipeResult.
		for (THIPRecipe recipe : recipes) {
			if (recipe.m_5818_(new SimpleContainer(this.stacks.toArray(new ItemStack[0])), level)) {
				// Ingredient i is taken from slot matchOrder[i]: ingredients 0 to 3 come from
				// slots 1 to 4 and ingredient 4 from slot 0. Slots at or past m_6643_() are
				// skipped, and getCountedIngredients() needs an entry for every index reached
				// here.
				int[] matchOrder = new int[] { 1, 2, 3, 4, 0 };

				for (int ingredientIndex = 0; ingredientIndex < matchOrder.length; ingredientIndex++) {
					int slotIndex = matchOrder[ingredientIndex];
					if (slotIndex >= this.m_6643_()) {
						continue;
					}

					CountedIngredient counted = recipe.getCountedIngredients().get(ingredientIndex);
					ItemStack stackInSlot = this.m_8020_(slotIndex);
					// A slot is reduced only when it holds at least the counted amount, otherwise
					// it is left as is: 5 items with a count of 3 leave 2, while 2 items with a
					// count of 3 stay at 2.
					if (!stackInSlot.m_41619_() && stackInSlot.m_41613_() >= counted.count()) {
						stackInSlot.m_41774_(counted.count());
						this.m_6836_(slotIndex, stackInSlot);
					}
				}

				return;
			}
		}
	}

	@Override
	public Packet m_58483_() {
		return this.getUpdatePacket();
	}
}
