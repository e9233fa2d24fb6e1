/*
 * Implements a transformation item that only acts when neither of two player-variable flags is
 * set. It saves the current armor to persistent NBT, starts a player animation, briefly applies
 * two effects, and schedules two tasks that equip four Ultraman Tiga pieces with custom armor and
 * toughness, set ENERGY to 180 and turn the invisible flag on. MaskedRiderItem's teardown reads
 * the same "SavedArmor" list back. While the item sits in any inventory slot on the server,
 * standing next to one particular block strips the stack's tag down to SparklenceLevel.
 */
package net.elrenor.item.ultraman_series.heisei_ultraman;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.elrenor.TaskScheduler;
import net.elrenor.client.animations.PlayerAnimator;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.init.THIPModTabs;
import net.elrenor.init.THIPModVariables;
import net.elrenor.item.ultraman_series.heisei_ultraman.armor.UltramanTigaItem;

public class SparklenceItem extends Item {

	public SparklenceItem() {
		// The maximum stack size is 1.
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_MULTIVERSE).m_41487_(1));
	}

	@Override
	public boolean m_41470_() {
		return true;
	}

	@Override
	public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
		// Returns a one-item copy, so using the item in a recipe leaves it behind with its tag.
		ItemStack retval = itemstack.m_41777_();
		retval.m_41764_(1);
		return retval;
	}
	/**
	 * The list is written boots at index 0 through helmet at index 3, the order restoreSavedArmor
	 * relies on; empty slots are still written, so the list always has four entries, and each call
	 * overwrites the previous list.
	 */
	private void saveCurrentArmor(Player player) {
		// Create an array of ItemStack to hold the player's current armor
		ItemStack[] currentArmor = new ItemStack[4];
		currentArmor[0] = player.m_150109_().f_35975_.get(0); // Boots
		currentArmor[1] = player.m_150109_().f_35975_.get(1); // Leggings
		currentArmor[2] = player.m_150109_().f_35975_.get(2); // Chestplate
		currentArmor[3] = player.m_150109_().f_35975_.get(3); // Helmet

		// Get the player's persistent NBT data
		CompoundTag nbt = player.getPersistentData();

		// Serialize each ItemStack into a ListTag
		ListTag armorList = new ListTag();
		for (ItemStack armor : currentArmor) {
			CompoundTag armorTag = armor.m_41739_(new CompoundTag());
			armorList.add(armorTag);
		}

		// Save the serialized armor list to the NBT data
		nbt.m_128365_("SavedArmor", armorList);
	}

	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
		// 检查是否在服务端
		if (!level.f_46443_ && entity instanceof Player player) {
			// 检查物品是否为本物品
			if (stack.m_41720_() == this) {
				// 检查玩家周围1格内是否有指定方块
				BlockPos pos = player.m_20183_();
				// Scans the 3x3x3 cube of 27 positions centred on the player's block position, and
				// the first match stops the scan.
				for (int dx = -1; dx <= 1; dx++) {
					for (int dy = -1; dy <= 1; dy++) {
						for (int dz = -1; dz <= 1; dz++) {
							BlockPos checkPos = pos.m_7918_(dx, dy, dz);
							if (level.m_8055_(checkPos).m_60734_() == Blocks.f_50091_) {
								// 找到后清理NBT并退出
								cleanNBT(stack);
								return;
							}
						}
					}
				}
			}
		}
	}

	private void cleanNBT(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		if (tag != null) {
			// SparklenceLevel survives as an int and becomes 0 if absent; every other key, such as
			// open or SkinForm, is dropped.
			double level = tag.m_128441_("SparklenceLevel") ? tag.m_128451_("SparklenceLevel") : 0;
			CompoundTag newTag = new CompoundTag();
			newTag.m_128405_("SparklenceLevel", (int) level);
			stack.m_41751_(newTag);
		}
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// Without the capability a fresh PlayerVariables object is read, so the flag check uses
		// that object's values.
		THIPModVariables.PlayerVariables playerVariables = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());

		if (!playerVariables.invisible_rider && !playerVariables.invisible) {
			ItemStack itemstack = entity.m_21120_(hand);
			InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
			itemstack.m_41784_().m_128459_("SparklenceLevel");
			// SkinForm is read once here and captured by both scheduled tasks; a missing key reads
			// as 0.0.
			double skinForm = itemstack.m_41784_().m_128459_("SkinForm");

			// 处理冷却
			if (THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()) {
				// The configured time is rounded to whole ticks, so 99.6 becomes 100.
				int cooldownTicks = (int) Math.round(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWNTIME.get());
				entity.m_36335_().m_41524_(itemstack.m_41720_(), cooldownTicks);
			}
			// Save the current armor before changing it
			saveCurrentArmor(entity);
			PlayerAnimator.handlePlayerAnimation(entity, "henshin_ultraman_tiga");

			// 变身期间的附加效果
			if (!world.m_5776_()) {
				// 抗性提升，持续60ticks，等级4，不显示粒子，不显示图标
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 4, false, false));
				// 缓慢，持续60ticks，等级254，不显示粒子，不显示图标
				entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 254, false, false));
			}

			// The tasks run after delays of 50 and 55 in the scheduler's units, so the set is
			// first equipped with armor 7 and then replaced with armor 8, while "open" goes true
			// and then false.
			TaskScheduler.scheduleTask(() -> {
				itemstack.m_41784_().m_128379_("open", true);
				if (!world.m_5776_()) {
					world.m_5594_(null, entity.m_20183_(), THIPModSounds.SPARKLENCE.get(), SoundSource.PLAYERS, 1, 1);
				}
				applyTigaArmor(entity, 7.0, 1.0, skinForm, "Multi", 0.0);

				// If ENERGY is missing, requireNonNull throws inside the task and the variable
				// update below does not run.
				Objects.requireNonNull(entity.m_21051_(THIPModAttributes.ENERGY.get())).m_22100_(180.0);
				entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					THIPModVariables.PlayerVariables variables = (THIPModVariables.PlayerVariables) capability;
					// Setting invisible to true makes later uses of this item fall through to the
					// else branch.
					variables.invisible = true;
					variables.energy = 0.0;
					variables.syncPlayerVariables(entity);
				});
			}, 50, true, true);

			TaskScheduler.scheduleTask(() -> {
				itemstack.m_41784_().m_128379_("open", false);
				applyTigaArmor(entity, 8.0, 1.0, skinForm, "Multi", 0.0);
			}, 55, true, true);

			// This returns at once; the armor change happens later, in the scheduled tasks.
			return ar;
		} else {
			return InteractionResultHolder.m_19098_(entity.m_21120_(hand));
		}
	}

	/**
	 * Armor and toughness are truncated to int, so 7.0 gives 7; level is stored only on the
	 * helmet, while SkinForm and Type are stored only on the chestplate.
	 */
	private void applyTigaArmor(Player entity, double armor, double toughness, double skinForm, String type, double level) {
		ItemStack head = new ItemStack(THIPModItems.ULTRAMAN_TIGA_HELMET.get());
		UltramanTigaItem.setCustomArmorValue(head, (int) armor);
		UltramanTigaItem.setCustomArmorToughness(head, (int) toughness);
		head.m_41784_().m_128347_("level", level);

		ItemStack body = new ItemStack(THIPModItems.ULTRAMAN_TIGA_CHESTPLATE.get());
		UltramanTigaItem.setCustomArmorValue(body, (int) armor);
		UltramanTigaItem.setCustomArmorToughness(body, (int) toughness);
		body.m_41784_().m_128347_("SkinForm", skinForm);
		body.m_41784_().m_128359_("Type", type);

		ItemStack legs = new ItemStack(THIPModItems.ULTRAMAN_TIGA_LEGGINGS.get());
		UltramanTigaItem.setCustomArmorValue(legs, (int) armor);
		UltramanTigaItem.setCustomArmorToughness(legs, (int) toughness);

		ItemStack boots = new ItemStack(THIPModItems.ULTRAMAN_TIGA_BOOTS.get());
		UltramanTigaItem.setCustomArmorValue(boots, (int) armor);
		UltramanTigaItem.setCustomArmorToughness(boots, (int) toughness);

		// Indices 3 down to 0 are helmet down to boots, the same order saveCurrentArmor uses;
		// these writes replace whatever is worn, which is why the armor is saved first.
		entity.m_150109_().f_35975_.set(3, head);
		entity.m_150109_().f_35975_.set(2, body);
		entity.m_150109_().f_35975_.set(1, legs);
		entity.m_150109_().f_35975_.set(0, boots);

		// Both calls mark the menu and the inventory as changed after the direct writes to the
		// armor list.
		entity.f_36095_.m_38946_();
		entity.m_150109_().m_6596_();
	}
}
