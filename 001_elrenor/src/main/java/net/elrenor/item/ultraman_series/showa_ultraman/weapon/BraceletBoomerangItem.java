/*
 * Throwable bracelet boomerang weapon, tied to the ULTRAMAN_JACK_HELMET: any copy held without
 * that helmet worn is shrunk every tick. Using it while sneaking marks the chest armor with
 * "ultra_bracelet" and consumes the held item. Using it otherwise takes one from the inventory on
 * the server, fires a SmallModelProjectile along the look direction, and writes an 800 cooldown
 * into the boots' NBT. Dropping it is governed by UltraSparkItem.canDropWhileNotCooling.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.weapon;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.elrenor.entity.projectile.SmallModelProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.Skill;

public class BraceletBoomerangItem extends AxeItem {
    public BraceletBoomerangItem() {
        // Custom tier with an empty repair ingredient; the constructor adds attack bonus 1 and
        // attack speed modifier -2 on top of it.
        super(new Tier() {
            @Override public int m_6609_() { return 0; }
            @Override public float m_6624_() { return 8F; }
            @Override public float m_6631_() { return 26F; }
            @Override public int m_6604_() { return 3; }
            @Override public int m_6601_() { return 0; }
            @Override public Ingredient m_6282_() { return Ingredient.m_151265_(); }
        }, 1, -2f, new Item.Properties());
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        list.add(Component.m_237115_("item.thip.ultra_lance.tooltip"));
    }

    @Override
    public void m_6883_(ItemStack itemstack, Level level, Entity entity, int slot, boolean selected) {
        // There is no side check, so the shrink runs on both client and server every tick the
        // stack sits in a player's inventory.
        if(entity instanceof Player player) {

            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);

            if (head.m_41720_() != THIPModItems.ULTRAMAN_JACK_HELMET.get()) {
                itemstack.m_41774_(1);
            }

        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        InteractionResultHolder<ItemStack> superResult = super.m_7203_(world, player, hand);
        ItemStack itemstack = player.m_21120_(hand);
        ItemStack headItem = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestItem = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack feetItem = player.m_6844_(EquipmentSlot.FEET);

        // Sneak-use stores the bracelet on the chest armor, if any is worn, and consumes the held
        // stack even when no chest armor is worn.
        if(player.m_6144_()){
            if (!chestItem.m_41619_()) chestItem.m_41784_().m_128379_("ultra_bracelet", true);
            itemstack.m_41774_(1);
        }else {
            headItem.m_41784_().m_128459_("level");

            if (!world.f_46443_) {
                // Removes at most one matching item from the whole inventory, which stands in for
                // the thrown boomerang.
                player.m_150109_().m_36022_(stack -> stack.m_150930_(itemstack.m_41720_()), 1, player.f_36095_.m_39730_());

                SmallModelProjectile projectile = Skill.spawnCustomProjectile(
                        (EntityType<SmallModelProjectile>) THIPModEntities.SMALL_MODEL.get(),
                        world, player, 1000f, 1, (byte) 1,
                        smallModel -> smallModel.m_20088_().m_135381_(SmallModelProjectile.MODEL, "BraceletBoomerang")
                );

                Vec3 look = player.m_20154_();
                // Launched from slightly below eye height at speed 1.5 with inaccuracy 1.0.
                projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.2, player.m_20189_());
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.5F, 1.0F);
                world.m_7967_(projectile);
            }
            // Written on both sides after a throw, even though only the server spawns the
            // projectile.
            feetItem.m_41784_().m_128347_("bracelet_cd8", 800.0D);
        }

        // The result comes from the parent's use, so this method's own actions do not change what
        // the caller sees.
        return superResult;
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack stack, Player player) {
        return UltraSparkItem.canDropWhileNotCooling(stack, player);
    }
}
