/*
 * Turns the player into Ultraseven when the Ultra Eye is used, on a timed schedule. m_7203_ blocks
 * use while any invisible flag is set. It then applies cooldowns and the animation, and on the
 * server it queues two tasks: one at 15 plays the effects and equips armor from
 * applyUltrasevenArmor and resets energy, and one at 20 gives the Eye Slugger and resets health.
 * NBTEvents strips stack tags to the level when a crafting menu opens. The tooltip methods and
 * m_41460_ work from the UltraEyeLevel tag.
 */
package net.elrenor.item.ultraman_series.showa_ultraman;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.PacketDistributor;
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
import net.elrenor.tooltip.BondTooltipComponent;

public class UltraEyeItem extends Item {
    /**
     * Tag key for the level; m_7203_ reads the same key as a literal string.
     */
    public static final String TAG_LEVEL = "UltraEyeLevel";

    public UltraEyeItem() {
        super(new Item.Properties().m_41487_(1));
    }

    /**
     * Returns a single Ultra Eye stack carrying the given level tag.
     */
    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.ULTRA_EYE.get());
        stack.m_41784_().m_128405_(TAG_LEVEL, level);
        return stack;
    }

    /**
     * Gives a one-count stack through Forge's ItemHandlerHelper, which drops it at the player when
     * the inventory has no room.
     */
    private static void giveItem(Player player, Item item) {
        ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(item));
    }

    @Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class NBTEvents {
        @SubscribeEvent
        public static void onContainerOpen(PlayerContainerEvent.Open event) {
            Player player = event.getEntity();
            if (player.m_9236_().f_46443_) return;
            if (!(event.getContainer() instanceof CraftingMenu)) return;
            Inventory inv = player.m_150109_();
            for (int i = 0; i < inv.m_6643_(); i++) {
                ItemStack stack = inv.m_8020_(i);
                if (stack.m_150930_(THIPModItems.ULTRA_EYE.get())) {
                    cleanNBT(stack);
                }
            }
            inv.m_6596_();
        }
    }

    /**
     * Keeps only the level, so SkinForm and other keys are lost. A stack with no tag gets level 0.
     */
    private static void cleanNBT(ItemStack stack) {
        CompoundTag oldTag = stack.m_41783_();
        int level = (oldTag == null) ? 0 : oldTag.m_128451_(TAG_LEVEL);
        CompoundTag newTag = new CompoundTag();
        newTag.m_128405_(TAG_LEVEL, level);
        stack.m_41751_(newTag);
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
        int lvl = (tag == null) ? 0 : tag.m_128451_(TAG_LEVEL);
        if (Screen.m_96638_() && lvl >= 3) {
            return;
        }
        tooltip.add(Component.m_237110_("item.thip.level.tooltip", lvl));
        if (lvl >= 3) {
            tooltip.add(Component.m_237115_("item.thip.shift.tooltip")
                    .m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        int lvl = (tag == null) ? 0 : tag.m_128451_(TAG_LEVEL);
        if (Screen.m_96638_() && lvl >= 3) {
            return Optional.of(new BondTooltipComponent(List.of(
                    new BondTooltipComponent.Entry(
                            Component.m_237115_("item.thip.bond.ultra_star"),
                            BetaCapsuleItem.createForLevel(3),
                            Component.m_237115_("skill.double_beam")
                    )
            )));
        }
        return Optional.empty();
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        int level = stack.m_41784_().m_128451_(TAG_LEVEL);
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

    /**
     * Unlike the body pieces, the helmet has its own armor value: 13 against 14 at the top tier,
     * 10 against 11 at level 2, and 6 against 8 otherwise. Example: level 2 gives a helmet of 10,
     * body pieces of 11, level tag 1 and damage reduction 0.3.
     */
    private void applyUltrasevenArmor(Player player, double level, double skinform){
        float toughness = 0.8f;
        int armorValue;
        int helmetValue;
        int levelValue;
        double damageReduction;
        // The seven_story flag forces top-tier armor values but writes a level tag of -1 instead
        // of 2. The flag is cleared so only one transformation is affected.
        if (level == 3 || player.getPersistentData().m_128471_("seven_story")) {
            helmetValue =13;
            armorValue = 14;
            if (player.getPersistentData().m_128471_("seven_story")) {
                levelValue = -1;
                player.getPersistentData().m_128379_("seven_story", false);
            } else {
                levelValue = 2;
            }
            damageReduction = 0.2f;
        } else if (level == 2) {
            helmetValue =10;
            armorValue = 11;
            levelValue = 1;
            damageReduction = 0.3f;
        } else {
            helmetValue =6;
            armorValue = 8;
            levelValue = 0;
            damageReduction = 0.4f;
        }
        ItemStack helmet = new ItemStack(THIPModItems.ULTRASEVEN_HELMET.get());
        ItemStack chest = new ItemStack(THIPModItems.ULTRASEVEN_CHESTPLATE.get());
        ItemStack leg = new ItemStack(THIPModItems.ULTRASEVEN_LEGGINGS.get());
        ItemStack boot = new ItemStack(THIPModItems.ULTRASEVEN_BOOTS.get());

        // NBT 设置
        helmet.m_41784_().m_128347_("level", levelValue);
        // Every Ultraseven helmet is built with eyeSlugger true and henshinTime 0, whatever the
        // tier.
        helmet.m_41784_().m_128379_("eyeSlugger",true);
        helmet.m_41784_().m_128347_("damageReduction", damageReduction);
        // Only a real level of 3 adds the 180 damageLimit; a seven_story transformation at a lower
        // level gets none.
        if (level == 3) {
            helmet.m_41784_().m_128347_("damageLimit", 180);
        }
        helmet.m_41784_().m_128347_("henshinTime", 0);
        UltramanItem.setCustomArmorValue(helmet, helmetValue);
        UltramanItem.setCustomArmorToughness(helmet, toughness);

        chest.m_41784_().m_128347_("SkinForm",skinform);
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
        player.m_150109_().m_6596_();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Falls back to a new PlayerVariables when the capability is missing. The energy reset
        // inside the queued task writes to this same object.
        THIPModVariables.PlayerVariables entityVar = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
        // Use is refused while any of the three invisible flags is set, and the held stack is
        // returned untouched.
        if (entityVar.invisible_rider || entityVar.invisible || entityVar.invisible_kaiju) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        InteractionResultHolder<ItemStack> ar = super.m_7203_(world, player, hand);
        ItemStack itemstack = player.m_21120_(hand);
        // Level and SkinForm are captured here, because the armor is built in a later task after
        // the stack may have changed.
        double level = itemstack.m_41784_().m_128459_("UltraEyeLevel");
        double skinform = itemstack.m_41784_().m_128459_("SkinForm");
        if (THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()) {
            int cooledown = (int) Math.round(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get());
            player.m_36335_().m_41524_(itemstack.m_41720_(), cooledown);
        }
        // Besides the configured cooldown on this item, BetaCapsuleItem.addCooldownToThipItems is
        // given 200 for this player and stack.
        BetaCapsuleItem.addCooldownToThipItems(player, itemstack, 200);
        // The armor is saved at use time, before the delayed task replaces it.
        PlayerEnergy.saveCurrentArmor(player);
        SetupAnimations.setPlayAnimation(player, "henshin_ultra_seven", true);
        if (!world.m_5776_()) {
            // Effect f_19606_ lasts 15 with amplifier 4, and both booleans are false. Its length
            // matches the delay of the first queued task.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 15, 4, false, false));
        }
        if (!world.m_5776_()) {
            // At 15: sound, a tunnel lasting 100 on both status and packet, then armor, then the
            // ENERGY base of 180 with energy set to 0 and synced, in that order.
            THIPMod.queueServerWork(15, () -> {
                world.m_5594_(null, player.m_20183_(), THIPModSounds.ULTRA_EYE.get(), SoundSource.PLAYERS, 1, 1);
                LightTunnelStatus.start(player, 100);
                if (player instanceof ServerPlayer serverPlayer){
                    THIPMod.PACKET_HANDLER.send(
                            PacketDistributor.PLAYER.with(() -> serverPlayer),
                            new LightTunnelEffectPacket(100, player.m_19879_(), LightTunnelEffectController.SceneType.ULTRA_SEVEN,false));
                }
                applyUltrasevenArmor(player, level , skinform);
                player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180f);
                entityVar.energy = 0.0;
                entityVar.syncPlayerVariables(player);
            });
            // At 20, after the armor is on, the Eye Slugger is handed over and health is set to
            // m_21233_().
            THIPMod.queueServerWork(20, () -> {
                giveItem(player, THIPModItems.EYE_SLUGGER.get());
                player.m_21153_(player.m_21233_());
            });
        }
        return ar;
    }
}
