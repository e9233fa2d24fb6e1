/*
 * Defines a GeckoLib-rendered sword item that acts as a staged skill. A first use flashes and
 * binds nearby living entities and sets a "flash" tag, a second use fires one spark projectile,
 * and a stack tagged "ultra_super_beam" fires a ten-shot beam instead. Each stage writes cooldown
 * numbers into NBT on the player's boots. Sneaking, losing the helmet or finishing the beam flag
 * the chestplate with "ultra_bracelet" and remove the spark. The drop hook refuses drops while the
 * item cooldown runs.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.entity.projectile.LargeProjectile;
import net.elrenor.entity.projectile.UltraSparkProjectile;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.renderer.UltraSparkItemRenderer;
import net.elrenor.network.Skill;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class UltraSparkItem extends SwordItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The anonymous tier and the 3 and -1.5f passed here set only the sword's melee stats; none of
     * the skill code reads them.
     */
    public UltraSparkItem() {
        super(new Tier() {
            public int m_6609_() {return 0;}
            public float m_6624_() {return 8.0f;}
            public float m_6631_() {return 16.0f;}
            public int m_6604_() {return 3;}
            public int m_6601_() {return 0;}
            public Ingredient m_6282_() {return Ingredient.m_151265_();}
        }, 3, -1.5f, new Item.Properties());
    }

    /**
     * True only when the player's cooldown tracker has no active cooldown for this item, so
     * dropping is refused during the 30 or 10 ticks set by use.
     */
    public static boolean canDropWhileNotCooling(ItemStack stack, Player player) {
        return !player.m_36335_().m_41519_(stack.m_41720_());
    }
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {
            // One renderer is built per extension instance and returned on every request.
            private final BlockEntityWithoutLevelRenderer renderer = new UltraSparkItemRenderer();
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        list.add(Component.m_237115_("item.thip.ultra_lance.tooltip"));
    }
    /**
     * Handles only players holding the stack in their inventory. Without the required helmet the
     * spark is removed. Otherwise the boots' bracelet_cd5 is rewritten to 900 on every tick until
     * the stack gains the ultra_super_beam tag.
     */
    @Override
    public void m_6883_(ItemStack itemstack, Level level, Entity entity, int slot, boolean selected) {
        if(entity instanceof Player player){
            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
            ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
            CompoundTag tag = itemstack.m_41784_();
            // Without the Jack helmet the spark turns back into the bracelet
            if(head.m_41720_() != THIPModItems.ULTRAMAN_JACK_HELMET.get()){
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                // Only a non-empty chest slot receives the flag; the spark is removed either way.
                if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                itemstack.m_41774_(1);
            } else if(!tag.m_128471_("ultra_super_beam")){
                feet.m_41784_().m_128347_("bracelet_cd5", 900);
            }
        }
    }
    /**
     * Tries sneaking first, then the ultra_super_beam tag, then the flash tag, else the first
     * flash, and runs only the first match. The sword's own use result is fetched first and
     * returned unchanged whichever branch ran.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = super.m_7203_(world, player, hand);
        ItemStack itemstack = player.m_21120_(hand);
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
        CompoundTag tag = itemstack.m_41784_();
        // Read once and captured by the projectile lambdas, so a change to the helmet tag during
        // the 18-tick volley has no effect.
        double level = head.m_41784_().m_128459_("level");
        // Sneak-use works at any stage and hands back the bracelet without firing or setting any
        // cooldown.
        if(player.m_6144_()){
            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);
        } else if(tag.m_128471_("ultra_super_beam")){
            SetupAnimations.setPlayAnimation(player, "ultra_super_beam", false);
            // Ten beam projectiles, two ticks apart; the last one explodes
            for(int i = 0; i < 10; i++){
                int delay = i * 2;
                boolean isLast = (i == 9);
                THIPMod.queueServerWork(delay, () -> {
                    LargeProjectile projectile = (LargeProjectile) Skill.spawnCustomProjectile(
                            THIPModEntities.LARGE.get(),
                            world, player, 200F, 1, (byte)0,
                            proj -> {
                                proj.m_20088_().m_135381_(LargeProjectile.ABILITY, "UltraSuperBeam");
                                proj.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
                                // Exact compare: only a helmet level of exactly 2.0 raises LEVEL
                                // to 3; any other value leaves LEVEL as the spawn call set it.
                                if(level == 2) proj.m_20088_().m_135381_(LargeProjectile.LEVEL, 3);
                                if(isLast) proj.m_20088_().m_135381_(LargeProjectile.BANG, true);
                            });
                    // Facing and eye position are read when each queued shot runs, not at click
                    // time, so the player can sweep the beam while it fires.
                    Vec3 look = player.m_20154_();
                    projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
                    projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2.0F, 0.0F);
                    world.m_7967_(projectile);
                });
            }
            // Tick 20 is two ticks after the last shot, so the spark is removed only once all ten
            // projectiles exist; chest and itemstack are the stacks captured at click time.
            THIPMod.queueServerWork(20, () -> {
                if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                itemstack.m_41774_(1);
            });
            // The 30-tick cooldown outlasts the 20-tick removal, blocking a second use or a drop
            // in between.
            player.m_36335_().m_41524_(itemstack.m_41720_(), 30);
            feet.m_41784_().m_128347_("bracelet_cd3", 1000);
        } else if(tag.m_128471_("flash")){
            SetupAnimations.setPlayAnimation(player, "ultra_cross", true);
            // The spark fires 8 ticks after the click and is removed in the same task;
            // bracelet_cd4 is written two ticks later, at tick 10.
            THIPMod.queueServerWork(8, () -> {
                UltraSparkProjectile projectile = (UltraSparkProjectile) Skill.spawnCustomProjectile(
                        THIPModEntities.ULTRA_SPARK.get(),
                        world, player, 1500F, 1, (byte)1,
                        proj -> {
                        });
                Vec3 look = player.m_20154_();
                projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2.0F, 0.0F);
                world.m_7967_(projectile);
                itemstack.m_41774_(1);
                THIPMod.queueServerWork(2, () -> feet.m_41784_().m_128347_("bracelet_cd4", 1000));
            });
            // The 10-tick cooldown keeps the item from being reused or dropped before the queued
            // spark fires at tick 8.
            player.m_36335_().m_41524_(itemstack.m_41720_(), 10);
        } else {
            // First use: flash that binds nearby living entities
            AABB area = player.m_20191_().m_82400_(4.0);
            List<LivingEntity> targets = world.m_6443_(LivingEntity.class, area, e -> e != player);
            for(LivingEntity target : targets){
                double y = target.m_20191_().m_82399_().f_82480_;
                for(int i = 0; i < 5; i++){
                    world.m_7106_(ParticleTypes.f_123747_, target.m_20185_(), y, target.m_20189_(), 0, 0, 0);
                }
                // Particles spawn on whichever side runs this, but the 30-tick bind is applied
                // only when the level is not client-side.
                if (!world.f_46443_) target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 30, 0));
            }
            // Setting flash sends the next non-sneaking use to the spark branch; no item cooldown
            // is set here, so that can be the very next click.
            tag.m_128379_("flash", true);
            feet.m_41784_().m_128347_("bracelet_cd5", 900);
        }
        return result;
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }
    @Override
    public boolean onDroppedByPlayer(ItemStack stack, Player player) {
        return canDropWhileNotCooling(stack, player);
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
