/*
 * Holds a sword-type item, also a GeckoLib animatable, that stays with the player only while a
 * ULTRAMAN_JACK_HELMET is worn and otherwise turns back into the bracelet by flagging the chest
 * piece and calling m_41774_(1). Each use takes one of four paths in a fixed order: the m_6144_
 * path reverts the item, the "ultra_super_beam" tag path fires a volley of ten LargeProjectiles,
 * the "flash" tag path fires one UltraSparkProjectile, and the default path binds nearby mobs and
 * sets "flash" so the next use fires. Timed values such as "bracelet_cd3" to "bracelet_cd5" are
 * written onto the feet-slot stack's tag, not onto this item.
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
	
	/**
	 * GeckoLib instance cache created once per item instance and returned by
	 * getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	
	public UltraSparkItem() {
		// The anonymous Tier returns only fixed constants and the Ingredient.m_151265_() result;
		// no tier state is kept.
		super(new Tier() {
			public int m_6609_() {
				return 0;
			}

			public float m_6624_() {
				return 8f;
			}

			public float m_6631_() {
				return 16f;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 0;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -1.5f, new Item.Properties());
	}
	
	/**
	 * Queries the same m_36335_() tracker that m_7203_ loads with 30 or 10 on use, so a drop is
	 * refused while that entry for this item is active.
	 */
	public static boolean canDropWhileNotCooling(ItemStack stack, Player player) {
	    Item item = stack.m_41720_();
	    boolean cooling = player.m_36335_().m_41519_(item);

	    return !cooling;
	}
	
	/**
     * 클라이언트에서 이 아이템의 커스텀 렌더러를 초기화하는 부분입니다.
     */
	@Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
      super.initializeClient(consumer);
      consumer.accept(new IClientItemExtensions() {
         // One renderer instance is built per extension object and handed back on every
         // getCustomRenderer call.
         private final BlockEntityWithoutLevelRenderer renderer = new UltraSparkItemRenderer();
         public BlockEntityWithoutLevelRenderer getCustomRenderer() {
            return renderer;
         }
      });
    }
	
	/**
	 * 아이템에 마우스를 올렸을 때 나타나는 툴팁 부분입니다.
	 */
	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> list, TooltipFlag tooltipFlag) {
		super.m_7373_(stack, level, list, tooltipFlag);
		list.add(Component.m_237115_("item.thip.ultra_lance.tooltip"));
	}

	@SuppressWarnings("resource")
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		if(!(entity instanceof Player))
			return;

		Player player = (Player) entity;
		
		
		ItemStack helmetSlot = player.m_6844_(EquipmentSlot.HEAD);
		ItemStack feetSlot = player.m_6844_(EquipmentSlot.FEET);

		CompoundTag tag = itemstack.m_41784_();

		// 잭 헬멧을 쓰고 있지 않으면 브레이슬릿으로 되돌린다
		if(!(helmetSlot.m_41720_() == THIPModItems.ULTRAMAN_JACK_HELMET.get())) {
			ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
			// The chest flag is written only when the chest slot is not m_41619_(); the
			// m_41774_(1) call on this stack happens either way.
			if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
			itemstack.m_41774_(1);
		}
		else if(!(tag.m_128471_("ultra_super_beam")))
			feetSlot.m_41784_().m_128347_("bracelet_cd5", 900d);
		}

	
	/**
	 * 아이템을 우클릭했을 때 작용하는 부분입니다.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		// The super result is returned unchanged at the end, whichever branch ran.
		InteractionResultHolder<ItemStack> result = super.m_7203_(level, player, hand);
		ItemStack item = player.m_21120_(hand);
		ItemStack helmetSlot = player.m_6844_(EquipmentSlot.HEAD);
		ItemStack chestSlot = player.m_6844_(EquipmentSlot.CHEST);
		ItemStack feetSlot = player.m_6844_(EquipmentSlot.FEET);
		
		CompoundTag tag = item.m_41784_();
		
		// Read once here and captured by the delayed lambdas, so a later change to the helmet's
		// "level" does not affect shots already queued.
		double levels = helmetSlot.m_41784_().m_128459_("level");
		// Checked before the tag branches, so the m_6144_ path always wins, even when
		// "ultra_super_beam" or "flash" is set.
		if(player.m_6144_()) {
			if (!chestSlot.m_41619_()) chestSlot.m_41784_().m_128379_("ultra_bracelet", true);
			item.m_41774_(1);
		}
		else if(tag.m_128471_("ultra_super_beam")) {
			SetupAnimations.setPlayAnimation(player, "ultra_super_beam", false);
			for (int i = 0; i < 10; i++) {
				final boolean isLast = i == 9;
				// Delays run 0, 2, 4 up to 18 for i from 0 to 9; each lambda spawns and aims its
				// own projectile from the player's position and look vector at that moment.
				THIPMod.queueServerWork(i * 2, () -> {
					LargeProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.LARGE.get(), level, player, 200f, 1, (byte) 0, p -> {
						p.m_20088_().m_135381_(LargeProjectile.ABILITY, "UltraSuperBeam");
						p.m_20088_().m_135381_(LargeProjectile.INVULNERABLE, true);
                        // Only a helmet "level" of exactly 2.0 raises the projectile LEVEL to 3;
                        // other values leave the projectile's own LEVEL unchanged.
                        if(levels == 2d)
                        	p.m_20088_().m_135381_(LargeProjectile.LEVEL, 3);

						// Only the tenth shot, queued at delay 18, gets BANG set.
						if (isLast)
							p.m_20088_().m_135381_(LargeProjectile.BANG, true);
                    });
                    Vec3 lookVec = player.m_20154_();
                    projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
                    projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2f, 0f);
                    level.m_7967_(projectile);
				});
			}
			// Queued at 20, after the last shot at 18, so the item is reverted only once the whole
			// volley is out; chestSlot and item are the stacks captured at click time.
			THIPMod.queueServerWork(20, () -> {
				if (!chestSlot.m_41619_()) chestSlot.m_41784_().m_128379_("ultra_bracelet", true);
				item.m_41774_(1);
			});
		    player.m_36335_().m_41524_(item.m_41720_(), 30);
			feetSlot.m_41784_().m_128347_("bracelet_cd3", 1000d);
		}
		else if(tag.m_128471_("flash")) {
			SetupAnimations.setPlayAnimation(player, "ultra_cross", true);
			// Delay 9-1, that is 8; the nested delay of 2 below writes "bracelet_cd4" at 10 in
			// total, after the projectile has spawned and the item has been reduced.
			THIPMod.queueServerWork(9-1, () -> {
				UltraSparkProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.ULTRA_SPARK.get(), level, player, 1500f, 1, (byte) 1, p -> {
                });
				Vec3 lookVec = player.m_20154_();
                projectile.m_6034_(player.m_20185_(), player.m_20188_()-0.2, player.m_20189_());
                projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2f, 0f);
                level.m_7967_(projectile);
				item.m_41774_(1);
				THIPMod.queueServerWork(2, () -> {
					feetSlot.m_41784_().m_128347_("bracelet_cd4", 1000d);
				});
			});
            player.m_36335_().m_41524_(item.m_41720_(), 10);
		}
		else {
			// 주변 생명체를 속박하고 다음 사용 시 광선을 쏘도록 표시한다
			AABB area = player.m_20191_().m_82400_(4.0);
            // The 4.0 given to m_82400_ sets how far the search box reaches around the player; the
            // filter keeps the user out of the list.
            List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area, e -> e != player);

            for (LivingEntity target : entities) {
            	double footY = target.m_20191_().m_82399_().f_82480_;
            	for (int i = 0; i < 5; i++) {
                    // Five particles with zero velocity are placed at the same point per target,
                    // and this runs whether or not level.f_46443_ is set.
                    level.m_7106_(ParticleTypes.f_123747_, target.m_20185_(), footY, target.m_20189_(), 0, 0, 0);
			    }
                // The bind effect, 30 long at amplifier 0, is applied only when level.f_46443_ is
                // false.
                if (!level.f_46443_) {
                    target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 30, 0));
                }
            }
            
            // Setting "flash" sends the next use down the flash branch, which consumes the item.
            tag.m_128379_("flash", true);
            feetSlot.m_41784_().m_128347_("bracelet_cd5", 900d);
		}
		
		return result;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}
	
	@Override
	public boolean onDroppedByPlayer(ItemStack item, Player player) {
		// Drop is refused by the same m_36335_() check as canDropWhileNotCooling.
		return canDropWhileNotCooling(item, player);
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
