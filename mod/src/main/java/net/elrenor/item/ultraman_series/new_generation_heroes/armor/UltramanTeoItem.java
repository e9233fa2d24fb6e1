/*
 * Provides a four-piece armor item that renders through a GeckoLib model and, while a piece is
 * ticked in a player's inventory, grants or strips mob effects depending on whether all four slots
 * hold this item. Every piece shares one defence map of 7 per type and takes a fixed per-slot
 * UUID, with attribute building left to UltramanItem.createArmorModifiers. The tick reads two
 * tags: the chest piece's tag keeps the last time the colour-timer sound played, and the feet
 * piece's tag keeps the skill cooldown counters that UltramanItem.updateSkillCD advances. If the
 * set is incomplete or UltramanItem.getEnergy reports zero or less, effects, saved armor, player
 * variables and attributes are reset and the set is removed.
 */
package net.elrenor.item.ultraman_series.new_generation_heroes.armor;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.renderer.armor_renderer.ultraman.UltramanTeoArmorRenderer;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModSounds;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class UltramanTeoItem extends ArmorItem implements GeoItem {
	/*
	 * 属性
	 */
	private static final Map<ArmorItem.Type, Integer> DEFENSE = Map.of(
	        ArmorItem.Type.HELMET, 7,
	        ArmorItem.Type.CHESTPLATE, 7,
	        ArmorItem.Type.LEGGINGS, 7,
	        ArmorItem.Type.BOOTS, 7
	);

    /**
     * One constant UUID per slot, passed to createArmorModifiers, so each call for the same slot
     * supplies the same UUID.
     */
    private static final Map<EquipmentSlot, UUID> CUSTOM_MODIFIER_UUID_PER_SLOT = Map.of(
        EquipmentSlot.HEAD,    UUID.fromString("a1a2a3a4-0000-0000-0000-000000000001"),
        EquipmentSlot.CHEST,   UUID.fromString("a1a2a3a4-0000-0000-0000-000000000002"),
        EquipmentSlot.LEGS,    UUID.fromString("a1a2a3a4-0000-0000-0000-000000000003"),
        EquipmentSlot.FEET,    UUID.fromString("a1a2a3a4-0000-0000-0000-000000000004")
    );
	
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Set from type.m_266308_() in the constructor; getAttributeModifiers answers only for this
	 * slot.
	 */
	private final EquipmentSlot customSlot;

	public UltramanTeoItem(Type type, Item.Properties properties) {
        // Only m_7366_ varies by type, returning 7 for each of the four types; every other getter
        // returns a constant, including the name "ultraman_teo".
        super(new ArmorMaterial() {
            @Override
            public int m_266425_(ArmorItem.Type type) { return 0; }

            @Override
            public int m_7366_(ArmorItem.Type type) { return DEFENSE.getOrDefault(type, 0);}

            @Override public int m_6646_() { return 0;}
            @Override public SoundEvent m_7344_() { return SoundEvents.f_271165_;}
            @Override public Ingredient m_6230_() { return Ingredient.m_151265_();}
            @Override public String m_6082_() { return "ultraman_teo";}
            @Override public float m_6651_() { return 0;}
            @Override public float m_6649_() { return 0.1f;}
        }, type, properties);

        this.customSlot = type.m_266308_();
    }

	@Override
	public String m_5524_() {
		return "item.thip.ultraman_teo_armor";
	}
	
	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			private GeoArmorRenderer<?> renderer;

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
				// The renderer is built once on first request and reused for every later entity,
				// stack and slot, with prepForRender called before each return.
				if (this.renderer == null) {
					this.renderer = new UltramanTeoArmorRenderer();
				} 
				this.renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
				return this.renderer;
			}			
		});
	}
	
	/**
	 * Handles players only; for any other entity nothing past the super call runs.
	 */
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		if (entity instanceof Player player) {
			// 护甲不在对应的装备槽中时移除
			if (!world.f_46443_ && !player.m_7500_() && itemstack.m_41720_() instanceof ArmorItem armor) {
				// Compares by reference: a piece that is not the exact object in its own armor
				// slot, such as a copy in the main inventory, gets m_41774_(1), unless f_46443_ is
				// true or m_7500_ returns true.
				EquipmentSlot slots = armor.m_40402_();
				if (itemstack != player.m_6844_(slots)) {
					itemstack.m_41774_(1);
				}
		 	}
			ItemStack itemstackchest = player.m_6844_(EquipmentSlot.CHEST);
			ItemStack itemstackfeet = player.m_6844_(EquipmentSlot.FEET);
			// An empty chest or feet slot yields a fresh tag instead of m_41784_, so reads give 0
			// and any write to it is lost with the tag.
			CompoundTag chestTag = itemstackchest.m_41619_() ? new CompoundTag() : itemstackchest.m_41784_();
			CompoundTag feetTag = itemstackfeet.m_41619_() ? new CompoundTag() : itemstackfeet.m_41784_();
			long currentTime = player.m_9236_().m_46467_();
			// A missing lastPlayTime reads as 0, so the first sound check passes once currentTime
			// is 12 or more.
			long lastPlayTime = chestTag.m_128454_("lastPlayTime");
	        double energy;
	        energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
			// Needs both the complete set and positive energy; failing either runs the teardown
			// branch.
			if (isWearingArmor(player) && UltramanItem.getEnergy(player) > 0) {
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19616_, 900000, 9);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19600_, 11000, 13);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19596_, 11000, 3);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19603_, 11000, 2);
                // Unlike its neighbours, this effect goes through addEffect rather than
                // addEffectIfAbsent, so it is applied on every tick.
                UltramanItem.addEffect(player, MobEffects.f_19611_, 3000, 0);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19608_, 11000, 0);
                UltramanItem.addEffectIfAbsent(player, MobEffects.f_19618_, 11000, 0);
			    // Plays at most once per 12 units of m_46467_ while energy is below 60: played at
			    // 100, the next chance is 112.
			    if(energy < 60 && THIPConfigure.TIMER_SOUND.get() && (currentTime - lastPlayTime) >= 12){
			        BlockPos pos = player.m_20183_();
			        // TIMER_SOUND_SERVER picks the side: server with a null source, or client with
			        // the player as source. A side that doesn't match the setting plays nothing,
			        // yet lastPlayTime is still written.
			        if (!player.m_9236_().m_5776_() && THIPConfigure.TIMER_SOUND_SERVER.get()) {
			            world.m_5594_(null, pos, THIPModSounds.TEO_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0f, 1.0f);
			        } else if (player.m_9236_().m_5776_() && !THIPConfigure.TIMER_SOUND_SERVER.get()) {
			            player.m_9236_().m_5594_(player, pos, THIPModSounds.TEO_COLOR_TIMER.get(), SoundSource.AMBIENT, 1.0f, 1.0F);
			        }
			        chestTag.m_128356_("lastPlayTime", currentTime);
			    }
			} else {
                UltramanItem.removeAllEffects(player);
                PlayerEnergy.restoreSavedArmor(player);
                UltramanItem.resetPlayerVariables(player);
                UltramanItem.resetAttributes(player);
                UltramanItem.removeFullArmorSet(player, UltramanTeoItem.class);
			}
			// Both cooldown lists advance on every tick, whether or not the set is complete.
			int[] cdKeys = {1, 2, 3, 4, 5};
			int[] spCdKeys = {1, 2};
			UltramanItem.updateSkillCD(feetTag, "cd", cdKeys);
			UltramanItem.updateSkillCD(feetTag, "sp_cd", spCdKeys);
		}
	}
	
    /**
     * Returns false at the first of the four slots not holding an UltramanTeoItem, so true means
     * all four do.
     */
    private boolean isWearingArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{
                EquipmentSlot.HEAD, EquipmentSlot.CHEST,
                EquipmentSlot.LEGS, EquipmentSlot.FEET}) {

            ItemStack stack = player.m_6844_(slot);
            if (!(stack.m_41720_() instanceof UltramanTeoItem)) return false;
        }
        return true;
    }
    
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
    	// Any other slot gets an empty multimap, so each piece contributes modifiers only for its
    	// own slot.
    	if (slot != this.customSlot) {
        	return HashMultimap.<Attribute, AttributeModifier>create();
        }

        return UltramanItem.createArmorModifiers(stack, slot, DEFENSE, CUSTOM_MODIFIER_UUID_PER_SLOT);
    }

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
