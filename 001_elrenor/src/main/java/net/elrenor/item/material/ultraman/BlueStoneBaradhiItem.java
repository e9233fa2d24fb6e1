/*
 * A single-use item that works on the server: it strikes every Antlar within ten blocks of the
 * user with heavy damage and an explosion at each one's position, then uses up one item from the
 * held stack.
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
        super(new Item.Properties()
                .m_41487_(1)
        );
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // On the client the use passes with no effect, so damage, explosions and consumption
        // happen only on the server.
        if (world.f_46443_) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }

        ItemStack stack = player.m_21120_(hand);
        double radius = 10.0; // 搜索范围为10格
        // The search box is the player's own bounding box grown by 10 on each side, so a player
        // 0.6 wide searches a box about 20.6 wide.
        AABB area = player.m_20191_().m_82400_(radius);
        List<Antlar> targets = world.m_45976_(Antlar.class, area);
        for (Antlar target : targets) {
            target.m_6469_(world.m_269111_().m_269264_(), 9000.0F);
            // When the config flag is on, the explosion uses TNT interaction; when it is off, it
            // uses NONE, which leaves blocks intact.
            Level.ExplosionInteraction mode = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
            world.m_254849_(player, target.m_20185_(), target.m_20186_(), target.m_20189_(), 3.0F, mode);
        }
        // One item is used up even when no Antlar was found.
        stack.m_41774_(1);
        return InteractionResultHolder.m_19092_(stack, false);
    }
}
