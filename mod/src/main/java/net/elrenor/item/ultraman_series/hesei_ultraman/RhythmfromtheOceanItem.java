/*
 * A transformation item built on a music disc. Using it saves the player's current armor and
 * equips a full Ultraman Kiyotaka set with custom stats. It also sets energy to a fresh value,
 * marks the player transformed and heals them a few ticks later. The player must not already be in
 * a transformed state. The saved armor is put back by the armor pieces' own tick once the set is
 * broken or energy runs out. The item also supplies the name, address and length used for network
 * music playback.
 */
package net.elrenor.item.ultraman_series.hesei_ultraman;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.item.music.NetworkMusicDisc;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.network.THIPModVariables;

public class RhythmfromtheOceanItem extends RecordItem implements NetworkMusicDisc {
    private static final String NETWORK_MUSIC_URL = "https://y.qq.com/n/ryqq_v2/songDetail/004TH8qK3SA1cB";

    public RhythmfromtheOceanItem() {
        // The record has comparator output 0, stacks to one and has epic rarity. Its length of
        // 6940 ticks is 347 seconds at 20 ticks a second, matching getNetworkMusicDurationSeconds.
        super(0, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:before_dawn")),
                new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 6940);
    }

    @Override
    public String getNetworkMusicUrl() {
        return NETWORK_MUSIC_URL;
    }

    @Override
    public String getNetworkMusicName() {
        // Resolved through the translation system on each call, so the name follows the current
        // language.
        return Component.m_237115_("item.thip.rhythm_from_the_ocean.desc").getString();
    }

    @Override
    public int getNetworkMusicDurationSeconds() {
        return 347;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip"));
        tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip_1").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip_2").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip_3").m_130940_(ChatFormatting.GRAY));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // When the capability is absent a new default PlayerVariables is used, so all three
        // transformation flags read false.
        THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new THIPModVariables.PlayerVariables());

        // 检查玩家变身状态
        if (vars.invisible_rider || vars.invisible || vars.invisible_kaiju) {
            // Any of the three transformed states blocks another transformation. The base use is
            // skipped and nothing on the player changes.
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }

        // The base use runs before anything else, and its result is what this method returns at
        // the end.
        InteractionResultHolder<ItemStack> ar = super.m_7203_(level, player, hand);
        ItemStack stack = player.m_21120_(hand);
        // Reads SkinForm from the disc's own tag (0.0 when absent) and carries it over to the new
        // chestplate.
        double skinForm = stack.m_41784_().m_128459_("SkinForm");

        // 处理冷却时间
        if (THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()) {
            // The configured cooldown is rounded to whole ticks, e.g. 99.6 becomes 100.
            int cooldownTicks = (int) Math.round(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get());
            player.m_36335_().m_41524_(stack.m_41720_(), cooldownTicks);
        }

        // Runs before applyArmor replaces all four armor slots, so what gets saved is the player's
        // own armor, not the new set.
        PlayerEnergy.saveCurrentArmor(player);

        // 播放音效
        if (!level.m_5776_()) {
            // Played only on the server with no excluded player, so nearby clients hear it once.
            level.m_5594_(null, player.m_20183_(), THIPModSounds.BETA_CAPSULE.get(),
                    SoundSource.PLAYERS, 1, 1);
        }

        applyArmor(player, skinForm);
        // Sets the ENERGY attribute's base to 180. That is well above the 60 threshold at which
        // the armor starts its warning sound and animation.
        player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);
        vars.invisible = true;
        vars.energy = 0;
        // Sends the changed flags and energy to clients, so it must follow the field changes
        // above.
        vars.syncPlayerVariables(player);

        // Heals to full five server ticks later rather than now, so the max health read then
        // includes any change made by the armor in the meantime.
        THIPMod.queueServerWork(5, () -> player.m_21153_(player.m_21233_()));
        return ar;
    }

    private void applyArmor(Player player, double skinForm) {
        // All four pieces get the same armor value of 16 and toughness of 1.
        int armor = 16;
        int toughness = 1;
        double reduction = 0.2F;  // 20%减伤

        // 创建一套完整的套装
        ItemStack helmet = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_HELMET.get());
        ItemStack chest = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_CHESTPLATE.get());
        ItemStack leggings = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_LEGGINGS.get());
        ItemStack feet = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_BOOTS.get());

        // 设置铠甲防御和韧性，头盔额外设置减伤和伤害上限
        helmet.m_41784_().m_128347_("damageReduction", reduction);
        // Only the helmet carries the damageReduction (0.2, i.e. 20%) and damageLimit (160) tags.
        // Only the chestplate carries SkinForm.
        helmet.m_41784_().m_128347_("damageLimit", 160);

        UltramanItem.setCustomArmorValue(helmet, armor);
        UltramanItem.setCustomArmorToughness(helmet, toughness);
        chest.m_41784_().m_128347_("SkinForm", skinForm);
        UltramanItem.setCustomArmorValue(chest, armor);
        UltramanItem.setCustomArmorToughness(chest, toughness);
        UltramanItem.setCustomArmorValue(leggings, armor);
        UltramanItem.setCustomArmorToughness(leggings, toughness);
        UltramanItem.setCustomArmorValue(feet, armor);
        UltramanItem.setCustomArmorToughness(feet, toughness);

        // Each call overwrites whatever was in that slot, which is why the old armor is saved
        // first.
        player.m_8061_(EquipmentSlot.HEAD, helmet);
        player.m_8061_(EquipmentSlot.CHEST, chest);
        player.m_8061_(EquipmentSlot.LEGS, leggings);
        player.m_8061_(EquipmentSlot.FEET, feet);

        // Marks the inventory as changed so the new slot contents are picked up.
        player.m_150109_().m_6596_();
    }
}
