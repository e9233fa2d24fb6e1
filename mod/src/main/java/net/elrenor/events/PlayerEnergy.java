/*
 * Runs a per-player tick handler that, at the end of each player tick, applies five steps in a
 * fixed order: light-tunnel locking, energy drain, flight, guard regeneration and chest-slot
 * checking. The steps share state held in the player variables capability (form flags, flight,
 * guard, energy, skills and saved armor) and in the entity's persistent NBT data (blink counters,
 * flight flags and timer, guard timer). A transformation ends either when energy reaches zero or
 * when the chest item is outside the "thip" namespace; both paths clear the flags, stop flight and
 * put back armor saved earlier through the public save methods. Each save method must be paired
 * with its own restore: the rider pair skips armor slot 1, so the plain restore cannot undo a
 * rider save.
 */
package net.elrenor.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.client.SetupAnimations;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanJackItem;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber
public class PlayerEnergy {
    
    /**
     * Taken from the energy attribute's base value once per tick while in base form, so one unit
     * of energy lasts 20 ticks.
     */
    private static final double ENERGY_DECREASE = 0.05;
    /**
     * Counter thresholds for the low-energy blink: entries 0 to 2 set the toggle period for energy
     * at or under 5, 5 to 10 and 10 to 20; entry 3 is the period for every other band and for the
     * high-energy flicker.
     */
    private static final double[] ENERGY_TICK_LIMITS = {1, 3, 5, 8}; 
    
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The event fires for both phases; returning on START keeps every step to once per tick.
        if (event.phase != TickEvent.Phase.END)
            return;
        
        if (event.player != null) {
            Player player = event.player;

            // Runs before the other steps, and each of those returns early while the light tunnel
            // is active, so energy, flight, guard and form state stay frozen during it.
            lockLightTunnelPlayer(player);

            energy(player);

            flight(player);

            guard(player);

            checkInvisibility(player);
        }
    }
    
    private static void energy(LivingEntity entity) {
        if (entity.m_9236_().m_5776_() || LightTunnelStatus.isActive(entity))
            return;
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            // Only the base form flag drains energy here; rider and kaiju forms are left alone.
            if (!cap.invisible) return;
            
            AttributeInstance attribute = entity.m_21051_(THIPModAttributes.ENERGY.get());
            if (attribute == null) return;
            
            // For example, a base value of 10.0 becomes 9.95, which is written back below.
            double currentEnergy = attribute.m_22115_() - ENERGY_DECREASE;
            // Only players get the reduced value stored and can have their transformation ended;
            // for any other entity the value is used only for the blink timing below.
            if (entity instanceof Player player) {
                currentEnergy = applyJackEnergyRegeneration(player, cap, currentEnergy);
                attribute.m_22100_(currentEnergy);
                
                // At zero or below the transformation ends, and the blink block below is skipped
                // by its currentEnergy > 0 test.
                if (currentEnergy <= 0)
                    finishTransformation(player, cap);
            }

            CompoundTag entityData = entity.getPersistentData();
            
            if (currentEnergy > 0 && currentEnergy < 60) {
                double sTimes = entityData.m_128459_("energys");
                // energys counts ticks since the "energy" flag last flipped. With energy 4 it
                // flips once the counter reaches 1, so every 2nd tick; with energy 8 at 3, every
                // 4th tick; with 15 at 5, every 6th tick. Between 20 and 60 only the exact match
                // with 8 applies, so every 9th tick.
                boolean shouldToggle = (currentEnergy <= 5 && sTimes >= ENERGY_TICK_LIMITS[0]) || 
                                      (currentEnergy <= 10 && currentEnergy > 5 && sTimes >= ENERGY_TICK_LIMITS[1]) ||
                                      (currentEnergy < 20 && currentEnergy > 10 && sTimes >= ENERGY_TICK_LIMITS[2]) ||
                                      (sTimes == ENERGY_TICK_LIMITS[3]);
                
                if (shouldToggle) {
                    entityData.m_128379_("energy", !entityData.m_128471_("energy"));
                    entityData.m_128347_("energys", 0.0);
                } else {
                    entityData.m_128347_("energys", sTimes + 1.0);
                }
            }
            
            if (currentEnergy >= 50) {
                // A separate counter flips zi_flicker every 8th tick while energy is at least 50,
                // overlapping the 50 to 60 band above.
                double tsTimes = entityData.m_128459_("tiao_flicker") + 1.0;
                if (tsTimes >= ENERGY_TICK_LIMITS[3]) {
                    entityData.m_128379_("zi_flicker", !entityData.m_128471_("zi_flicker"));
                    tsTimes = 0.0;
                }
                entityData.m_128347_("tiao_flicker", tsTimes);
            }
        });
    }
    /**
     * One-time boost: when energy has fallen below 30, cap.energy is above 25, the head slot holds
     * the Jack helmet at level 1 or 2 that has not been marked as used, and all four armor slots
     * hold Jack items, it marks the helmet, takes 25 from cap.energy and returns energy plus 20.
     * For example, 29.95 becomes 49.95. In every other case it returns the input unchanged.
     */
    private static double applyJackEnergyRegeneration(Player player, THIPModVariables.PlayerVariables cap,
                                                      double currentEnergy) {
        if (currentEnergy >= 30 || cap.energy <= 25) {
            return currentEnergy;
        }

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);

        if (!helmet.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get())) {
            return currentEnergy;
        }

        CompoundTag helmetData = helmet.m_41784_();
        double level = helmetData.m_128459_("level");
        
        if (helmetData.m_128471_("EnergyRegenerationAbilityUsed")) {
            return currentEnergy;
        }
        
        if (level != 1 && level != 2) {
            return currentEnergy;
        }
        
        if (!isWearingJackArmor(player)) {
            return currentEnergy;
        }
        
        // The flag is stored on the helmet's own tag, so the boost is spent per helmet, and
        // nothing in this class clears it again.
        helmetData.m_128379_("EnergyRegenerationAbilityUsed", true);
        cap.energy -= 25;
        cap.syncPlayerVariables(player);
        return currentEnergy + 20;
    }
    
    /**
     * Passes when every one of the four slots holds any UltramanJackItem; it does not check which
     * piece sits in which slot.
     */
    private static boolean isWearingJackArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, 
                                                       EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            if (!(player.m_6844_(slot).m_41720_() instanceof UltramanJackItem)) {
                return false;
            }
        }
        return true;
    }
    
    private static void finishTransformation(Player player, THIPModVariables.PlayerVariables cap) {
        // Flight is stopped without its own sync because syncPlayerVariables runs a few lines
        // later.
        stopPlayerFlight(player, cap, false);
        cap.invisible = false;
        cap.invisible_rider = false;
        cap.invisible_kaiju = false;
        cap.energy = 0;
        cap.skill = 0;
        cap.enhanced_skill = 0;
        cap.special_skill = 0;
        cap.syncPlayerVariables(player);
        player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(0);
        restoreSavedArmor(player);
        removeAllEffects(player);
        // Effects are removed once now and again 5 ticks later, so effects added during those
        // ticks are cleared too.
        THIPMod.queueServerWork(5, () -> removeAllEffects(player));
    }
    
    private static void removeAllEffects(Player player) {
        if (!player.m_9236_().m_5776_())player.m_21219_();
    }
    
    private static void lockLightTunnelPlayer(Player player) {
        if (!LightTunnelStatus.isActive(player)) return;

        player.m_20256_(Vec3.f_82478_);
        player.f_19864_ = true;
        player.f_19789_ = 0.0f;
        player.m_6858_(false);

        if (!player.m_9236_().m_5776_()) {
            player.m_9236_().m_6443_(Mob.class,
                            player.m_20191_().m_82400_(128),
                            mob -> mob.m_5448_() == player)
                    .forEach(mob -> mob.m_6710_(null));
        }
    }
    
    /**
     * Returns early when the registry key is null, when the chest item is in the thip namespace,
     * or when the light tunnel is active. Otherwise it clears every set form flag, stops flight,
     * syncs, removes effects and restores armor in the layout that matches the form being left.
     */
    private static void checkInvisibility(LivingEntity entity) {
        // Any chest item outside the "thip" namespace, an empty slot included, ends every
        // transformation kind.
        ItemStack chest = (entity.m_6844_(EquipmentSlot.CHEST));
        ResourceLocation chestRLoc = ForgeRegistries.ITEMS.getKey(chest.m_41720_());
        
        if (chestRLoc == null || chestRLoc.m_135827_().equals("thip")) return;
        if (LightTunnelStatus.isActive(entity)) return;
        
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            if (cap == null) return;
            
            if (cap.invisible || cap.invisible_rider || cap.invisible_kaiju) {
                // Captured before the flags are cleared, because it selects which restore layout
                // is used.
                boolean wasRider = cap.invisible_rider;
                cap.invisible = false;
                cap.invisible_rider = false;
                cap.invisible_kaiju = false;

                if (entity instanceof Player player) {
                    stopPlayerFlight(player, cap, false);
                }

                cap.syncPlayerVariables(entity);
                entity.m_21219_();
                
                if (entity instanceof Player pl) {
                    if (wasRider) restoreSavedArmorRider(pl);
                    else restoreSavedArmor(pl);
                }
            }
        });
    }
    
    /**
     * While in base or rider form, guard_timer counts ticks and every 200 ticks raises guard_value
     * by one until it reaches 5; from 5 upward the timer is held at 0. For example, going from 3
     * to 5 takes 400 ticks.
     */
    private static void guard(LivingEntity entity) {
        if (LightTunnelStatus.isActive(entity)) return;
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            if (cap == null || (!cap.invisible && !cap.invisible_rider)) return;
            
            CompoundTag entityData = entity.getPersistentData();
            int guardTick = entityData.m_128451_("guard_timer");
            
            if (cap.guard_value < 5) {
                guardTick++;
                if (guardTick >= 200) {
                    cap.guard_value += 1;
                    cap.syncPlayerVariables(entity);
                    guardTick = 0;
                }
            } else {
                guardTick = 0;
            }
            
            entityData.m_128405_("guard_timer", guardTick);
            
            if (cap.guard && entity instanceof Player p) {
                SetupAnimations.setPlayAnimation(p, "guard_normal", true);
                // The effect lasts only 5 ticks and is reapplied on every tick while cap.guard is
                // set, so it runs out shortly after guarding stops.
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 4, false, false, false));
            }
        });
    }
    
    private static void flight(LivingEntity entity) {
        if (!(entity instanceof Player player))return;

        if (LightTunnelStatus.isActive(player)) return;

        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            if (cap == null) return;
            if (cap.invisible && cap.flight) {
                // Either blocking condition ends flight; the sound plays only for the second one.
                boolean blocked = player.m_20096_() || player.f_19862_;
                if (blocked) {
                    if (player.f_19862_) {
                        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12600_, SoundSource.PLAYERS, 1, 1);
                    }
                    stopPlayerFlight(player, cap, true);
                    return;
                }

                player.m_36320_();
                player.getPersistentData().m_128379_("thip_flight_active", true);

                ItemStack helmet = (player.m_6844_(EquipmentSlot.HEAD));
                CompoundTag playerData = player.getPersistentData();

                boolean isTeoSpecialFlight = helmet.m_150930_(THIPModItems.ULTRAMAN_TEO_HELMET.get())
                        && playerData.m_128471_("teo_trail_flight");

                // Speed added along the look vector on each tick: 0.25 with the Zoffy helmet,
                // otherwise 0.2, and multiplied by 1.2 during Teo trail flight, giving 0.24.
                double flightSpeed = helmet.m_150930_(THIPModItems.ZOFFY_HELMET.get()) ? 0.25 : 0.2;
                if (isTeoSpecialFlight) flightSpeed *= 1.2;

                String flightAnimation = helmet.m_150930_(THIPModItems.ULTRAMAN_HELMET.get())
                        ? "ultraman_fly_2"
                        : (helmet.m_150930_(THIPModItems.ULTRAMAN_TEO_HELMET.get())
                        ? (isTeoSpecialFlight ? "teo_fly" : "zoffy_fly_2")
                        : "zoffy_fly_2");

                int flightTime = playerData.m_128451_("flight_time") + 1;
                playerData.m_128405_("flight_time", flightTime);

                // Adds the scaled look vector to the current motion, then damps the sum by 0.85.
                // While the player keeps looking one way, the speed settles where v = (v + s) *
                // 0.85, that is v = s * 0.85 / 0.15; for s = 0.2 this is about 1.13 per tick.
                Vec3 flightMotion = player.m_20184_()
                        .m_82549_(player.m_20154_().m_82490_(flightSpeed))
                        .m_82490_(0.85);
                player.m_20256_(flightMotion);

                if (isTeoSpecialFlight && player.m_9236_() instanceof ServerLevel serverLevel) {
                    final var particleType = THIPModParticleTypes.BLUE_SPARK.get();
                    Vec3 look = player.m_20154_().m_82541_();
                    Vec3 tail = look.m_82548_();
                    Vec3 start = player.m_20182_().m_82520_(0.0D, player.m_20206_() * 0.45D, 0.0D);
                    // Ten particles are spaced 0.28 apart along the tail vector, from 0.28 to 2.8
                    // away from the start point.
                    for (int i = 1; i <= 10; i++) {
                        Vec3 particlePos = start.m_82549_(tail.m_82490_(i * 0.28D));
                        serverLevel.m_8767_(particleType,
                                particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_,
                                1, 0, 0, 0, 0);
                    }
                }

                // Teo trail flight requests its animation only on every 10th value of flight_time;
                // the other flight types request it on every tick.
                if (!isTeoSpecialFlight || flightTime % 10 == 0) {
                    SetupAnimations.setPlayAnimation(player, flightAnimation, true);
                }
            } else if (cap.flight || player.getPersistentData().m_128471_("thip_flight_active")) {
                stopPlayerFlight(player, cap, true);
            }
        });
    }

    /**
     * Always clears the flight flag and both persistent flags. The player reset and the optional
     * sync run only if flight was active, so calling this on a player who is not flying changes
     * nothing else. Callers that sync right afterwards pass false.
     */
    public static void stopPlayerFlight(Player player, THIPModVariables.PlayerVariables cap, boolean syncCapability) {
        CompoundTag persistentData = player.getPersistentData();
        boolean wasFlying = cap.flight || persistentData.m_128471_("thip_flight_active");
        cap.flight = false;
        persistentData.m_128379_("thip_flight_active", false);
        persistentData.m_128379_("teo_trail_flight", false);
        if (!wasFlying) return;

        player.m_36321_();
        player.m_20282_(false);
        player.m_6858_(false);
        player.f_19789_ = 0f;
        player.m_6210_();

        if (syncCapability) {
            cap.syncPlayerVariables(player);
        }
    }
    
    /**
     * Copies each armor slot into saved_armor at the same index and sets has_saved_armor;
     * restoreSavedArmor undoes this.
     */
    public static void saveCurrentArmor(Player player) {
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
                cap.saved_armor.setStackInSlot(i, player.m_150109_().f_35975_.get(i).m_41777_());
            }
            cap.has_saved_armor = true;
            cap.syncPlayerVariables(player);
        });
    }

    /**
     * Skips armor slot 1 and packs the other slots into saved slots 0, 1, 2 and so on, then
     * empties the remaining saved slots. With a four-entry list, slots 0, 2 and 3 go to saved
     * slots 0, 1 and 2, and saved slot 3 is emptied.
     */
    public static void saveCurrentArmorRider(Player player) {
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            int savedSlot = 0;
            for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
                if (i == 1) continue;
                cap.saved_armor.setStackInSlot(savedSlot, player.m_150109_().f_35975_.get(i).m_41777_());
                savedSlot++;
            }
            for (int i = savedSlot; i < cap.saved_armor.getSlots(); i++) {
                cap.saved_armor.setStackInSlot(i, ItemStack.f_41583_);
            }
            cap.has_saved_armor = true;
            cap.syncPlayerVariables(player);
        });
    }

    public static void restoreSavedArmor(Player player) {
        if (player.m_9236_().m_5776_()) return;
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            // Without a saved set nothing happens, so a second call after a restore leaves the
            // armor as it is.
            if (!cap.has_saved_armor) return;
            // Copies back up to the smaller of the two sizes and empties each saved slot as it
            // goes.
            for (int i = 0; i < Math.min(cap.saved_armor.getSlots(), player.m_150109_().f_35975_.size()); i++) {
                player.m_150109_().f_35975_.set(i, cap.saved_armor.getStackInSlot(i).m_41777_());
                cap.saved_armor.setStackInSlot(i, ItemStack.f_41583_);
            }
            cap.has_saved_armor = false;
            player.m_150109_().m_6596_();
            cap.syncPlayerVariables(player);
        });
    }

    /**
     * Mirrors saveCurrentArmorRider: armor slot 1 is left untouched, the other slots take the
     * saved entries in order, and any saved slots left over are emptied.
     */
    public static void restoreSavedArmorRider(Player player) {
        if (player.m_9236_().m_5776_()) return;
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            if (!cap.has_saved_armor) return;
            int savedSlot = 0;
            for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
                if (i == 1 || savedSlot >= cap.saved_armor.getSlots()) continue;
                player.m_150109_().f_35975_.set(i, cap.saved_armor.getStackInSlot(savedSlot).m_41777_());
                cap.saved_armor.setStackInSlot(savedSlot, ItemStack.f_41583_);
                savedSlot++;
            }
            for (int i = savedSlot; i < cap.saved_armor.getSlots(); i++) {
                cap.saved_armor.setStackInSlot(i, ItemStack.f_41583_);
            }
            cap.has_saved_armor = false;
            player.m_150109_().m_6596_();
            cap.syncPlayerVariables(player);
        });
    }
}
