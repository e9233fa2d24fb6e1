/*
 * Fires one SmallProjectile whose ABILITY entry is set to "Anesthesia", launched along the
 * player's look from a point beside and below the eyes, and registers this item with 30 on the
 * player's m_36335_ object. A separate per-tick check removes the stack whenever the head slot
 * lacks GORANGER_HELMET.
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
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        // The arrow sound plays only when m_5776_ reports false; the projectile is still created
        // and added either way.
        if (!world.m_5776_()) {
            world.m_6263_((Player) null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
                    SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // The initializer writes "Anesthesia" into the projectile's ABILITY entry before it is
        // repositioned below.
        SmallProjectile projectile = Skill.spawnCustomProjectile((EntityType<SmallProjectile>) THIPModEntities.SMALL.get(), world, entity, 50.0f, 1, (byte) 0, p -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "Anesthesia"));

        Vec3 eyePos = entity.m_146892_();
        Vec3 lookVec = entity.m_20154_();
        // The side axis comes from the look vector and the up axis (0, 1, 0); the start point is
        // 0.3 along it and 0.3 lower, so eyes at y = 65.62 give 65.32.
        Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();

        Vec3 handOffset = rightVec.m_82490_(0.3)
                .m_82520_(0, -0.3, 0);

        Vec3 handPos = eyePos.m_82549_(handOffset);

        projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);
        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0F, 1.0F);

        world.m_7967_(projectile);
        entity.m_36335_().m_41524_(this, 30);

        return InteractionResultHolder.m_19090_(entity.m_21120_(hand));
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, world, entity, slot, selected);
        if (entity instanceof Player player) {
            // When world.f_46443_ is false and the head slot holds anything but GORANGER_HELMET,
            // each call shrinks the stack by one, so the weapon goes once the helmet is off.
            if (!world.f_46443_) {
                ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
                if (head.m_41720_() == THIPModItems.GORANGER_HELMET.get()) {
                    return;
                }
                stack.m_41774_(1);
            }
        }
    }

}
