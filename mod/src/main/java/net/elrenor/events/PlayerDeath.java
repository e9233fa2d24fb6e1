/*
 * Decides on a player's death whether one of several revival paths cancels it, and otherwise
 * restores armor saved in the player's capability. onEntityDeath works in a fixed order. It tries
 * the Jack level-two guard first, then the Return of Light revival when no invisible flag is set.
 * Next it removes FROZEN and checks for a Zetton story trigger when the Ultraman helmet is worn.
 * It ends with the saved-armor restore, using the rider variant when invisible_rider is set. Both
 * restore methods move saved_armor stacks back into the player's armor list, empty the saved
 * slots, clear has_saved_armor and sync the variables.
 */
package net.elrenor.events;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.events.deathstory.ZettonStory;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.ReturnofLightItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanJackItem;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.packet.TotemofUndyingDisplayPacket;

@Mod.EventBusSubscriber
public class PlayerDeath {
    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Player player)) return;
        Level level = player.m_9236_();
        // The lookup yields null when the capability is absent, which the guard below treats as
        // not eligible.
        THIPModVariables.PlayerVariables vars =
                player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        // A successful guard ends handling, so nothing below runs on that death: no revival, no
        // FROZEN removal and no armor restore.
        if (tryUseJackLevelTwoDeathGuard(event, player, vars, helmet)) {
            return;
        }
        // 光之国死亡检测
        ItemStack oneClickItem = vars.one_click_henshin_gui_item.getStackInSlot(0);
        // Return of Light revival is considered only when all three invisible flags are false.
        if (vars.invisible_rider == false && vars.invisible == false && vars.invisible_kaiju == false) {
            // If the one-click slot item fails either test here, a stack from getReturnOfLight is
            // tried under the same two tests. Otherwise the slot item counts only if it is
            // RETURN_OF_LIGHT, with no further test on that path.
            if (oneClickItem.m_41619_() || player.m_36335_().m_41519_(oneClickItem.m_41720_())) {
                ItemStack returnOfLight = ReturnofLightItem.getReturnOfLight(player);
                if( !returnOfLight.m_41619_() && !player.m_36335_().m_41519_(returnOfLight.m_41720_())) {
                    event.setCanceled(true);
                    // The transformation runs 5 ticks later through the server work queue.
                    // Handling does not return here, so the FROZEN removal, Zetton check and armor
                    // restore below still run on this death.
                    player.m_21153_(player.m_21233_());
                    THIPMod.queueServerWork(5, ()->{
                        ReturnofLightItem.jackHenshin(player,level,returnOfLight);
                    });
                    THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(()-> (ServerPlayer)player),
                            new TotemofUndyingDisplayPacket(returnOfLight));
                }
            } else if (oneClickItem.m_150930_(THIPModItems.RETURN_OF_LIGHT.get())
            ) {
                event.setCanceled(true);
                player.m_21153_(player.m_21233_());
                THIPMod.queueServerWork(5, ()->{
                    ReturnofLightItem.jackHenshin(player,level,oneClickItem);
                });
                THIPMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(()-> (ServerPlayer)player),
                        new TotemofUndyingDisplayPacket(oneClickItem));
            }
        }
        if (player.m_21023_(THIPModEffects.FROZEN.get())) {
            player.m_21195_(THIPModEffects.FROZEN.get());
        }
        // 泽顿人
        if (helmet.m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
            // Searches the player's box widened by m_82400_(30) for a Zetton with
            // SPECIAL_INDIVIDUAL equal to 1 and no Story flag. The first match cancels death,
            // passes 60 to m_21153_, sets the Zetton to layer 1 with a 60-tick layer1_timerer,
            // runs ZettonStory and returns before any armor restore.
            Zetton zetton = level.m_45976_(Zetton.class, player.m_20191_().m_82400_(30))
                    .stream()
                    .filter(z -> !z.getPersistentData().m_128471_("Story")
                            && z.m_20088_().m_135370_(Zetton.SPECIAL_INDIVIDUAL) == 1)
                    .findFirst()
                    .orElse(null);
            if (zetton != null) {
                event.setCanceled(true);
                player.m_21153_(60);
                zetton.m_20088_().m_135381_(Zetton.layer, 1);
                zetton.getPersistentData().m_128405_("layer1_timerer", 60);
                ZettonStory.execute(zetton,player);
                return;
            }
        }
        // Rider mode restores with the skip-one-slot layout; every other case copies the saved
        // slots index for index.
        if (vars.invisible_rider == false) {
            restoreSavedArmor(player);
        } else {
            restoreSavedArmorRider(player);
        }
    }

    /**
     * A one-time guard: the capability must be present, m_5776_ false, invisible set with energy
     * above 50, DeathGuardAbilityUsed unset, a Jack helmet with level exactly 2 and Jack items in
     * all four armor slots. Any failed check returns false and leaves the event alone.
     */
    private static boolean tryUseJackLevelTwoDeathGuard(LivingDeathEvent event, Player player, THIPModVariables.PlayerVariables vars, ItemStack helmet) {
        if (vars == null)
            return false;
        if (player.m_9236_().m_5776_())
            return false;
        if (!vars.invisible || vars.energy <= 50)
            return false;
        if (helmet.m_41784_().m_128471_("DeathGuardAbilityUsed"))
            return false;
        if (!helmet.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get()) || helmet.m_41784_().m_128459_("level") != 2)
            return false;
        if (!isWearingJackArmor(player))
            return false;

        event.setCanceled(true);
        // The flag is stored on the helmet stack, so the guard fires once per helmet, not once per
        // player.
        helmet.m_41784_().m_128379_("DeathGuardAbilityUsed", true);
        vars.energy = 0;
        vars.syncPlayerVariables(player);
        // Half of m_21233_ with a floor of 1.0: a value of 20 gives 10, and 1 gives 1.0 rather
        // than 0.5.
        player.m_21153_(Math.max(1.0F, player.m_21233_() * 0.5F));
        return true;
    }

    /**
     * The first slot without an UltramanJackItem returns false; all four must match.
     */
    private static boolean isWearingJackArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[] {
                EquipmentSlot.HEAD,
                EquipmentSlot.CHEST,
                EquipmentSlot.LEGS,
                EquipmentSlot.FEET
        }) {
            if (!(player.m_6844_(slot).m_41720_() instanceof UltramanJackItem))
                return false;
        }
        return true;
    }
    /**
     * Copies saved slot i into armor index i for as many slots as both sides have, emptying each
     * saved slot once copied. It returns unchanged when has_saved_armor is false.
     */
    public static void restoreSavedArmor(Player player) {
            player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                THIPModVariables.PlayerVariables vars = capability;
        if (!vars.has_saved_armor) return;
                for (int i = 0; i < Math.min(vars.saved_armor.getSlots(), player.m_150109_().f_35975_.size()); i++) {
                    player.m_150109_().f_35975_.set(i, vars.saved_armor.getStackInSlot(i).m_41777_());
                    vars.saved_armor.setStackInSlot(i, ItemStack.f_41583_);
                }

                vars.has_saved_armor = false;
                player.m_150109_().m_6596_();
                vars.syncPlayerVariables(player);
                });
    }
    /**
     * Skips armor index 1, so saved slot 0 goes to index 0, slot 1 to index 2 and slot 2 to index
     * 3. With a four-entry list and four saved slots, the last saved slot has no target.
     */
    public static void restoreSavedArmorRider(Player player) {
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    THIPModVariables.PlayerVariables vars = capability;
                    if (!vars.has_saved_armor) return;
                    int armorIndex = 0;
                    for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
                        if (i == 1) continue;

                        if (armorIndex < vars.saved_armor.getSlots()) {
                            player.m_150109_().f_35975_.set(i, vars.saved_armor.getStackInSlot(armorIndex).m_41777_());
                            vars.saved_armor.setStackInSlot(armorIndex, ItemStack.f_41583_);
                            armorIndex++;
                        }
                    }
                    // Empties saved slots left unplaced by the skip, so nothing stays behind for a
                    // later restore.
                    while (armorIndex < vars.saved_armor.getSlots()) {
                        vars.saved_armor.setStackInSlot(armorIndex, ItemStack.f_41583_);
                        armorIndex++;
                    }

                    vars.has_saved_armor = false;
                    player.m_150109_().m_6596_();
                    vars.syncPlayerVariables(player);
                });
    }
}
