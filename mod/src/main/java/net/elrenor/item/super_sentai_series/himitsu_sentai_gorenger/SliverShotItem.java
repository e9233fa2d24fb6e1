/*
 * Handheld shooter: each use plays a sound on the non-client side and spawns a SmallProjectile
 * through Skill.spawnCustomProjectile with the "Anesthesia" ability. The projectile is placed
 * beside the player's eye, sent along the look vector, and the item gets 30 through m_41524_. Its
 * inventory tick removes the stack on the server whenever GORANGER_HELMET is not worn.
 */
package net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class SliverShotItem extends Item {

	public SliverShotItem() {
		super(new Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		if (!level.m_5776_()) {
			// The sound is looked up by name in Forge's registry on every use and played at the
			// player's position with volume and pitch 1.0.
			level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
					ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
					SoundSource.PLAYERS, 1.0F, 1.0F);
		}

		// 50.0F, 1 and (byte) 0 go to the helper unchanged; the callback writes the ability string
		// into the projectile's SmallProjectile.ABILITY data.
		SmallProjectile projectile = Skill.spawnCustomProjectile(THIPModEntities.SMALL.get(), level, player, 50.0F, 1, (byte) 0, proj -> {
			proj.m_20088_().m_135381_(SmallProjectile.ABILITY, "Anesthesia");
		});

		// 発射位置の補正（右手の位置）
		Vec3 eye = player.m_146892_();
		Vec3 look = player.m_20154_();
		Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();

		// 右手の位置を計算（目線から右に0.3ブロック、少し下にオフセット）
		Vec3 handOffset = right.m_82490_(0.3).m_82520_(0, -0.3, 0);
		Vec3 pos = eye.m_82549_(handOffset);
		// Set after the helper returns, so it replaces any position the helper gave the
		// projectile.
		projectile.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);

		// 発射方向（視線方向）
		projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.0F, 1.0F);
		// The projectile is added to the level only after its position and direction are set.
		level.m_7967_(projectile);

		// プレイヤーのCDを設定
		player.m_36335_().m_41524_(this, 30); // 30ティック = 1.5秒
		return InteractionResultHolder.m_19090_(player.m_21120_(hand));
	}

	@Override
	public void m_6883_(ItemStack stack, Level level, Entity entityIn, int itemSlot, boolean isSelected) {
		super.m_6883_(stack, level, entityIn, itemSlot, isSelected);

		if (!(entityIn instanceof Player player)) {
			return;
		}

		// クライアントでは処理を行わない（サーバーのみで処理）
		if (level.f_46443_) {
			return;
		}

		ItemStack head = player.m_6844_(EquipmentSlot.HEAD);

		// ゴレンジャーのヘルメットを装着していない時は消える
		if (head.m_41720_() == THIPModItems.GORANGER_HELMET.get()) {
		} else {
			// The empty branch above keeps the stack; any other helmet, or none, leads to
			// m_41774_(1) on every server tick.
			stack.m_41774_(1);
		}

	}
}
