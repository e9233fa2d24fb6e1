/*
 * Defines a single-use item. On use, it collects every entity in an area derived from the player
 * with the value 10.0, sorts them by m_20238_ against the player's m_20182_ value, and hits each
 * Antlar among them with 9000 damage. When world.m_5776_() is false, it also sets off an explosion
 * of power 3 at each such Antlar. m_41774_(1) is then applied to the held stack whether or not
 * anything was found.
 */
package net.elrenor.item.ultraman_series.material.ultraman;

import java.util.Comparator;
import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.ultraman.Antlar;
import net.elrenor.init.THIPModTabs;

public class BlueStoneBaradhiItem extends Item {

	public BlueStoneBaradhiItem() {
		super(new Item.Properties().m_41491_(THIPModTabs.TAB_MATERIAL).m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        AABB area = player.m_20191_().m_82400_(10.0D);
        Vec3 playerPos = player.m_20182_();

        // The predicate accepts every entity. Only the instanceof check below filters the list, so
        // the sort only changes the order in which Antlar targets are hit.
        List<Entity> targets = world.m_6443_(Entity.class, area, e -> true)
            .stream()
            .sorted(Comparator.comparingDouble(e -> e.m_20238_(playerPos)))
            .toList();

        for (Entity target : targets) {
            if (target instanceof Antlar) {
                target.m_6469_(DamageSource.f_19318_, 9000.0F);

                // The explosion is skipped when m_5776_ is true, while the damage above is applied
                // on both sides.
                if (!world.m_5776_()) {
                    // The PROJECTILE_EXPLOSION config value picks DESTROY or NONE for the blast,
                    // and null is passed as the explosion's entity.
                    Explosion.BlockInteraction blockInteraction = THIPConfigure.PROJECTILE_EXPLOSION.get()
                        ? Explosion.BlockInteraction.DESTROY
                        : Explosion.BlockInteraction.NONE;

                    world.m_46511_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), 3.0F, blockInteraction);
                }
            }
        }

        ItemStack stack = player.m_21120_(hand);
        stack.m_41774_(1);

        // Every path returns m_19090_, so the item reports the same result even when no Antlar was
        // in range.
        return InteractionResultHolder.m_19090_(stack);
    }
}
