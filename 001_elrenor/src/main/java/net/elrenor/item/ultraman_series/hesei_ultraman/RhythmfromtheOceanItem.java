/*
 * A record item that also triggers a transformation, and that reports name, address and length for
 * network playback through NetworkMusicDisc. If the player's variables already mark them as
 * transformed, using it does nothing. Otherwise it saves their current armor and replaces all four
 * armor slots with a newly built set that carries custom stats. It then sets the energy attribute
 * base to 180, flags the player as invisible with energy 0 and syncs that, and fills health a few
 * ticks later. The tooltip adds four translated lines below the record's own.
 */
package net.elrenor.item.ultraman_series.hesei_ultraman;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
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

/**
 * 海に流れるリズム音楽メディアアイテム
 */
public class RhythmfromtheOceanItem extends RecordItem implements NetworkMusicDisc {
    
    // ネットワーク音楽の再生リンク
    private static final String NETWORK_MUSIC_URL = "https://y.qq.com/n/ryqq_v2/songDetail/004TH8qK3SA1cB";
    
    /**
     * The final 6940 is the record length in ticks: at 20 ticks per second, 6940 / 20 = 347
     * seconds, the same figure getNetworkMusicDurationSeconds returns. The properties cap the
     * stack at one item with epic rarity, and the comparator output is 0.
     */
    public RhythmfromtheOceanItem() {
        super(0, () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:before_dawn")), 
              new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), 6940);
    }

    @Override
    public String getNetworkMusicUrl() {
        return NETWORK_MUSIC_URL;
    }

    @Override
    public String getNetworkMusicName() {
        // Resolved from the translation key on every call, so the name follows the language loaded
        // on the side that asks.
        return Component.m_237115_("item.thip.rhythm_from_the_ocean.desc").getString();
    }
    
    @Override
    public int getNetworkMusicDurationSeconds() {
        return 347;
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);
        tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip"));
        tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip_1").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip_2").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip_3").m_130940_(ChatFormatting.GRAY));
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
        THIPModVariables.PlayerVariables playerVariables = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new THIPModVariables.PlayerVariables());
        // Any one of the three flags means a transformation is already active. The held stack
        // comes back as a failed use before anything is saved or changed, so a second use cannot
        // overwrite the armor saved by the first.
        if (playerVariables.invisible_rider || playerVariables.invisible || playerVariables.invisible_kaiju) {
            return InteractionResultHolder.m_19098_(entity.m_21120_(hand));
        }
        
        InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);
        ItemStack itemstack = entity.m_21120_(hand);
        // Read before the slots are replaced. An absent key reads as 0.0, and the value is copied
        // onto the new chestplate.
        double skinForm = itemstack.m_41784_().m_128459_("SkinForm");

        if (THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()) {
            // The configured value is rounded to whole ticks, so 12.6 becomes 13. The cooldown is
            // keyed by item type, so every stack of this item is blocked, not only the one in
            // hand.
            int cooldownTicks = (int) Math.round(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get());
            entity.m_36335_().m_41524_(itemstack.m_41720_(), cooldownTicks);
        }

        // This has to run before applyArmor overwrites the slots, because the armor's tick handler
        // restores this saved set when the transformation ends.
        PlayerEnergy.saveCurrentArmor(entity);

        // Played only on the server with a null player, so nearby clients, the user included, hear
        // it once rather than twice.
        if (!world.m_5776_()) {
            world.m_5594_(null, entity.m_20183_(), THIPModSounds.BETA_CAPSULE.get(), SoundSource.PLAYERS, 1, 1);
        }

        applyArmor(entity, skinForm);

        // The energy attribute base becomes 180 while the synced variable is reset to 0. The
        // invisible flag set here is what the check at the top of this method reads to refuse
        // reuse.
        entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            THIPModVariables.PlayerVariables vars = (THIPModVariables.PlayerVariables) capability;
            vars.invisible = true;
            vars.energy = 0;
            vars.syncPlayerVariables(entity);
        });

        // Waiting 5 server ticks lets the newly worn armor tick first, so health is filled to the
        // maximum as it stands after the armor's effects are in place.
        THIPMod.queueServerWork(5, () -> entity.m_21153_(entity.m_21233_()));

        return result;
    }
    
    /**
     * Every piece is built from scratch, so nothing carries over from armor worn before. Only the
     * helmet gets the damage-reduction and damage-limit tags, and only the chestplate gets the
     * skin form; all four share armor 16 and toughness 1.
     */
    private void applyArmor(Player entity, double skinForm) {
        int armor = 16;
        int toughness = 1;
        double reduction = 0.2f;

        ItemStack helmet = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_HELMET.get());
        ItemStack chestplate = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_CHESTPLATE.get());
        ItemStack leggings = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_LEGGINGS.get());
        ItemStack boots = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_BOOTS.get());
        helmet.m_41784_().m_128347_("damageReduction", reduction);
        helmet.m_41784_().m_128347_("damageLimit", 160.0); // 单次最大伤害限制
        UltramanItem.setCustomArmorValue(helmet, armor);
        UltramanItem.setCustomArmorToughness(helmet, toughness);

        chestplate.m_41784_().m_128347_("SkinForm", skinForm);
        UltramanItem.setCustomArmorValue(chestplate, armor);
        UltramanItem.setCustomArmorToughness(chestplate, toughness);

        UltramanItem.setCustomArmorValue(leggings, armor);
        UltramanItem.setCustomArmorToughness(leggings, toughness);

        UltramanItem.setCustomArmorValue(boots, armor);
        UltramanItem.setCustomArmorToughness(boots, toughness);

        entity.m_8061_(EquipmentSlot.HEAD, helmet);
        entity.m_8061_(EquipmentSlot.CHEST, chestplate);
        entity.m_8061_(EquipmentSlot.LEGS, leggings);
        entity.m_8061_(EquipmentSlot.FEET, boots);
        // Marks the inventory as changed so the replaced slots get synced.
        entity.m_150109_().m_6596_();
    }
}
