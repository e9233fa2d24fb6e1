/*
 * An armor item whose four pieces, worn together, apply mob effects chosen by a "level" number in
 * the helmet's tag. Worn as a set, it also counts down skill cooldowns stored on the boots and
 * signals low ENERGY (below 60) with a looping animation and a throttled sound. The constructor
 * builds an inline ArmorMaterial from DEFENSE and records the piece's slot. getAttributeModifiers
 * uses that slot so only the matching slot gets modifiers from createArmorModifiers. m_6883_ runs
 * the per-tick logic; when the full set or non-negative energy is lost, it resets the player's
 * variables, energy and effects and removes the set.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.armor_renderer.ultraman.UltramanArmorRenderer;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModSounds;
import net.elrenor.network.THIPModVariables;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

@SuppressWarnings("all")
public class UltramanItem extends ArmorItem implements GeoItem {
	/**
	 * Every piece type maps to 8. The material uses these values, and createArmorModifiers falls
	 * back to them when a stack has no positive CustomArmorValue.
	 */
	private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(Type.HELMET, 8, Type.CHESTPLATE, 8, Type.LEGGINGS, 8, Type.BOOTS, 8);

	/**
	 * A fixed UUID for each of the four armor slots identifies the modifiers a piece adds. Any
	 * other slot has no entry, so createArmorModifiers returns nothing for it.
	 */
	private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(EquipmentSlot.HEAD, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"), EquipmentSlot.CHEST, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"), EquipmentSlot.LEGS, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"), EquipmentSlot.FEET, UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004"));

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Derived from the armor type in the constructor. getAttributeModifiers compares against it,
	 * so a piece only contributes in its own slot.
	 */
	private final EquipmentSlot customSlot;

	public UltramanItem(Type type, Properties properties) {
		// Anonymous material whose per-type value in m_7366_ comes from DEFENSE; every other
		// method returns a constant, including the name "ultraman".
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(Type type) {
				return 0;
			}

			public int m_7366_(ArmorItem.Type slot) {
				return DEFENSE.getOrDefault(slot, 0);
			}

			public int m_6646_() {
				return 0;
			}

			public SoundEvent m_7344_() {
				return SoundEvents.f_271165_;
			}

			public Ingredient m_6230_() {
				return Ingredient.m_151265_();
			}

			public String m_6082_() {
				return "ultraman";
			}

			public float m_6651_() {
				return 0;
			}

			public float m_6649_() {
				return 0.1F;
			}
		}, type, properties);
		this.customSlot = type.m_266308_();
	}

	/**
	 * Builds each key from the prefix and an index, e.g. "cd" and 3 give "cd3". A positive value
	 * drops by 0.25 per call, so 5 reaches zero after 20 calls; values at or below zero are left
	 * alone.
	 */
	public static void updateSkillCD(CompoundTag tag, String skill_cd, int[] skillCD) {
		for (int i : skillCD) {
			String key = skill_cd + i;
			double value = tag.m_128459_(key);
			if (value > 0) tag.m_128347_(key, value - 0.25);
		}
	}

	/**
	 * Stored in the stack's tag for createArmorModifiers, which treats zero or negative as unset.
	 */
	public static void setCustomArmorValue(ItemStack stack, int value) {
		stack.m_41784_().m_128405_("CustomArmorValue", value);
	}

	public static void setCustomArmorToughness(ItemStack stack, float toughness) {
		stack.m_41784_().m_128350_("CustomArmorToughness", toughness);
	}

	/**
	 * The template stack serves only to compare items, so the predicate matches any stack of the
	 * same item regardless of its tag or count.
	 */
	private static void removeItemFromInventory(Player player, Item itemToRemove) {
		ItemStack itemStackToRemove = new ItemStack(itemToRemove);
		player.m_150109_().m_36022_(p -> itemStackToRemove.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_());
	}

	/**
	 * Runs only when m_5776_ is false, and only over slots for which m_254934_ holds. isInstance
	 * also matches subclasses of armorClass, so one call can remove pieces of several armor types.
	 */
	public static void removeFullArmorSet(Player player, Class<? extends ArmorItem> armorClass) {
		if (!player.m_9236_().m_5776_()) {
			for (EquipmentSlot slot : EquipmentSlot.values()) {
				if (slot.m_254934_()) {
					ItemStack stack = player.m_6844_(slot);
					if (armorClass.isInstance(stack.m_41720_())) {
						removeItemFromInventory(player, stack.m_41720_());
					}
				}
			}
		}
	}

	public static double getEnergy(Player entity) {
		return entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
	}

	/**
	 * Skips the call whenever any instance of the effect exists, so an existing weaker or shorter
	 * instance is kept. Unlike addEffect, this has no side check.
	 */
	public static void addEffectIfAbsent(Player entity, MobEffect effect, int duration, int amplifier) {
		if (!entity.m_21023_(effect)) {
			entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
		}
	}

	/**
	 * Reapplies on every call, but only when m_5776_ is false.
	 */
	public static void addEffect(Player entity, MobEffect effect, int duration, int amplifier) {
		if (!entity.m_9236_().m_5776_()) {
			entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
		}
	}

	/**
	 * Replaces the effect when it is absent, has another amplifier, or has less than duration
	 * minus 20 left. Example: with duration 100, a call replaces it once fewer than 80 remain.
	 * Math.max keeps the threshold at zero for durations under 20.
	 */
	public static void forceEffect(Player entity, MobEffect effect, int duration, int amplifier) {
		if (entity.m_9236_().m_5776_()) {
			return;
		}
		if (entity.m_21124_(effect) == null || entity.m_21124_(effect).m_19564_() != amplifier || entity.m_21124_(effect).m_19557_() < Math.max(0, duration - 20)) {
			entity.m_21195_(effect);
			entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
		}
	}

	/**
	 * Does nothing if the capability is absent; otherwise it clears the flags and counters, then
	 * syncs so the reset reaches the other side.
	 */
	public static void resetPlayerVariables(Player entity) {
		entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
			THIPModVariables.PlayerVariables capability = cap;
			capability.invisible = false;
			capability.invisible_rider = false;
			capability.invisible_kaiju = false;
			capability.energy = 0;
			capability.skill = 0;
			capability.enhanced_skill = 0;
			capability.special_skill = 0;
			capability.syncPlayerVariables(entity);
		});
	}

	public static void resetAttributes(Player entity) {
		entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(0);
	}

	public static void removeAllEffects(Player entity) {
		if (!entity.m_9236_().m_5776_()) {
			entity.m_21219_();
		}
	}

	/**
	 * Example: a CHEST stack without custom values yields defense 8 from the map and toughness 2.
	 * For a non-armor slot the type is null and there is no UUID, so the result is empty.
	 */
	@SuppressWarnings("deprecation")
	public static Multimap<Attribute, AttributeModifier> createArmorModifiers(ItemStack stack, EquipmentSlot slot, Map<ArmorItem.Type, Integer> defaultDefenseMap, Map<EquipmentSlot, UUID> uuidMap) {
		Multimap<Attribute, AttributeModifier> modifiers = HashMultimap.create();
		stack.m_41784_();
		int defense = stack.m_41784_().m_128451_("CustomArmorValue");
		float toughness = stack.m_41784_().m_128457_("CustomArmorToughness");
		ArmorItem.Type type = switch (slot) {
			case HEAD ->
					ArmorItem.Type.HELMET;
			case CHEST ->
					ArmorItem.Type.CHESTPLATE;
			case LEGS ->
					ArmorItem.Type.LEGGINGS;
			case FEET ->
					ArmorItem.Type.BOOTS;
			default -> null;
		};
		if (defense <= 0 && type != null) {
			defense = defaultDefenseMap.getOrDefault(type, 0);
		}
		if (toughness <= 0) {
			toughness = 2;
		}
		UUID slotUUID = uuidMap.get(slot);
		// Both modifiers share the slot UUID and are added only for slots present in uuidMap.
		if (slotUUID != null) {
			modifiers.put(Attributes.f_22284_, new AttributeModifier(slotUUID, "Armor modifier", defense, AttributeModifier.Operation.ADDITION));
			modifiers.put(Attributes.f_22285_, new AttributeModifier(slotUUID, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
		}
		return modifiers;
	}

	/**
	 * Constant, so all four pieces share one translation key.
	 */
	@Override
	public String m_5524_() {
		return "item.thip.ultraman_armor";
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		// The renderer is created on the first request and reused afterwards; prepForRender
		// refreshes it with the current entity, stack and slot on each call.
		consumer.accept(new IClientItemExtensions() {
			private GeoArmorRenderer<?> renderer;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
				if (this.renderer == null)
					this.renderer = new UltramanArmorRenderer();
				this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
				return this.renderer;
			}
		});
	}

	@Override
	public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(stack, world, entity, slot, selected);
		if (entity instanceof Player player) {
			// Outside creative mode, a piece that is not worn in its own slot is destroyed
			if (!world.f_46443_ && !player.m_7500_() && stack.m_41720_() instanceof ArmorItem armor) {
				EquipmentSlot slots = armor.m_40402_();
				// Compares identity, so an equal copy in the inventory is not the worn stack and
				// gets 1 passed to m_41774_.
				if (stack != player.m_6844_(slots))
					stack.m_41774_(1);
			}
			
			ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
			ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
			ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
			// With empty boots a detached tag is used, so the cooldown updates below are not
			// stored anywhere. Likewise, an empty helmet means level 0.
			CompoundTag tag = boots.m_41619_() ? new CompoundTag() : boots.m_41784_();
			double level = head.m_41619_() ? 0 : head.m_41784_().m_128459_("level");
			// Energy exactly 0 still counts as valid; only a negative value or a missing piece
			// leads to the reset branch.
			if (isWearingArmor(player) && getEnergy(player) >= 0) {
				updateChestSkinForm(chest, level);
				// Only exact values 1 and 2 select the stronger amplifiers. Any other level, e.g.
				// 0 or 1.5, takes the last branch.
				if (level == 1) {
					addEffectIfAbsent(player, MobEffects.f_19617_, 400, 4);
					addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 24);
					addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 33);
					addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 2);
				} else if (level == 2) {
					addEffectIfAbsent(player, MobEffects.f_19617_, 200, 4);
					addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 39);
					addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 49);
					addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 2);
				} else {
					addEffectIfAbsent(player, MobEffects.f_19617_, 600, 4);
					addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 9);
					addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 16);
					addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 1);
				}
				addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 2);
				// Unlike its neighbours, this effect is reapplied on every tick, so its duration
				// stays at 3000 while the set is worn.
				addEffect(player, MobEffects.f_19611_, 3000, 0);
				addEffectIfAbsent(player, MobEffects.f_19608_, 11000, 0);
				addEffectIfAbsent(player, MobEffects.f_19618_, 11000, 0);
				if (THIPConfigure.TIMER_SOUND.get()) {
					double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
					if (energy < 60) {
						long currentTime = player.m_9236_().m_46467_();
						long lastPlayTime = player.getPersistentData().m_128454_("lastPlayTime");
						// Throttles the sound to at least 14 units of m_46467_ time between plays,
						// using the player's persistent data.
						if (currentTime - lastPlayTime >= 14) {
							BlockPos pos = player.m_20183_();
							// TIMER_SOUND_SERVER picks the side: when set, only the non-client
							// pass plays the sound; otherwise only the client pass plays it.
							if (!player.m_9236_().m_5776_() && THIPConfigure.TIMER_SOUND_SERVER.get()) {
								world.m_5594_(null, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1, 1);
							} else if (player.m_9236_().m_5776_() && !THIPConfigure.TIMER_SOUND_SERVER.get()) {
								player.m_9236_().m_5594_(player, pos, THIPModSounds.ULTRAMAN_COLOR_TIMER.get(), SoundSource.AMBIENT, 1, 1);
							}
							// Written even when this side played nothing, so each side keeps its
							// own throttle clock.
							player.getPersistentData().m_128356_("lastPlayTime", currentTime);
						}
					}
				}
			} else {
				// These steps repeat on every tick while the set is incomplete or energy is
				// negative.
				PlayerEnergy.restoreSavedArmor(player);
				resetPlayerVariables(player);
				resetAttributes(player);
				removeAllEffects(player);
				removeFullArmorSet(player, UltramanItem.class);
			}
			// Skill cooldowns are stored on the boots and tick down every inventory tick
			int[] cdKeys, enhCdKeys, spCdKeys;
			// The keys differ by level; e.g. level 0 counts down only "cd1" and "cd4". The
			// countdown runs whether or not the set is complete.
			if (level == 1) {
				cdKeys = new int[]{1, 3, 4, 5};
				enhCdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
				spCdKeys = new int[]{1, 2, 3};
			} else if (level == 2) {
				cdKeys = new int[]{1, 2, 3, 4, 5, 6, 7};
				enhCdKeys = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
				spCdKeys = new int[]{1, 2, 3};
			} else {
				cdKeys = new int[]{1, 4};
				enhCdKeys = new int[]{1, 2, 4, 5, 6, 7};
				spCdKeys = new int[]{1, 2, 3};
			}
			updateSkillCD(tag, "cd", cdKeys);
			updateSkillCD(tag, "enh_cd", enhCdKeys);
			updateSkillCD(tag, "sp_cd", spCdKeys);
		}
	}

	/**
	 * The upper bound comes from the truncated head level: 0 gives 1, 1 gives 2, 2 gives 3,
	 * anything else 0. Example: level 1 with SkinForm 3.0 is written back as 2.0. The tag is
	 * written only when the value is out of range.
	 */
	private void updateChestSkinForm(ItemStack chestItem, double headLevel) {
		CompoundTag chestTag = chestItem.m_41784_();
		double chestSkinForm = chestTag.m_128459_("SkinForm");
		double min = 0;
		double max = switch ((int) headLevel) {
			case 0 ->
					1;
			case 1 ->
					2;
			case 2 ->
					3;
			default -> 0;
		};
		if (chestSkinForm < min || chestSkinForm > max) {
			chestTag.m_128347_("SkinForm", Math.max(min, Math.min(max, chestSkinForm)));
		}
	}

	/**
	 * All four armor slots must hold an UltramanItem or a subclass; the first slot that fails ends
	 * the check.
	 */
	private boolean isWearingArmor(Player player) {
		for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
			ItemStack stack = player.m_6844_(slot);
			if (!(stack.m_41720_() instanceof UltramanItem)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
		// A piece held in a hand or worn in another slot adds no modifiers.
		if (slot != this.customSlot) {
			return HashMultimap.create();
		}
		return createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A single controller named "controller" with transition length 5, driven by predicate on
		// each animation pass.
		data.add(new AnimationController<>(this, "controller", 5, this::predicate));
	}

	/**
	 * Uses the same 60 threshold as the timer sound: below it "energy_insufficient" loops,
	 * otherwise "blank". Without a living entity or the ENERGY attribute, the controller stops.
	 */
	private PlayState predicate(AnimationState<UltramanItem> event) {
		Entity entity = event.getData(DataTickets.ENTITY);
		if (entity instanceof LivingEntity living) {
			AttributeInstance energyAttr = living.m_21051_(THIPModAttributes.ENERGY.get());
			if (energyAttr == null) {
				return PlayState.STOP;
			}
			double energy = energyAttr.m_22115_();
			if (energy < 60) {
				event.getController().setAnimation(RawAnimation.begin().thenLoop("energy_insufficient"));
			} else {
				event.getController().setAnimation(RawAnimation.begin().thenLoop("blank"));
			}
			return PlayState.CONTINUE;
		}
		return PlayState.STOP;
	}

	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
