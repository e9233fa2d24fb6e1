/*
 * Armor piece for one equipment slot that drives a transformation set and animates it with
 * GeckoLib. Per-stack NBT can override the armor and toughness values that getAttributeModifiers
 * reports for the piece's own slot. While a player wears all four pieces with non-negative energy,
 * onArmorTick applies effects chosen by the chest's "Type", caps the chest's "SkinForm" by the
 * head's "level", plays a low-energy timer sound and renames all four pieces. Otherwise it
 * restores saved armor, resets energy, variables and effects, and strips the pieces from the
 * inventory. Cooldowns kept in the boots' tag are ticked in both cases.
 */
package net.elrenor.item.ultraman_series.heisei_ultraman.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.init.THIPModVariables;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.item.GeoArmorItem;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class UltramanTigaItem extends GeoArmorItem implements IAnimatable {
	/**
	 * Indexed by slot.m_20749_(), so every slot gets 7; also the fallback defense when a stack has
	 * no positive CustomArmorValue.
	 */
	private static final int[] DEFENSE = new int[]{7, 7, 7, 7};
	/**
	 * One fixed UUID per armor slot; the armor and toughness modifiers of a slot share it and
	 * differ only by attribute. Slots outside these four have no entry, so getAttributeModifiers
	 * returns an empty map for them.
	 */
	private static final java.util.Map<EquipmentSlot, java.util.UUID> CUSTOM_MODIFIER_UUID_PER_SLOT =
			java.util.Map.of(
					EquipmentSlot.HEAD, java.util.UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
					EquipmentSlot.CHEST, java.util.UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
					EquipmentSlot.LEGS, java.util.UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
					EquipmentSlot.FEET, java.util.UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
			);
	/**
	 * Slot given at construction; getAttributeModifiers returns modifiers only when queried with
	 * this slot.
	 */
	private final EquipmentSlot customSlot;
	private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

	public UltramanTigaItem(EquipmentSlot slot, Item.Properties properties) {
		// Anonymous material whose m_7365_ looks up DEFENSE by slot index; every other member
		// returns a constant.
		super(new ArmorMaterial() {
			@Override
			public int m_7366_(EquipmentSlot slot) {
				return 0;
			}

			@Override
			public int m_7365_(EquipmentSlot slot) {
				return DEFENSE[slot.m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvents.f_11679_;
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				return "ultraman_tiga";
			}

			@Override
			public float m_6651_() {
				return 0.9f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, slot, properties);
		this.customSlot = slot;
	}
	/**
	 * Writes the name only when the stack has none (m_41788_ false) or its current name differs by
	 * Objects.equals, so the per-tick call in onArmorTick rewrites nothing once the names match.
	 */
	private static void applyHoverNameIfChanged(ItemStack stack, Component name) {
		if (!stack.m_41788_() || !Objects.equals(stack.m_41786_(), name)) {
			stack.m_41714_(name);
		}
	}

	/**
	 * Read back by getAttributeModifiers, where a value of 0 or below falls back to DEFENSE for
	 * the slot.
	 */
	public static void setCustomArmorValue(ItemStack stack, int value) {
		stack.m_41784_().m_128405_("CustomArmorValue", value);
	}

	/**
	 * Read back by getAttributeModifiers, where 0 or below falls back to 2.0f.
	 */
	public static void setCustomArmorToughness(ItemStack stack, float toughness) {
		stack.m_41784_().m_128350_("CustomArmorToughness", toughness);
	}
	private LivingEntity currentEntity;

	public LivingEntity getCurrentEntity() {
		return currentEntity;
	}

	public void setCurrentEntity(LivingEntity entity) {
		this.currentEntity = entity;
	}
	private boolean isAlexModel = false;
	public boolean isAlexModel() {
		return isAlexModel;
	}
	public void setAlexModel(boolean isAlex) {
		this.isAlexModel = isAlex;
	}

	@Override
	public String m_5524_() {
		// Same key for all four pieces whatever their slot; onArmorTick replaces the displayed
		// name through hover names instead.
		return "item.thip.ultraman_tiga_armor";
	}

	@Override
	public void m_6883_(ItemStack stack, Level world, Entity entity, int slotIndex, boolean isSelected) {
		super.m_6883_(stack, world, entity, slotIndex, isSelected);
		// Runs only for players and only when world.f_46443_ is false.
		if (entity instanceof Player player && !world.f_46443_) {
			// Players for whom m_7500_ is true keep pieces found outside their slots.
			if (player.m_7500_()) {
				return;
			}
			// Stays null for any item other than the four pieces, and then nothing is removed.
			EquipmentSlot expectedSlot = null;
			if (stack.m_41720_() == THIPModItems.ULTRAMAN_TIGA_HELMET.get()) {
				expectedSlot = EquipmentSlot.HEAD;
			} else if (stack.m_41720_() == THIPModItems.ULTRAMAN_TIGA_CHESTPLATE.get()) {
				expectedSlot = EquipmentSlot.CHEST;
			} else if (stack.m_41720_() == THIPModItems.ULTRAMAN_TIGA_LEGGINGS.get()) {
				expectedSlot = EquipmentSlot.LEGS;
			} else if (stack.m_41720_() == THIPModItems.ULTRAMAN_TIGA_BOOTS.get()) {
				expectedSlot = EquipmentSlot.FEET;
			}
			// Armor pieces held anywhere other than their own equipment slot are consumed
			if (expectedSlot != null) {
				ItemStack equipped = player.m_6844_(expectedSlot);
				// Reference comparison, so an identical copy sitting in the inventory while the
				// real piece is worn still counts as misplaced and is shrunk.
				if (stack != equipped) {
					stack.m_41774_(1);
				}
			}
			return;
		}
	}

	/**
	 * Joins two translation keys with a space, each part with m_131155_(false) applied; e.g.
	 * "item.thip.ultraman_tiga_armor" then "item.thip.sky_type".
	 */
	private Component trans(String baseKey, String typeKey) {
		return Component.m_237115_(baseKey)
				.m_130938_(style -> style.m_131155_(false))
				.m_7220_(Component.m_237113_(" ")
						.m_130938_(style -> style.m_131155_(false)))
				.m_7220_(Component.m_237115_(typeKey)
						.m_130938_(style -> style.m_131155_(false)));
	}

	/**
	 * Clamps the chest's SkinForm into [0, headLevel] for levels 1, 2 and 3; any other level
	 * applies only the lower bound. Example: SkinForm 2.5 with level 1 becomes 1, with level 0
	 * stays 2.5, and -1 becomes 0. The value is written back on every call.
	 */
	private void updateChestSkinForm(ItemStack chestItem, double headLevel) {
		CompoundTag chestTag = chestItem.m_41784_();
		double chestSkinForm = chestTag.m_128459_("SkinForm");
		chestSkinForm = Math.max(chestSkinForm, 0);
		if (headLevel == 1) {
			chestSkinForm = Math.min(chestSkinForm, 1);
		} else if (headLevel == 2) {
			chestSkinForm = Math.min(chestSkinForm, 2);
		} else if (headLevel == 3) {
			chestSkinForm = Math.min(chestSkinForm, 3);
		}
		chestTag.m_128347_("SkinForm", chestSkinForm);
	}
	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
		Multimap<Attribute, AttributeModifier> multimap = HashMultimap.create();
		if (slot == this.customSlot) {
			int defense = stack.m_41784_().m_128451_("CustomArmorValue");
			if (defense <= 0) {
				defense = DEFENSE[slot.m_20749_()];
			}
			float toughness = stack.m_41784_().m_128457_("CustomArmorToughness");
			if (toughness <= 0) {
				toughness = 2.0f;
			}
			// Null only for slots outside the four armor slots, in which case the map stays empty.
			java.util.UUID slotUUID = CUSTOM_MODIFIER_UUID_PER_SLOT.get(slot);
			if (slotUUID != null) {
				multimap.put(Attributes.f_22284_,
						new AttributeModifier(
								slotUUID,
								"Armor modifier",
								defense,
								AttributeModifier.Operation.ADDITION
						)
				);
				multimap.put(Attributes.f_22285_,
						new AttributeModifier(
								slotUUID,
								"Armor toughness",
								toughness,
								AttributeModifier.Operation.ADDITION
						)
				);
			}
		}
		return multimap;
	}
	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// Adds no tooltip lines of its own.
		super.m_7373_(itemstack, world, list, flag);
	}

	public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
		// Only the chestplate runs the set logic, or any piece when no chestplate is worn, so it
		// happens once per tick instead of once for each of the four worn pieces.
		if (itemstack.m_41720_() != THIPModItems.ULTRAMAN_TIGA_CHESTPLATE.get()
				&& entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == THIPModItems.ULTRAMAN_TIGA_CHESTPLATE.get()) {
			return;
		}
		// A missing piece gets a fresh throwaway tag, so reads return defaults and writes to it,
		// such as the cooldown updates at the end, are lost.
		ItemStack head = entity.m_6844_(EquipmentSlot.HEAD);
		ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
		ItemStack legs = entity.m_6844_(EquipmentSlot.LEGS);
		ItemStack boots = entity.m_6844_(EquipmentSlot.FEET);
		CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();
		CompoundTag chestTag = chest.m_41619_() ? new CompoundTag() : chest.m_41784_();
		CompoundTag headTag = head.m_41619_() ? new CompoundTag() : head.m_41784_();
		String type = chestTag.m_128461_("Type");
		double level = headTag.m_128459_("level");
		// Both conditions are required for the active branch; any missing piece or negative energy
		// sends control to the teardown branch.
		if (isWearingArmor(entity) && getEnergy(entity) >= 0) {
			updateChestSkinForm(chest, level);
			// Checked before the next line adds f_19616_, so this 20-tick effect is granted only
			// on the first active tick.
			if (!entity.m_21023_(MobEffects.f_19616_)) {
				addEffectIfAbsent(entity, MobEffects.f_19601_, 20, 1);
			}
			addEffectIfAbsent(entity, MobEffects.f_19616_, 11000, 9);
			// Unlike the IfAbsent calls, this re-adds the effect on every tick.
			addEffect(entity, MobEffects.f_19611_, 3000, 0);
			addEffectIfAbsent(entity, MobEffects.f_19608_, 11000, 0);
			addEffectIfAbsent(entity, MobEffects.f_19618_, 11000, 0);
			// Only these three types set effects here; any other Type value leaves effects
			// unchanged. Multi and Power remove FLIGHT, while Sky grants it when absent and the
			// boots' fly_cd is 0 or below.
			switch (type) {
				case "Multi" -> {
					forceEffect(entity, MobEffects.f_19600_, 11000, 12);
					forceEffect(entity, MobEffects.f_19596_, 11000, 3);
					forceEffect(entity, MobEffects.f_19603_, 11000, 2);
					entity.m_21195_(THIPModEffects.FLIGHT.get());
				}
				case "Power" -> {
					forceEffect(entity, MobEffects.f_19600_, 11000, 24);
					forceEffect(entity, MobEffects.f_19596_, 11000, 1);
					forceEffect(entity, MobEffects.f_19603_, 11000, 1);
					entity.m_21195_(THIPModEffects.FLIGHT.get());
				}
				case "Sky" -> {
					forceEffect(entity, MobEffects.f_19600_, 11000, 9);
					forceEffect(entity, MobEffects.f_19596_, 11000, 7);
					forceEffect(entity, MobEffects.f_19603_, 11000, 3);
					if (!entity.m_21023_(THIPModEffects.FLIGHT.get()) && tag.m_128459_("fly_cd") <= 0) {
						entity.m_7292_(new MobEffectInstance(THIPModEffects.FLIGHT.get(), 30000, 0, false, false, true));
					}
				}
			}
			// At most one timer sound per 14 game ticks, tracked by lastPlayTime in persistent
			// data. Example: last 100, now 113 skips; now 114 plays and stores 114.
			// TIMER_SOUND_SERVER picks the side: when true it plays where f_46443_ is false with a
			// null source, otherwise on the other side with the player as source.
			if (THIPConfigure.TIMER_SOUND.get()) {
				double energy = entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
				if (energy < 60) {
					long lastPlayTime = entity.getPersistentData().m_128454_("lastPlayTime");
					long currentTime = entity.f_19853_.m_46467_();
					if (currentTime - lastPlayTime >= 14) {
						BlockPos pos = entity.m_20183_();
						if (!world.f_46443_) {
							if (THIPConfigure.TIMER_SOUND_SERVER.get()) {
								world.m_5594_(null, pos, THIPModSounds.TIGA_COLOR_TIMER.get(), SoundSource.AMBIENT, 1, 1);
							}
						} else if (!THIPConfigure.TIMER_SOUND_SERVER.get()) {
							world.m_5594_(entity, pos, THIPModSounds.TIGA_COLOR_TIMER.get(), SoundSource.AMBIENT, 1, 1);
						}

						// Stored whenever the 14-tick gap has passed, even on a side where the
						// config skipped playback.
						entity.getPersistentData().m_128356_("lastPlayTime", currentTime);
					}
				}
			}
			// Premonition and TheFinalOdyssey reuse the glitter base key; an unknown type yields
			// null and leaves names untouched.
			Component newName = switch (type) {
				case "Multi" -> trans("item.thip.ultraman_tiga_armor", "item.thip.multi_type");
				case "Power" -> trans("item.thip.ultraman_tiga_armor", "item.thip.power_type");
				case "Sky" -> trans("item.thip.ultraman_tiga_armor", "item.thip.sky_type");
				case "Premonition" -> trans("item.thip.glitter_tiga", "item.thip.glitter_premonition");
				case "Glitter" -> Component.m_237115_("item.thip.glitter_tiga").m_130938_(s -> s.m_131155_(false));
				case "Dark" -> Component.m_237115_("item.thip.tiga_dark").m_130938_(s -> s.m_131155_(false));
				case "Tornado" -> Component.m_237115_("item.thip.tiga_tornado").m_130938_(s -> s.m_131155_(false));
				case "Blast" -> Component.m_237115_("item.thip.tiga_blast").m_130938_(s -> s.m_131155_(false));
				case "TheFinalOdyssey" -> trans("item.thip.glitter_tiga", "item.thip.the_final_odyssey");
				case "Tomatooo" -> Component.m_237115_("item.thip.tomatooo").m_130938_(s -> s.m_131155_(false));
				default -> null;
			};
			if (newName != null) {
				// All four pieces are worn in this branch, so each rename hits a real stack.
				applyHoverNameIfChanged(head, newName);
				applyHoverNameIfChanged(chest, newName);
				applyHoverNameIfChanged(legs, newName);
				applyHoverNameIfChanged(boots, newName);
			}
		} else {
			// Saved armor is restored into the armor slots first; energy, capability variables and
			// effects are reset next; one copy of each piece is then removed from the inventory.
			restoreSavedArmor(entity);
			resetPlayerVariables(entity);
			resetAttributes(entity);
			removeAllEffects(entity);
			removeItemFromInventory(entity, THIPModItems.ULTRAMAN_TIGA_HELMET.get());
			removeItemFromInventory(entity, THIPModItems.ULTRAMAN_TIGA_CHESTPLATE.get());
			removeItemFromInventory(entity, THIPModItems.ULTRAMAN_TIGA_LEGGINGS.get());
			removeItemFromInventory(entity, THIPModItems.ULTRAMAN_TIGA_BOOTS.get());
		}
		// Runs in both branches, so the boots' cooldowns keep ticking even during teardown.
		int[] cdKeys = {1, 2};
		UltramanItem.updateSkillCD(tag, "cd", cdKeys);
		UltramanItem.updateSkillCD(tag, "multi_cd", cdKeys);
		UltramanItem.updateSkillCD(tag, "power_cd", cdKeys);
		UltramanItem.updateSkillCD(tag, "sky_cd", cdKeys);
		UltramanItem.updateSkillCD(tag, "fly_cd", cdKeys);
	}

	/**
	 * Replaces the effect when it is missing, has another amplifier, or its remaining duration
	 * drops more than 20 below the target. Example with 11000: 10985 is kept, 10979 is replaced,
	 * so it is refreshed about every 20 ticks.
	 */
	private void forceEffect(Player entity, MobEffect effect, int duration, int amplifier) {
		MobEffectInstance current = entity.m_21124_(effect);
		if (current == null || current.m_19564_() != amplifier || current.m_19557_() < duration - 20) {
			entity.m_21195_(effect);
			entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
		}
	}

	/**
	 * Never refreshes an existing instance; it is re-added only after it has expired or been
	 * removed.
	 */
	private void addEffectIfAbsent(Player entity, MobEffect effect, int duration, int amplifier) {
		if (!entity.m_21023_(effect)) {
			entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
		}
	}

	/**
	 * Adds a new instance on every call while m_5776_ is false, with no check on the current one.
	 */
	private void addEffect(Player entity, MobEffect effect, int duration, int amplifier) {
		Level world = entity.f_19853_;
		if (!world.m_5776_()) {
			entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
		}
	}

	/**
	 * The list is restored only when it has exactly four entries, with entry i going to armor slot
	 * i. The key is removed whenever it exists, so a list of the wrong size is dropped without
	 * restoring anything.
	 */
	private void restoreSavedArmor(Player player) {
		CompoundTag nbt = player.getPersistentData();
		if (nbt.m_128441_("SavedArmor")) {
			ListTag armorList = nbt.m_128437_("SavedArmor", 10);
			if (armorList.size() == 4) {
				for (int i = 0; i < 4; i++) {
					ItemStack armorStack = ItemStack.m_41712_(armorList.m_128728_(i));
					player.m_150109_().f_35975_.set(i, armorStack);
				}
			}
			nbt.m_128473_("SavedArmor");
		}
	}

	private boolean isWearingArmor(Player entity) {
		// Compared by item only, so NBT such as Type or level does not affect the result.
		return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == THIPModItems.ULTRAMAN_TIGA_HELMET.get()
				&& entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == THIPModItems.ULTRAMAN_TIGA_CHESTPLATE.get()
				&& entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == THIPModItems.ULTRAMAN_TIGA_LEGGINGS.get()
				&& entity.m_6844_(EquipmentSlot.FEET).m_41720_() == THIPModItems.ULTRAMAN_TIGA_BOOTS.get();
	}

	private double getEnergy(Player entity) {
		return entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
	}

	private void resetPlayerVariables(Player entity) {
		boolean invisibleValue = false;
		// The capability's invisible flag is set to false and its energy to 0, then synced to the
		// player.
		double energyValue = 0;
		entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(given -> {
			THIPModVariables.PlayerVariables capability = (THIPModVariables.PlayerVariables) given;
			capability.invisible = invisibleValue;
			capability.energy = energyValue;
			capability.syncPlayerVariables(entity);
		});
	}

	private void resetAttributes(Player entity) {
		// Sets the ENERGY attribute to 0 through m_22100_.
		entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(0);
	}

	private void removeAllEffects(Player entity) {
		entity.m_21219_();
	}

	private void removeItemFromInventory(Player player, Item itemToRemove) {
		ItemStack itemStackToRemove = new ItemStack(itemToRemove);
		// Matches by item only and removes at most one stack unit per call, so each teardown tick
		// takes one copy of the piece.
		player.m_150109_().m_36022_(p -> itemStackToRemove.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
	}

	/**
	 * The first LivingEntity in the extra data drives the animation; without one, or without an
	 * ENERGY attribute, the controller stops. Below 60 energy, the same threshold as the timer
	 * sound, it loops "energy_insufficient"; otherwise it loops "blank".
	 */
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		List<LivingEntity> entityData = event.getExtraDataOfType(LivingEntity.class);
		if (entityData.isEmpty()) {
			return PlayState.STOP;
		}
		LivingEntity livingEntity = entityData.get(0);
		AttributeInstance energyAttr = livingEntity.m_21051_(THIPModAttributes.ENERGY.get());
		if (energyAttr == null) {
			return PlayState.STOP;
		}
		double energy = energyAttr.m_22115_();
		AnimationController<?> controller = event.getController();
		if (energy < 60) {
			controller.setAnimation(new AnimationBuilder().addAnimation("energy_insufficient", ILoopType.EDefaultLoopTypes.LOOP));
		} else {
			controller.setAnimation(new AnimationBuilder().addAnimation("blank", ILoopType.EDefaultLoopTypes.LOOP));
		}
		return PlayState.CONTINUE;
	}

	/**
	 * Keeps its controller running without ever setting an animation.
	 */
	private <P extends IAnimatable> PlayState Predicate(AnimationEvent<P> event) {
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimationData data) {
		// Both controllers use a 5-tick transition length.
		data.addAnimationController(new AnimationController(this, "controller", 5, this::predicate));
		data.addAnimationController(new AnimationController(this, "procedureController", 5, this::Predicate));
	}

	@Override
	public AnimationFactory getFactory() {
		return this.factory;
	}
}
