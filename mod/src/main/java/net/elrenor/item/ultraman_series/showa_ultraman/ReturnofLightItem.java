/*
 * Turns the player into Ultraman Jack when the Return of Light item is used, replacing all four
 * armor slots with Jack armor built from the stack's level and SkinForm tags. m_7203_ blocks use
 * while any invisible flag is set, then calls jackHenshin, which runs the sound and light-tunnel
 * effects, the cooldown, the armor swap, a delayed health reset and the energy reset in that
 * order. NBTEvents trims stack tags down to the level whenever a crafting menu opens. The tooltip
 * methods and m_41460_ derive their output from the same ReturnofLightLevel tag.
 */
package net.elrenor.item.ultraman_series.showa_ultraman;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.client.LightTunnelEffectController;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.packet.LightTunnelEffectPacket;
import net.elrenor.tooltip.BondTooltipComponent;

public class ReturnofLightItem extends Item {

    /**
     * Tag key for the item's level; createForLevel, cleanNBT and the tooltip methods read and
     * write it, while jackHenshin, getReturnOfLight and m_41460_ use the same literal string.
     */
    public static final String TAG_LEVEL = "ReturnofLightLevel";

    public ReturnofLightItem() {
        super(new Properties().m_41487_(1));
    }

    /**
     * Builds one Return of Light stack whose level tag is set to the given value, for example
     * createForLevel(3) for a stack shown as RARE.
     */
    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.RETURN_OF_LIGHT.get());
        stack.m_41784_().m_128405_(TAG_LEVEL, level);
        return stack;
    }

    /**
     * Transformation sequence, called from m_7203_ on both sides. Only the effect block branches
     * on side; cooldown, armor, health and energy changes run on whichever side calls this.
     */
    public static void jackHenshin(Player player, Level world, ItemStack itemstack) {
        // Level and SkinForm are read before anything else so the armor built later reflects the
        // stack as it was on use.
        double level = itemstack.m_41784_().m_128459_("ReturnofLightLevel");
        double skinform = itemstack.m_41784_().m_128459_("SkinForm");
        if (!world.m_5776_()) {
            world.m_5594_(null, player.m_20183_(), THIPModSounds.RETURN_OF_THE_LIGHT.get(), SoundSource.PLAYERS, 1, 1);
            // The same value, 116, goes to the server-side tunnel status and to the packet, so
            // both run for equal lengths.
            LightTunnelStatus.start(player, 116);
            if (player instanceof ServerPlayer serverPlayer){
                // The packet goes only to the transforming player and carries that player's entity
                // id and the Jack scene.
                THIPMod.PACKET_HANDLER.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new LightTunnelEffectPacket(116, player.m_19879_(), LightTunnelEffectController.SceneType.ULTRAMAN_JACK, true));
        }
        } else {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.RETURN_OF_LIGHT.get()));
        }
        // The configured time is a decimal value that is rounded to an int, so for example 99.6
        // becomes a cooldown of 100 on this item type.
        if (THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()) {
            int cooldownTimes = (int) Math.round(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get());
            player.m_36335_().m_41524_(itemstack.m_41720_(), cooldownTimes);
        }
        // The current armor must be saved here, because ultramanJackArmor overwrites all four
        // armor slots on the next line.
        PlayerEnergy.saveCurrentArmor(player);
        ultramanJackArmor(player, level,skinform);
        // Health is reset to m_21233_() only after a delay of 5, which is once the new armor is in
        // place.
        THIPMod.queueServerWork(5, () -> {
            player.m_21153_(player.m_21233_());
        });
        player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180f);
        // invisible is set to true here, and m_7203_ rejects further uses while this flag is true.
        // Energy starts from 0 against an ENERGY attribute base of 180.
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.invisible=true;
            capability.energy=0.0;

            capability.syncPlayerVariables(player);
        });
    }

    /**
     * Builds and equips Jack armor. Example: level 2 gives armor 11, level tag 1, damage reduction
     * 0.3, the bracelet, and no damageLimit. Any level other than 2 or 3, including 0, falls to
     * armor 7, level tag 0 and reduction 0.4.
     */
    public static void ultramanJackArmor(Player player, double level, double skinform) {
        float toughness = 0.8f;
        int armorValue;
        int levelValue;
        double damageReduction;
        // A true "story" flag forces the top tier whatever the stack level is. The flag is then
        // cleared, so it applies to one transformation only.
        if (level == 3 || player.getPersistentData().m_128471_("story")) {
            armorValue = 14;
            levelValue = 2;
            damageReduction = 0.2f;
            if (player.getPersistentData().m_128471_("story")) {
                player.getPersistentData().m_128379_("story", false);
            }
        } else if (level == 2) {
            armorValue = 11;
            levelValue = 1;
            damageReduction = 0.3f;
        } else {
            armorValue = 7;
            levelValue = 0;
            damageReduction = 0.4f;
        }
        ItemStack helmet = new ItemStack(THIPModItems.ULTRAMAN_JACK_HELMET.get());
        ItemStack chest = new ItemStack(THIPModItems.ULTRAMAN_JACK_CHESTPLATE.get());
        ItemStack leg = new ItemStack(THIPModItems.ULTRAMAN_JACK_LEGGINGS.get());
        ItemStack boot = new ItemStack(THIPModItems.ULTRAMAN_JACK_BOOTS.get());

        // NBT 设置
        helmet.m_41784_().m_128347_("level", levelValue);
        helmet.m_41784_().m_128347_("damageReduction", damageReduction);
        // damageLimit checks the real level, not the story flag, so a story-forced top tier gets
        // no damage cap.
        if (level == 3) {
            helmet.m_41784_().m_128347_("damageLimit", 180);
        }
        UltramanItem.setCustomArmorValue(helmet, armorValue);
        UltramanItem.setCustomArmorToughness(helmet, toughness);

        chest.m_41784_().m_128347_("SkinForm",skinform);
        // The bracelet tag is added at levels 2 and 3 and is absent at lower levels.
        if (level >= 2) {
            chest.m_41784_().m_128379_("ultra_bracelet", true);
        }
        UltramanItem.setCustomArmorValue(chest, armorValue);
        UltramanItem.setCustomArmorToughness(chest, toughness);

        UltramanItem.setCustomArmorValue(leg, armorValue);
        UltramanItem.setCustomArmorToughness(leg, toughness);

        UltramanItem.setCustomArmorValue(boot, armorValue);
        UltramanItem.setCustomArmorToughness(boot, toughness);

        // 装备到玩家身上
        player.m_8061_(EquipmentSlot.HEAD, helmet);
        player.m_8061_(EquipmentSlot.CHEST, chest);
        player.m_8061_(EquipmentSlot.LEGS, leg);
        player.m_8061_(EquipmentSlot.FEET, boot);
        // Marks the inventory as changed after the four direct slot writes.
        player.m_150109_().m_6596_();
    }

    @Nullable
    public static ItemStack getReturnOfLight(Player player) {
        ItemStack best = ItemStack.f_41583_;
        double maxLevel = -1;
        Inventory inv = player.m_150109_();

        //遍历玩家背包中的所有槽位
        for (ItemStack stack : inv.f_35974_) {
            if (!stack.m_150930_(THIPModItems.RETURN_OF_LIGHT.get())) continue;
            CompoundTag tag = stack.m_41783_();
            if (tag == null) continue;
            double lvl = tag.m_128459_("ReturnofLightLevel");
            if (lvl > maxLevel) {
                best      = stack;
                maxLevel  = lvl;
            }
        }
        return best.m_41619_() ? ItemStack.f_41583_ : best;
    }

    @Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class NBTEvents {
        @SubscribeEvent
        public static void onContainerOpen(PlayerContainerEvent.Open event) {
            Player player = event.getEntity();
            if (player.m_9236_().f_46443_) return;
            if (!(event.getContainer() instanceof CraftingMenu)) return;
            Inventory inv = player.m_150109_();
            // Every slot index up to m_6643_() is visited, and each matching stack is rewritten in
            // place before the inventory is marked changed.
            for (int i = 0; i < inv.m_6643_(); i++) {
                ItemStack stack = inv.m_8020_(i);
                if (stack.m_150930_(THIPModItems.RETURN_OF_LIGHT.get())) {
                    cleanNBT(stack);
                }
            }
            inv.m_6596_();
        }
    }

    /**
     * Replaces the whole tag with one that holds only the level. SkinForm and any other key is
     * discarded, and a stack with no tag gains level 0.
     */
    private static void cleanNBT(ItemStack stack) {
        CompoundTag oldTag =  stack.m_41783_();
        int level = (oldTag == null) ? 0 : oldTag.m_128451_(TAG_LEVEL);
        CompoundTag newTag = new CompoundTag();
        newTag.m_128405_(TAG_LEVEL, level);
        stack.m_41751_(newTag);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // When the capability is absent, a fresh PlayerVariables is used, so the checks read its
        // default flags.
        THIPModVariables.PlayerVariables entityVar = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
        // The player already transformed, or has a flag set for a rider or kaiju form, so the held
        // stack is returned unchanged and jackHenshin is not run.
        if (entityVar.invisible_rider || entityVar.invisible || entityVar.invisible_kaiju) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, player, hand);
        ItemStack itemstack = player.m_21120_(hand);
        jackHenshin(player, world, itemstack);
        return ar;
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }
    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        ItemStack rem = stack.m_41777_();
        rem.m_41764_(1);
        return rem;
    }
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        CompoundTag tag = stack.m_41783_();
        int returnofLightLevel = (tag == null) ? 0 : tag.m_128451_(TAG_LEVEL);
        if (Screen.m_96638_() && returnofLightLevel >= 3) {
            return;
        }
        tooltip.add(Component.m_237110_("item.thip.level.tooltip", returnofLightLevel));
        if (returnofLightLevel >= 3) {
            tooltip.add(Component.m_237115_("item.thip.shift.tooltip")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }
    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        int returnofLightLevel = (tag == null) ? 0 : tag.m_128451_(TAG_LEVEL);
        if (Screen.m_96638_() && returnofLightLevel >= 3) {
            return Optional.of(new BondTooltipComponent(List.of(
                    new BondTooltipComponent.Entry(
                            Component.m_237115_("item.thip.bond.voice_of_the_soul"),
                            BetaCapsuleItem.createForLevel(3),
                            Component.m_237115_("skill.combined_spacium_beam")
                    )
            )));
        }
        return Optional.empty();
    }
    @Override
    public Rarity m_41460_(ItemStack stack) {
        int level = stack.m_41784_().m_128451_("ReturnofLightLevel");
        Rarity rarity;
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
                }
                else {
                    rarity = Rarity.COMMON;
                }
                break;
        }
        return rarity;
    }
}
