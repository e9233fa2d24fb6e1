/*
 * Provides a single-count item that stores a level in its tag and, when used, runs a timed
 * transformation. It puts itself and other thip items on cooldown, saves the player's armor, and
 * after queued server delays equips a four-piece armor set tuned by the level. A Forge subscriber
 * trims each capsule's tag to the level whenever a crafting menu opens. The crafting remainder is
 * a one-count copy, so the capsule and its level survive crafting. The level also sets rarity, the
 * tooltip text, and a bond tooltip shown only at level 3 or more while Screen.m_96638_ is true.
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
import net.elrenor.tooltip.BondTooltipComponent;

public class BetaCapsuleItem extends Item {
    /**
     * Tag key for the level: createForLevel writes it, while cleanNBT, the tooltips, rarity and
     * use read it.
     */
    public static final String TAG_LEVEL = "BetaCapsuleLevel";

    public BetaCapsuleItem() {
        super(new Properties().m_41487_(1));
    }

    /**
     * Writes only the level into the new stack's tag; the caller picks the level.
     */
    public static ItemStack createForLevel(int level) {
        ItemStack stack = new ItemStack(THIPModItems.BETA_CAPSULE.get());
        stack.m_41784_().m_128405_(TAG_LEVEL, level);
        return stack;
    }

    /**
     * 打开工作台时，抹除玩家背包中该物品除等级以外的所有 NBT，
     * 只保留 BetaCapsuleLevel。
     */
    @Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class NBTEvents {
        @SubscribeEvent
        public static void onContainerOpen(PlayerContainerEvent.Open event) {
            Player player = event.getEntity();
            // Returns early when f_46443_ is true, and for any menu other than CraftingMenu.
            if (player.m_9236_().f_46443_) return;
            if (!(event.getContainer() instanceof CraftingMenu)) return;

            // 只扫玩家背包
            Inventory inv = player.m_150109_();
            // Scans the player's own inventory slots, not the opened menu, and cleans every
            // capsule found there.
            for (int i = 0; i < inv.m_6643_(); i++) {
                ItemStack stack = inv.m_8020_(i);
                if (stack.m_150930_(THIPModItems.BETA_CAPSULE.get())) {
                    cleanNBT(stack);
                }
            }
            // 刷新背包
            inv.m_6596_();
        }
    }

    /**
     * A missing tag gives level 0, which is then written explicitly; every other key is dropped,
     * so {BetaCapsuleLevel:3, SkinForm:2} becomes {BetaCapsuleLevel:3}.
     */
    private static void cleanNBT(ItemStack stack) {
        CompoundTag old = stack.m_41783_();
        int level = (old == null ? 0 : old.m_128451_(TAG_LEVEL));
        CompoundTag newTag = new CompoundTag();
        newTag.m_128405_(TAG_LEVEL, level);
        stack.m_41751_(newTag);
    }
    
    /**
     * Puts thip items in f_35974_ and the GUI-held stack on cooldown, skipping the stack in use.
     * The == checks keep the GUI stack out of the loop, so it is handled once in the final branch
     * even if the same object sits in the inventory list.
     */
    public static void addCooldownToThipItems(Player player, ItemStack currentItem, int ticks) {
        // 先拿玩家变量
        THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                     .orElse(null);
        // 拿到 GUI 里正在渲染的那件
        ItemStack guiStack = ItemStack.f_41583_;
        // Without the capability, guiStack stays ItemStack.f_41583_ and the final branch runs only
        // if m_41619_ returns false for it.
        if (vars != null) {
            guiStack = vars.one_click_henshin_gui_item.getStackInSlot(0);
        }
        
        // 遍历玩家背包
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41619_()) continue;
            if (stack == currentItem) continue;
            if (stack == guiStack) continue;  

            // 仅对 mod id 为 thip 的物品应用冷却
            addCooldownIfThip(player, stack, ticks);
        }

        // 单独处理“渲染 GUI 的那件”
        if (!guiStack.m_41619_() && guiStack != currentItem) {
            addCooldownIfThip(player, guiStack, ticks);
        }
    }

    private static void addCooldownIfThip(Player player, ItemStack stack, int ticks) {
        // Only items whose registry namespace is "thip" pass; an item for which m_41519_ already
        // returns true is left as it is rather than given new ticks.
        String id = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135827_();
        if (!"thip".equals(id)) return;
        if (player.m_36335_().m_41519_(stack.m_41720_())) return;
        player.m_36335_().m_41524_(stack.m_41720_(), ticks);
    }

    /**
     * Paired with getCraftingRemainingItem, this leaves a one-count copy of the used stack, tag
     * included, so the level is kept after crafting.
     */
    @Override
    public boolean hasCraftingRemainingItem(ItemStack pStack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(1);
        return copy;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        CompoundTag tag = stack.m_41783_();
        int lvl = (tag == null ? 0 : tag.m_128451_(TAG_LEVEL));
        // At level 3 or more with m_96638_ true, the text lines are skipped because m_142422_
        // supplies the bond tooltip; below level 3 only the level line shows, and at 3 or more
        // without m_96638_ the gray hint is added.
        if (Screen.m_96638_() && lvl >= 3) return;
        tooltip.add(Component.m_237110_("item.thip.level.tooltip", lvl));//基础tooltip
        if (lvl >= 3) {
            tooltip.add(Component.m_237115_("item.thip.shift.tooltip").m_130940_(ChatFormatting.GRAY));//追加的shift键tooltip
        }
    }

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        int lvl = (tag == null ? 0 : tag.m_128451_(TAG_LEVEL));
        // Empty unless both conditions hold, the mirror of the early return in m_7373_.
        if (!Screen.m_96638_() || lvl < 3) {
            return Optional.empty();
        }
        
        Component cond1 = Component.m_237115_("item.thip.bond.ultra_star");
        ItemStack stack1 = UltraEyeItem.createForLevel(3);
        Component result1 = Component.m_237115_("skill.double_beam");
        
        Component cond2 = Component.m_237115_("item.thip.bond.voice_of_the_soul");
        ItemStack stack2 = ReturnofLightItem.createForLevel(3);
        Component result2 = Component.m_237115_("skill.combined_spacium_beam");
        
        // Two entries, each pairing a condition text, a level-3 partner item and the resulting
        // skill name.
        List<BondTooltipComponent.Entry> entries = List.of(
            new BondTooltipComponent.Entry(cond1, stack1, result1),
            new BondTooltipComponent.Entry(cond2, stack2, result2)
        );
        
        return Optional.of(new BondTooltipComponent(entries));
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        // Level 2 is UNCOMMON, 3 RARE, 4 or more EPIC, and 0, 1 or negative COMMON; unlike the
        // tooltip code, this reads through m_41784_ rather than m_41783_.
        int lvl = stack.m_41784_().m_128451_(TAG_LEVEL);
        return switch (lvl) {
            case 2 -> Rarity.UNCOMMON;
            case 3 -> Rarity.RARE;
            default -> (lvl >= 4 ? Rarity.EPIC : Rarity.COMMON);
        };
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Without the capability, a fresh PlayerVariables is used, so all flags read false and
        // later writes and syncs act on that unattached object.
        THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());

        // Any of the three invisibility flags stops the use here, before cooldowns, armor saving
        // or transformation.
        if (vars.invisible_rider) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        if (vars.invisible) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        if (vars.invisible_kaiju) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }
        InteractionResultHolder<ItemStack> ret = super.m_7203_(level, player, hand);
        ItemStack stack = player.m_21120_(hand);

        // The level is read as a double, which applyUltramanArmor compares exactly with 2 and 3.
        double lvl = stack.m_41784_().m_128459_(TAG_LEVEL);
        double skinForm = stack.m_41784_().m_128459_("SkinForm");
        
        if (THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()) {
            // 读取配置的冷却时间并取整
            double cooldownTime = THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get().doubleValue();
            // The configured time is rounded to whole ticks, so 99.5 becomes 100.
            int cooldownTicks = (int) Math.round(cooldownTime);
            player.m_36335_().m_41524_(stack.m_41720_(), cooldownTicks);
        }
        
        // Every other thip item gets a fixed 20 ticks, independent of the config.
        addCooldownToThipItems(player, stack, 20);
        
        // Armor is saved before the slots are overwritten; PlayerEnergy.restoreSavedArmor is what
        // the Teo armor calls when its set drops.
        PlayerEnergy.saveCurrentArmor(player);
        SetupAnimations.setPlayAnimation(player, "henshin_ultraman", true);
        
        if (!level.m_5776_()) {
        	player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 15, 4, false, false));
        }
        
        // 延迟 15 游戏刻，执行变形
        if (!level.m_5776_()) {
        	// At 15 ticks: sound, a light-tunnel packet to this player alone, first armor equip,
        	// LightTunnelStatus for 115, m_22100_(180) on the energy attribute, energy variable 0
        	// and invisible set true, which blocks later uses at the check above.
        	THIPMod.queueServerWork(15, () -> {
            	level.m_5594_(null, player.m_20183_(),THIPModSounds.BETA_CAPSULE.get(),SoundSource.PLAYERS, 1.0F, 1.0F);
        		if (player instanceof ServerPlayer) {
        		    THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new LightTunnelEffectPacket(100, player.m_19879_(),LightTunnelEffectController.SceneType.ULTRAMAN, true));
        		}
        		applyUltramanArmor(player, lvl, skinForm);
                LightTunnelStatus.start(player, 115);
                player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);
                vars.invisible = true;
                vars.energy = 0;
                vars.syncPlayerVariables(player);
                // Variables are synced at once and again one tick later.
                THIPMod.queueServerWork(1, () -> vars.syncPlayerVariables(player));
            });
            
            // 延迟 20 游戏刻 (1秒)，激活生效
            THIPMod.queueServerWork(20, () -> {
                applyUltramanArmor(player, lvl, skinForm);
                player.m_21153_(player.m_21233_());
            });
        }
        
        return ret;
    }
    
    /**
     * Level 2 gives armor 12, henshin level 1 and reduction 0.3; level 3 gives 16, 2, 0.2 and a
     * helmet damageLimit of 180; anything else, 0 or 4 included, gives 8, 0, 0.4. Toughness is
     * always 1. The float literals widen, so 0.3f is stored as about 0.30000001.
     */
    private void applyUltramanArmor(Player player, double lvl, double skinForm) {
        int henshinLevel;
        double damageReduction;
        
        int value, toughness = 1;
        if (lvl == 2) {
            value = 12;
            henshinLevel = 1;
            damageReduction = 0.3f;
        } else if (lvl == 3) {
            value = 16;
            henshinLevel = 2;
            damageReduction = 0.2f;
        } else {
            value = 8;
            henshinLevel = 0;
            damageReduction = 0.4f;
        }
        
        ItemStack helmet = new ItemStack(THIPModItems.ULTRAMAN_HELMET.get());
        ItemStack chest = new ItemStack(THIPModItems.ULTRAMAN_CHESTPLATE.get());
        ItemStack legs = new ItemStack(THIPModItems.ULTRAMAN_LEGGINGS.get());
        ItemStack boots = new ItemStack(THIPModItems.ULTRAMAN_BOOTS.get());
        
        helmet.m_41784_().m_128347_("level", henshinLevel);
        helmet.m_41784_().m_128347_("damageReduction", damageReduction);
        if (lvl == 3) {
            helmet.m_41784_().m_128347_("damageLimit", 180);
        }
        UltramanItem.setCustomArmorValue(helmet, value);
        UltramanItem.setCustomArmorToughness(helmet, toughness);
        
        // SkinForm passes from the capsule's tag to the chest piece only.
        chest.m_41784_().m_128347_("SkinForm", skinForm);
        UltramanItem.setCustomArmorValue(chest, value);
        UltramanItem.setCustomArmorToughness(chest, toughness);
        
        UltramanItem.setCustomArmorValue(legs, value);
        UltramanItem.setCustomArmorToughness(legs, toughness);
        
        UltramanItem.setCustomArmorValue(boots, value);
        UltramanItem.setCustomArmorToughness(boots, toughness);
        
        // Each slot is overwritten outright; its previous contents were captured earlier by
        // saveCurrentArmor.
        player.m_8061_(EquipmentSlot.HEAD, helmet);
        player.m_8061_(EquipmentSlot.CHEST, chest);
        player.m_8061_(EquipmentSlot.LEGS, legs);
        player.m_8061_(EquipmentSlot.FEET, boots);
        player.m_150109_().m_6596_();
    }
}
