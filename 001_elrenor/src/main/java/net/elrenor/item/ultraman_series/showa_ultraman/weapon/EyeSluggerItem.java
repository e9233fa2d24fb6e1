/*
 * Eye Slugger weapon tied to the ULTRASEVEN_HELMET. The helmet's "eyeSlugger" flag tracks whether
 * the slugger is on the head: it is cleared when the item is held or thrown and set when it is not
 * held or returnToPlayer gives it back. Throwing is gated by "enh_cd1" in the boots' NBT and
 * styles the projectile by helmet level. Melee hits add extra damage depending on the helmet level
 * and the target type. Held copies vanish on the server when the helmet is not worn.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
            @Override public int m_6609_() { return 0; }
            @Override public float m_6624_() { return 9f; }
            @Override public float m_6631_() { return 26f; }
            @Override public int m_6604_() { return 4; }
            @Override public int m_6601_() { return 0; }
            @Override public Ingredient m_6282_() { return Ingredient.m_151265_(); }
        }, 1, -2f, new Item.Properties());
    }

    /**
     * Runs only on the server. It gives the player a fresh slugger, or drops it at the player if
     * the inventory is full, and marks a worn helmet as holding the slugger again.
     */
    public static void returnToPlayer(Player player) {
        if (player == null || player.m_9236_().f_46443_) return;

        ItemStack slugger = new ItemStack(THIPModItems.EYE_SLUGGER.get());

        if(!player.m_150109_().m_36054_(slugger)) {
            player.m_36176_(slugger, false);
        }

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        if (!helmet.m_41619_()) helmet.m_41784_().m_128379_("eyeSlugger", true);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        ItemStack headItem = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack feetItem = player.m_6844_(EquipmentSlot.FEET);
        // Read before the cooldown check so the projectile setup lambda can style the projectile
        // by this level.
        double level = headItem.m_41784_().m_128459_("level");

        // A throw is allowed only once the boots' enh_cd1 is at or below zero; the item cooldown
        // and enh_cd1 are then both set to 600, which is 30 seconds at 20 ticks per second.
        if(feetItem.m_41784_().m_128459_("enh_cd1") <= 0) {
            player.m_36335_().m_41524_(itemstack.m_41720_(), 600);

            if (!world.f_46443_) {
                player.m_150109_().m_36022_(stack -> stack.m_150930_(itemstack.m_41720_()), 1, player.f_36095_.m_39730_());
                headItem.m_41784_().m_128379_("eyeSlugger", false);

                SmallModelProjectile projectile = Skill.spawnCustomProjectile(
                        (EntityType<SmallModelProjectile>) THIPModEntities.SMALL_MODEL.get(),
                        world, player, 1000f, 1, (byte) 0, smallModel -> {
                            smallModel.m_20088_().m_135381_(SmallModelProjectile.MODEL, "EyeSlugger");
                            // Level 1 gives the blue layer, and level 2 gives the blue layer plus
                            // LEVEL 2; any other level keeps the default model.
                            if (level == 1 || level == 2) {
                                smallModel.m_20088_().m_135381_(SmallModelProjectile.LAYER, "Blue");
                                if (level == 2) {
                                    smallModel.m_20088_().m_135381_(SmallModelProjectile.LEVEL, 2);
                                }
                            }
                        }
                );
                Vec3 look = player.m_20154_();
                projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
                // Thrown at speed 2 with zero inaccuracy, from slightly below eye height.
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2F, 0.0F);
                world.m_7967_(projectile);
            }
            feetItem.m_41784_().m_128347_("enh_cd1", 600.0D);
        }

        // Reports success on the client side whether or not the throw happened.
        return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
    }

    @Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        boolean retval = super.m_7579_(itemstack, entity, sourceentity);
        Level level = sourceentity.m_9236_();

        // A helmet level of exactly -1 adds 8000 damage to any target except a Pandon whose layer
        // is 1. At other levels, only a StarBemGyeron takes an extra 500. Both hits are attributed
        // to the attacker.
        if (sourceentity.m_6844_(EquipmentSlot.HEAD).m_41784_().m_128459_("level") == -1) {
            if (!(entity instanceof Pandon pandon) || pandon.m_20088_().m_135370_(Pandon.layer) != 1) {
                entity.m_6469_(new DamageSource(
                        level.m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(DamageTypes.f_268724_), sourceentity), 8000);
            }
        } else if(entity instanceof StarBemGyeron starBemGyeron) {
            starBemGyeron.m_6469_(new DamageSource(
                    level.m_9598_()
                            .m_175515_(Registries.f_268580_)
                            .m_246971_(DamageTypes.f_268724_), sourceentity), 500);
        }

        return retval;
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);

        if(entity instanceof Player player) {
            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);

            // Either hand counts as holding.
            boolean isHoldingItem = player.m_21205_().m_150930_(itemstack.m_41720_())
                    || player.m_21206_().m_150930_(itemstack.m_41720_());

            // Holding clears the helmet flag and not holding sets it. Each write happens only when
            // the flag actually changes, and it runs on both sides before the client returns.
            if (isHoldingItem) {
                if (!head.m_41619_() && head.m_41784_().m_128471_("eyeSlugger")) {
                    head.m_41784_().m_128379_("eyeSlugger", false);
                }
            }else {
                if (!head.m_41619_() && !head.m_41784_().m_128471_("eyeSlugger")) {
                    head.m_41784_().m_128379_("eyeSlugger", true);
                }
            }

            if (world.f_46443_) return;

            // On the server, any copy in the inventory of a player not wearing the
            // ULTRASEVEN_HELMET is shrunk by one each tick.
            if (head.m_41720_() == THIPModItems.ULTRASEVEN_HELMET.get()) {
                return;
            }
            itemstack.m_41774_(1);
        }
    }
}
