/*
 * Makes a sword item that follows the Ultra Cross flow with its own projectile. Any inventory tick
 * without the ULTRAMAN_JACK_HELMET, or any sneaking use, flags ultra_bracelet on the chest stack
 * and calls m_41774_(1) on this stack. A non-sneaking use plays the ultra_cross player animation
 * and right away sets a cooldown of 10 and bracelet_cd6 = 800 on the boots. It then queues server
 * work that later fires an UltraLanceProjectile from just below eye height and consumes the stack.
 * Dropping is gated by UltraSparkItem.canDropWhileNotCooling.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.entity.projectile.UltraLanceProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.renderer.UltraLanceItemRenderer;
import net.elrenor.network.Skill;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class UltraLanceItem extends SwordItem implements GeoItem {
    /**
     * Per-instance GeckoLib cache, handed back unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public UltraLanceItem() {
        // The inline Tier returns only constants plus the ingredient from Ingredient.m_151265_().
        // SwordItem mixes them with the 3 and -1.9f passed after it, so both sides set the
        // weapon's stats.
        super(new Tier() {
            @Override
            public int m_6609_()
            {
                return 0;
            }

            @Override
            public float m_6624_()
            {
                return 8F;
            }

            @Override
            public float m_6631_()
            {
                return 26F;
            }

            @Override
            public int m_6604_()
            {
                return 3;
            }

            @Override
            public int m_6601_()
            {
                return 0;
            }

            @Override
            public Ingredient m_6282_()
            {
                return Ingredient.m_151265_();
            }
        }, 3, -1.9f, new Item.Properties());
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        super.initializeClient(consumer);
        consumer.accept(new IClientItemExtensions() {

            // Built once per extension object and reused for every getCustomRenderer call.
            private final BlockEntityWithoutLevelRenderer renderer = new UltraLanceItemRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return this.renderer;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, world, list, flag);
        // The key is derived from m_5524_(), so it follows this item's own id rather than a fixed
        // string.
        list.add(Component.m_237115_(this.m_5524_() + ".tooltip"));
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        // Applies to any slot holding the stack; non-player entities leave at once.
        if (!(entity instanceof Player)) return;
        Player player = (Player) entity;

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);

        // Any helmet other than the registered one, including none, removes the lance on every
        // tick until the stack is gone.
        if (helmet.m_41720_() != THIPModItems.ULTRAMAN_JACK_HELMET.get()) {
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // super's result is computed first and returned unchanged from both branches.
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, player, hand);
        ItemStack itemstack = player.m_21120_(hand);
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);

        // Sneaking hands the weapon back: the chest is flagged if present, then this stack is
        // consumed.
        if (player.m_6144_()) {
            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);
        }
        else {
            // 아이템 발사 로직 구현
            helmet.m_41784_().m_128459_("level");
            SetupAnimations.setPlayAnimation(player, "ultra_cross", true);
            // Delayed by 8 through queueServerWork, so the spawn and the consumption happen after
            // the animation has begun. The lambda keeps references to world, player and this
            // stack.
            THIPMod.queueServerWork(8, () -> {
                UltraLanceProjectile projectile = Skill.<UltraLanceProjectile>spawnCustomProjectile(THIPModEntities.ULTRA_LANCE.get(), world, player, 1000, 1, (byte) 1, p -> {});
                // Read when the queued work runs, so the lance flies where the player is looking
                // then, starting 0.2 below eye height.
                Vec3 lookVec = player.m_20154_();
                projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
                projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2f, 0.0f);
                world.m_7967_(projectile);
                itemstack.m_41774_(1);
            });
            // Set at click time rather than inside the lambda. Each throw overwrites bracelet_cd6
            // with 800 instead of adding to it.
            player.m_36335_().m_41524_(itemstack.m_41720_(), 10);
            feet.m_41784_().m_128347_("bracelet_cd6", 800);
        }


        return ar;
    }

    /**
     * Always STOP, so no item animation ever plays from this controller.
     */
    private PlayState predicate(AnimationState event) {
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        // Forge allows the drop only on true, so this stack's drop depends on
        // UltraSparkItem.canDropWhileNotCooling alone.
        return UltraSparkItem.canDropWhileNotCooling(item, player);
    }
}
