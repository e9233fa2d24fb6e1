/*
 * Single-stack item that, on the server, damages and blows up each Antlar near the player and then
 * consumes one item. On the client it returns m_19098_ with the held stack and changes nothing.
 */
package net.elrenor.item.material.ultraman;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.ultraman.Antlar;

public class BlueStoneBaradhiItem extends Item {

    public BlueStoneBaradhiItem() {
        super(new Properties().m_41487_(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        if (!world.f_46443_) {
            ItemStack stack = player.m_21120_(hand);
            // The search box is built from the player's own box and this range, and every Antlar
            // inside it is collected.
            double range = 10;
            AABB box = player.m_20191_().m_82400_(range);
            List<Antlar> entities = world.m_45976_(Antlar.class, box);

            for (Antlar mob : entities) {
                // Each mob takes 9_000 damage from the m_269264_ source, then an explosion of
                // power 3 at its position.
                mob.m_6469_(world.m_269111_().m_269264_(), 9_000f);

                // The config is read once per mob: true gives the blast TNT interaction, false
                // gives NONE.
                Level.ExplosionInteraction explosionMode = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
                world.m_254849_(player, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), 3f, explosionMode);
            }

            // Runs even when the list is empty, so using the item with no Antlar in range still
            // spends it.
            stack.m_41774_(1);
            return InteractionResultHolder.m_19092_(stack, false);
        }
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }
}
