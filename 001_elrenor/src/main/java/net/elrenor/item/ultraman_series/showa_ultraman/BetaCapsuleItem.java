/*
 * Implements a one-stack transformation capsule whose NBT level sets its rarity, its tooltip and
 * the strength of the armor set it grants. When m_7203_ runs, the capsule sets cooldowns and
 * starts an animation. On the server only, it then queues two delayed steps. At 15 ticks it plays
 * a sound, sends a light-tunnel packet, equips the armor, sets the energy attribute and marks the
 * player invisible. At 20 ticks it equips the armor again and restores full health. The capsule
 * stays in the grid after crafting, and the nested NBTEvents listener trims every capsule's tag to
 * its level alone when a crafting menu opens on the server.
 */
package net.elrenor.item.ultraman_series.showa_ultraman;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.client.LightTunnelEffectController;
import net.elrenor.client.SetupAnimations;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.packet.LightTunnelEffectPacket;

public class BetaCapsuleItem extends Item {

    public static final String TAG_LEVEL = "BetaCapsuleLevel";

    public BetaCapsuleItem() {
        super(new Item.Properties().m_41487_(1));
    }

    /**
     * Writes TAG_LEVEL as an int. The readers below treat a missing tag as level 0.
     */
    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.BETA_CAPSULE.get());
        stack.m_41784_().m_128405_(TAG_LEVEL, level);
        return stack;
    }

    // Replaces the stack's tag with one holding only the capsule level.
    private static void cleanNBT(ItemStack stack) {
        CompoundTag oldTag = stack.m_41783_();
        int betaLevel = oldTag == null ? 0 : oldTag.m_128451_(TAG_LEVEL);

        CompoundTag newTag = new CompoundTag();
        newTag.m_128405_(TAG_LEVEL, betaLevel);

        stack.m_41751_(newTag);
    }


    /**
     * Puts a cooldown of the given length on other "thip" items the player holds. The stack in
     * slot 0 of the one-click henshin handler is skipped in the loop and handled once afterwards.
     * If the capability is absent, stacks keeps its initial value, and the empty check skips it.
     */
    public static void addCooldownToThipItems(Player player, ItemStack currentItem, int ticks) {
        THIPModVariables.PlayerVariables playerVars = player.getCapability(
                THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
        ItemStack stacks = ItemStack.f_41583_;
        if (playerVars != null) {
            stacks = playerVars.one_click_henshin_gui_item.getStackInSlot(0);
        }
        // Stacks are compared by identity (==), not by contents, so an identical copy elsewhere in
        // the inventory still gets the cooldown.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41619_()) continue;
            if (stack == currentItem) continue;
            if (stack == stacks) continue;
            addCooldownIfThip(player, stack, ticks);
        }
        // The handler stack is checked separately because it is held in the capability, not in the
        // inventory list walked above.
        if (!stacks.m_41619_() && stacks != currentItem) {
            addCooldownIfThip(player, stacks, ticks);
        }
    }

    private static void addCooldownIfThip(Player player, ItemStack stack, int ticks) {
        // Only items registered under the "thip" namespace qualify. Vanilla items and items from
        // other mods return here untouched.
        String modId = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135827_();
        if (!"thip".equals(modId)) {
            return;
        }
        // Items the tracker already reports through m_41519_ are left alone, so a running cooldown
        // is not replaced by this shorter one.
        if (player.m_36335_().m_41519_(stack.m_41720_())) {
            return;
        }
        player.m_36335_().m_41524_(stack.m_41720_(), ticks);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }
    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
        // Returns a one-count copy of the input, so the capsule and its tag are left in the grid
        // after crafting.
        ItemStack remaining = itemstack.m_41777_();
        remaining.m_41764_(1);
        return remaining;
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
        super.m_7373_(itemstack, level, list, flag);
        CompoundTag tag = itemstack.m_41783_();
        // A stack with no tag shows level 0.
        int betaLevel = tag == null ? 0 : tag.m_128451_(TAG_LEVEL);
        list.add(Component.m_237110_("item.thip.level.tooltip", betaLevel));
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        int level = stack.m_41784_().m_128451_(TAG_LEVEL);
        Rarity rarity;
        // Worked mapping: levels 0 and 1, and any negative level, give COMMON. Level 2 gives
        // UNCOMMON, level 3 gives RARE, and 4 or 5 gives EPIC.
        switch (level) {
            case 2:
                rarity = Rarity.UNCOMMON;
                break;

            case 3:
                rarity = Rarity.RARE;
                break;

            default:
                if (level >= 4) {
                    rarity = Rarity.EPIC;
                } else {
                    rarity = Rarity.COMMON;
                }
                break;
        }

        return rarity;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        THIPModVariables.PlayerVariables playerVariables =
                entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new THIPModVariables.PlayerVariables());
        // If any of the three invisibility flags is set, the held stack is returned and nothing
        // else runs. A player without the capability is tested against a fresh default set of
        // variables, which passes this check.
        if (playerVariables.invisible_rider || playerVariables.invisible || playerVariables.invisible_kaiju) {
            return InteractionResultHolder.m_19098_(entity.m_21120_(hand));
        }
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
        ItemStack itemstack = entity.m_21120_(hand);
        // Level and SkinForm are read now, and the delayed lambdas capture these values, so edits
        // to the stack during the delay do not change the armor that is applied.
        double level = itemstack.m_41784_().m_128459_(TAG_LEVEL);
        double skinForm = itemstack.m_41784_().m_128459_("SkinForm");
        // The configured cooldown is rounded to whole ticks and applied to the capsule itself.
        // Separately, the next call gives every other "thip" item a fixed 20-tick cooldown.
        if (THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()) {
            int cooldownTicks = (int) Math.round(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get());
            entity.m_36335_().m_41524_(itemstack.m_41720_(), cooldownTicks);
        }
        addCooldownToThipItems(entity, itemstack, 20);
        PlayerEnergy.saveCurrentArmor(entity);
        SetupAnimations.setPlayAnimation(entity, "henshin_ultraman", true);
        if (!world.m_5776_()) {
            // The effect lasts 15 ticks at amplifier 4, matching the delay before the first
            // scheduled step.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 15, 4, false, false));
        }
        if (!world.m_5776_()) {
            // At the first step, the tunnel packet reaches the player and everyone tracking them.
            // Armor goes on, the light-tunnel status starts for 115 ticks, and the energy
            // attribute's base is set to 180.
            THIPMod.queueServerWork(15, () -> {
                world.m_5594_(null, entity.m_20183_(), THIPModSounds.BETA_CAPSULE.get(), SoundSource.PLAYERS, 1, 1);
                THIPMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                        new LightTunnelEffectPacket(100, entity.m_19879_(), LightTunnelEffectController.SceneType.ULTRAMAN, true));
                applyUltramanArmor(entity, level, skinForm);
                LightTunnelStatus.start(entity, 115);
                entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);
                // The invisible flag and zero energy are synced immediately and again one tick
                // later.
                entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.invisible = true;
                    capability.energy = 0;
                    capability.syncPlayerVariables(entity);
                    THIPMod.queueServerWork(1, () -> {
                        capability.syncPlayerVariables(entity);
                    });
                });
            });
            // Five ticks after the first step, the armor is rebuilt from the same captured values,
            // then health is set to its maximum.
            THIPMod.queueServerWork(20, () -> {
                applyUltramanArmor(entity, level, skinForm);
                entity.m_21153_(entity.m_21233_());
            });
        }

        return ar;
    }

    private void applyUltramanArmor(Player entity, double level, double skinForm) {

        int armor;
        int toughness;
        double reduction;
        int henshinLevel;
        // Worked example: level 2 gives armor 12, reduction 0.3 and henshin level 1. Level 3 gives
        // armor 16, reduction 0.2 and henshin level 2. Any other value, including 0, 1 and 4,
        // falls to armor 8, reduction 0.4 and henshin level 0. Toughness is 1 in every case.
        if (level == 2) {
            armor      = 12 ;
            toughness  =  1 ;
            reduction  = 0.3f ;
            henshinLevel = 1 ;
        } else if (level == 3) {
            armor      = 16 ;
            toughness  =  1 ;
            reduction  = 0.2f ;
            henshinLevel = 2 ;
        } else {
            armor      =  8 ;
            toughness  =  1 ;
            reduction  = 0.4f ;
            henshinLevel = 0 ;
        }

        ItemStack helmet = new ItemStack(THIPModItems.ULTRAMAN_HELMET.get());
        ItemStack chestplate = new ItemStack(THIPModItems.ULTRAMAN_CHESTPLATE.get());
        ItemStack leggings = new ItemStack(THIPModItems.ULTRAMAN_LEGGINGS.get());
        ItemStack boots = new ItemStack(THIPModItems.ULTRAMAN_BOOTS.get());

        // Only the helmet carries the henshin level and the damage reduction, and only level 3
        // adds a damageLimit of 180.
        helmet.m_41784_().m_128347_("level", henshinLevel);
        helmet.m_41784_().m_128347_("damageReduction", reduction);
        if (level == 3) {
            helmet.m_41784_().m_128347_("damageLimit", (double)180);
        }
        UltramanItem.setCustomArmorValue(helmet, (int)armor);
        UltramanItem.setCustomArmorToughness(helmet, (int)toughness);
        
        // SkinForm is copied only to the chestplate.
        chestplate.m_41784_().m_128347_("SkinForm", skinForm);
        UltramanItem.setCustomArmorValue(chestplate, (int)armor);
        UltramanItem.setCustomArmorToughness(chestplate, (int)toughness);

        UltramanItem.setCustomArmorValue(leggings, (int)armor);
        UltramanItem.setCustomArmorToughness(leggings, (int)toughness);

        UltramanItem.setCustomArmorValue(boots, (int)armor);
        UltramanItem.setCustomArmorToughness(boots, (int)toughness);

        // Fresh stacks overwrite whatever occupied the four armor slots, so each call replaces the
        // set placed by the previous one.
        entity.m_8061_(EquipmentSlot.HEAD, helmet);
        entity.m_8061_(EquipmentSlot.CHEST, chestplate);
        entity.m_8061_(EquipmentSlot.LEGS, leggings);
        entity.m_8061_(EquipmentSlot.FEET, boots);
        entity.m_150109_().m_6596_();

    }

    @Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class NBTEvents {

        @SubscribeEvent
        public static void onContainerOpen(PlayerContainerEvent.Open event) {
            Player player = event.getEntity();

            // Runs only on the server side, so the tag rewrite happens where the inventory is
            // authoritative.
            if (player.m_9236_().f_46443_) {
                return;
            }

            // Menus other than CraftingMenu are ignored.
            if (!(event.getContainer() instanceof CraftingMenu)) {
                return;
            }

            Inventory inventory = player.m_150109_();

            // Every slot index the inventory reports is checked. For example, a capsule tagged
            // with level 3 and SkinForm 2 is left with only level 3, and a capsule with no tag
            // gets level 0.
            for (int slot = 0; slot < inventory.m_6643_(); slot++) {
                ItemStack stack = inventory.m_8020_(slot);
                if (stack.m_150930_(THIPModItems.BETA_CAPSULE.get())) {
                    cleanNBT(stack);
                }
            }

            inventory.m_6596_();
        }
    }
}
