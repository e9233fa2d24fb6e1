/*
 * Throwable weapon tied to ULTRASEVEN_HELMET: use throws a SMALL_MODEL projectile drawn as
 * EyeSlugger and styled by the helmet level, gated by the boots' enh_cd1 cooldown. The helmet's
 * eyeSlugger flag tracks whether the weapon is out: it is cleared while the weapon is held or
 * thrown, and set again when it is in neither hand or when returnToPlayer hands back a fresh
 * stack. Hits add extra damage to certain entities depending on the helmet level.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.entity.ultraseven.Pandon;
import net.elrenor.entity.ultraseven.StarBemGyeron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class EyeSluggerItem extends AxeItem {
	public EyeSluggerItem() {
		super(new Tier() {
			public int m_6609_() {
				return 0;
			}

			public float m_6624_() {
				return 9f;
			}

			public float m_6631_() {
				return 26;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 0;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 1f, -2f, new Item.Properties());
	}

	/**
	 * Acts only for a non-null player when world.f_46443_ is false; a new stack goes to m_36054_
	 * and is passed to m_36176_ when that returns false, then the helmet flag is set back to true.
	 */
	public static void returnToPlayer(Player player) {
    if (player == null || player.m_9236_().f_46443_)
      return;
    ItemStack slugger = new ItemStack(THIPModItems.EYE_SLUGGER.get());
    if (!player.m_150109_().m_36054_(slugger))
      player.m_36176_(slugger, false);
    ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
		if (!helmet.m_41619_()) helmet.m_41784_().m_128379_("eyeSlugger", true);
  }

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
		ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
		// Read before the lambda so the projectile setup can capture it.
		double levels = helmet.m_41784_().m_128459_("level");
		// Zero or below means ready; firing sets both the item cooldown and enh_cd1 to 600.
		if (feet.m_41784_().m_128459_("enh_cd1") <= 0) {
			player.m_36335_().m_41524_(itemstack.m_41720_(), 600);
      if(!world.f_46443_){
        player.m_150109_().m_36022_(p -> p.m_150930_(itemstack.m_41720_()), 1, player.f_36095_.m_39730_());
				helmet.m_41784_().m_128379_("eyeSlugger", false);
        var projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL_MODEL.get(), world, player, 1000, 1, (byte) 0,
				p -> {
				p.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
					// Level 1 gives the Blue layer and level 2 gives Blue plus LEVEL 2; any other
					// level keeps the default look.
					if (levels == 1 || levels == 2){
						p.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
						if (levels == 2)
							p.m_20088_().m_135381_(SmallModelProjectile.LEVEL, 2);
					}
				});
        Vec3 lookVec = player.m_20154_();
        projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2f, 0);
        world.m_7967_(projectile);
      }
			feet.m_41784_().m_128347_("enh_cd1", 600);
		}
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		Level world = sourceentity.m_9236_();
		double helmetLevel = sourceentity.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128459_("level");
		// Level -1 adds 600 damage to any target except a Pandon whose layer value is 1; other
		// levels add 500 only against StarBemGyeron, and the superclass result is returned in
		// every case.
		if (helmetLevel == -1) {
			if (!((entity instanceof Pandon pandon) && pandon.m_20088_().m_135370_(Pandon.layer) == 1))
				entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_), sourceentity), 600);
		} else if (entity instanceof StarBemGyeron starBemGyeron) {
			starBemGyeron.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_), sourceentity), 500);
		}
		return retval;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		if (!(entity instanceof Player player)) return;
			ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
			ItemStack mainHand = player.m_21205_();
			ItemStack offHand = player.m_21206_();
			boolean isHoldingItem = mainHand.m_150930_(itemstack.m_41720_()) || offHand.m_150930_(itemstack.m_41720_());
			// The flag is written only when it differs: false while either hand holds this item,
			// true otherwise, and this part runs on both sides.
			if (isHoldingItem) {
				if (!helmet.m_41619_() && helmet.m_41784_().m_128471_("eyeSlugger"))
					helmet.m_41784_().m_128379_("eyeSlugger", false);
			} else {
				if (!helmet.m_41619_() && !helmet.m_41784_().m_128471_("eyeSlugger"))
					helmet.m_41784_().m_128379_("eyeSlugger", true);
			}
			// Removal by helmet type happens only when world.f_46443_ is false.
			if (world.f_46443_) return;
			if (!(helmet.m_41720_() == THIPModItems.ULTRASEVEN_HELMET.get()))
				itemstack.m_41774_(1);
	}
}
