/*
 * Runs a chain of per-player steps once per player tick, in a fixed order: a lock while
 * LightTunnelStatus is active, then energy drain, flight, guard and a chest-slot check. These
 * steps share two stores: the PlayerVariables capability and the player's persistent-data tags.
 * Invisibility syncing runs first, so m_6842_ matches the three capability flags before the other
 * steps read them. When energy runs out, or the chest item is not from the "thip" namespace, the
 * transformation ends. Ending it clears those flags, stops flight and puts back armor that the
 * public save methods stored in saved_armor.
 */
package net.elrenor.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.client.SetupAnimations;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanJackItem;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber
public class PlayerEnergy {

    /**
     * Subtracted from the energy attribute's base value on every tick that cap.invisible is set,
     * so 20 such ticks remove 1.0.
     */
    private static final double ENERGY_DECREASE = 0.05;
    /**
     * Tick counts between toggles of the "energy" tag for the bands up to 5, 5–10 and 10–20. The
     * last entry is the period for energy from 20 to 59 and for the "zi_flicker" toggle.
     */
    private static final double[] ENERGY_TICK_LIMITS = {1, 3, 5, 8};

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player tick events fire in two phases, so without this filter every step would run twice
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player == null) return;
        Player player = event.player;

        // 先同步原版隐身标记，再处理其他变身逻辑
        syncVanillaInvisibility(player);

        // The lock runs before the other steps so they see the zeroed motion; energy, flight and
        // guard each return early while the tunnel is active.
        lockLightTunnelPlayer(player);
        energy(player);
        flight(player);
        guard(player);
        checkInvisibility(player);
    }

    /**
     * 将THIP自定义的隐身状态（奥特隐身、骑士隐身、怪兽隐身）
     * 同步为原版实体的隐身标记。
     * 只有当隐身标记由THIP施加时才会清除，避免覆盖隐身药水效果。
     *
     * @param player 目标玩家
     */
    private static void syncVanillaInvisibility(Player player) {
        // Does nothing when the player has no capability attached.
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> syncVanillaInvisibility(player, cap));
    }

    private static void syncVanillaInvisibility(Player player, THIPModVariables.PlayerVariables cap) {
        boolean thipInvisible = cap.invisible || cap.invisible_rider || cap.invisible_kaiju;
        // 用玩家持久化数据标记：此隐身是由 THIP 施加的，而非其他来源
        net.minecraft.nbt.CompoundTag data = player.getPersistentData();
        if (thipInvisible) {
            // THIP 自身产生的隐身：设置原版隐身标记
            player.m_6842_(true);
            // 标记：此隐身由 THIP 施加，后续可安全清除
            data.m_128379_("thip_invisible_active", true);
        } else {
            // THIP 隐身已关闭：只有当此隐身确实由 THIP 施加时才重置隐身标记（保留隐身药水的效果）
            if (data.m_128471_("thip_invisible_active")) {
                // When the flags drop, m_6842_ is set from whether m_21023_ reports the f_19609_
                // effect. Clearing the tag makes this branch run only once per THIP activation, so
                // later ticks leave m_6842_ alone.
                player.m_6842_(player.m_21023_(net.minecraft.world.effect.MobEffects.f_19609_));
                data.m_128379_("thip_invisible_active", false);
            }
        }
    }

    private static void energy(LivingEntity entity) {
        // The drain only runs when m_9236_().m_5776_() is false, the same guard used by
        // removeAllEffects and both restore methods.
        if (entity.m_9236_().m_5776_()) return;
        if (LightTunnelStatus.isActive(entity)) return;

        LazyOptional<THIPModVariables.PlayerVariables> capOpt = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null);
        if (!capOpt.isPresent()) return;
        // Cannot be null here because isPresent was checked just above.
        THIPModVariables.PlayerVariables cap = capOpt.orElse(null);
        if (!cap.invisible) return;

        AttributeInstance attribute = entity.m_21051_(THIPModAttributes.ENERGY.get());
        if (attribute == null) return;

        // For entities that are not players, the lowered value is only used for the flash tags
        // below; it is never written back to the attribute.
        double energy = attribute.m_22115_() - ENERGY_DECREASE;

        if (entity instanceof Player player) {
            energy = applyJackEnergyRegeneration(player, cap, energy);
            attribute.m_22100_(energy);

            // At zero or below, the transformation ends and the flash tags are left as they were.
            if (energy <= 0) {
                finishTransformation(player, cap);
                return;
            }

            entity.m_6842_(true);
        }

        net.minecraft.nbt.CompoundTag data = entity.getPersistentData();
        // The "energys" counter rises by one per tick until its band's limit, then toggles
        // "energy" and resets. At energy 4 the limit is 1, so the tag toggles every 2 ticks; at 8
        // the limit is 3 (every 4 ticks); at 15 it is 5 (every 6 ticks); from 20 to 59 only an
        // exact 8 matches (every 9 ticks). The tag is not updated at 60 or above.
        if (energy > 0 && energy < 60) {
            double ticks = data.m_128459_("energys");
            boolean shouldToggle = (energy <= 5 && ticks >= ENERGY_TICK_LIMITS[0])
                    || (energy <= 10 && energy > 5 && ticks >= ENERGY_TICK_LIMITS[1])
                    || (energy < 20 && energy > 10 && ticks >= ENERGY_TICK_LIMITS[2])
                    || (ticks == ENERGY_TICK_LIMITS[3]);
            if (shouldToggle) {
                data.m_128379_("energy", !data.m_128471_("energy"));
                data.m_128347_("energys", 0);
            } else {
                data.m_128347_("energys", ticks + 1);
            }
        }
        // From 50 up (overlapping the top band above), "tiao_flicker" counts to 8 and then flips
        // "zi_flicker", so that tag changes every 8 ticks.
        if (energy >= 50) {
            double flicker = data.m_128459_("tiao_flicker") + 1.0;
            if (flicker >= ENERGY_TICK_LIMITS[3]) {
                data.m_128379_("zi_flicker", !data.m_128471_("zi_flicker"));
                flicker = 0;
            }
            data.m_128347_("tiao_flicker", flicker);
        }
    }

    /**
     * Grants +20 energy in exchange for 25 of cap.energy when energy is below 30 and cap.energy is
     * above 25. It also needs a Jack helmet whose "level" is 1 or 2 and whose
     * "EnergyRegenerationAbilityUsed" flag is unset, plus all four armor slots. Example: energy
     * 28.0 with cap.energy 40 returns 48.0 and leaves cap.energy at 15. The flag is written to the
     * helmet's own tag, so each helmet grants this once.
     */
    private static double applyJackEnergyRegeneration(Player player, THIPModVariables.PlayerVariables cap, double energy) {
        if (energy >= 30 || cap.energy <= 25) return energy;

        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        if (!head.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get())) return energy;

        CompoundTag headTag = head.m_41784_();
        double level = headTag.m_128459_("level");
        if (headTag.m_128471_("EnergyRegenerationAbilityUsed")) return energy;
        if (level != 1 && level != 2) return energy;
        if (!isWearingJackArmor(player)) return energy;

        headTag.m_128379_("EnergyRegenerationAbilityUsed", true);
        cap.energy -= 25;
        cap.syncPlayerVariables(player);
        return energy + 20;
    }

    /**
     * Returns false as soon as any one of the four slots holds something other than an
     * UltramanJackItem.
     */
    private static boolean isWearingJackArmor(Player player) {
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            if (!(player.m_6844_(slot).m_41720_() instanceof UltramanJackItem)) return false;
        }
        return true;
    }

    /**
     * Flight stops without syncing because syncPlayerVariables is called once after all fields are
     * reset. The final syncVanillaInvisibility runs with all three flags now false, so it only
     * resets m_6842_ if THIP set it.
     */
    private static void finishTransformation(Player player, THIPModVariables.PlayerVariables cap) {
        stopPlayerFlight(player, cap, false);
        cap.invisible = false;
        cap.invisible_rider = false;
        cap.invisible_kaiju = false;
        cap.energy = 0;
        cap.skill = 0.0;
        cap.enhanced_skill = 0.0;
        cap.special_skill = 0.0;
        cap.syncPlayerVariables(player);
        // Relies on the attribute being present, which energy() confirmed before calling here.
        player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(0);
        restoreSavedArmor(player);
        removeAllEffects(player);
        // 清除 THIP 隐身状态后同步重置原版隐身标记
        syncVanillaInvisibility(player, cap);
    }

    // 移除所有药水效果（仅服务端）
    private static void removeAllEffects(Player player) {
        if (player.m_9236_().m_5776_()) return;
        player.m_21219_();
    }

    private static void lockLightTunnelPlayer(Player player) {
        if (!LightTunnelStatus.isActive(player)) return;
        // Motion is zeroed and the listed fields are reset on every tick the tunnel is active,
        // cancelling any movement gained since the last tick.
        player.m_20256_(Vec3.f_82478_);
        player.f_19864_ = true;
        player.f_19789_ = 0.0F;
        player.m_6858_(false);
        if (!player.m_9236_().m_5776_()) {
            // Mobs within the player's box grown by 128 whose m_5448_() is this player get
            // m_6710_(null).
            player.m_9236_().m_6443_(Mob.class, player.m_20191_().m_82400_(128), mob -> mob.m_5448_() == player)
                    .forEach(mob -> mob.m_6710_(null));
        }
    }

    /**
     * 当胸甲不是本模组的物品时，取消变身状态。
     */
    private static void checkInvisibility(LivingEntity entity) {
        // Items in the "thip" namespace, and items with no registry key, leave the transformation
        // untouched; this check runs before the tunnel test.
        ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(chest.m_41720_());
        if (id == null) return;
        if (id.m_135827_().equals("thip")) return;
        if (LightTunnelStatus.isActive(entity)) return;

        LazyOptional<THIPModVariables.PlayerVariables> capOpt = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null);
        if (!capOpt.isPresent()) return;
        THIPModVariables.PlayerVariables cap = capOpt.orElse(null);
        if (cap == null) return;

        if (cap.invisible || cap.invisible_rider || cap.invisible_kaiju) {
            // Captured before the flags are cleared because it decides which armor layout is
            // restored below.
            boolean wasRider = cap.invisible_rider;
            cap.invisible = false;
            cap.invisible_rider = false;
            cap.invisible_kaiju = false;
            if (entity instanceof Player player) stopPlayerFlight(player, cap, false);
            cap.syncPlayerVariables(entity);
            entity.m_21219_();
            if (entity instanceof Player player) {
                syncVanillaInvisibility(player, cap);
                if (wasRider) restoreSavedArmorRider(player);
                else restoreSavedArmor(player);
            }
        }
    }

    /**
     * Applies to ultra and rider transformations only, not kaiju.
     */
    private static void guard(LivingEntity entity) {
        if (LightTunnelStatus.isActive(entity)) return;

        LazyOptional<THIPModVariables.PlayerVariables> capOpt = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null);
        if (!capOpt.isPresent()) return;
        THIPModVariables.PlayerVariables cap = capOpt.orElse(null);
        if (cap == null) return;
        if (!cap.invisible && !cap.invisible_rider) return;

        net.minecraft.nbt.CompoundTag data = entity.getPersistentData();
        // The "guard_timer" counter lives in persistent data so it carries across ticks. Every 200
        // ticks it raises guard_value by one until the value reaches 5; from a value of 3 that
        // takes 400 ticks. At 5 or above the timer is held at 0.
        int timer = data.m_128451_("guard_timer");
        if (cap.guard_value < 5) {
            timer++;
            if (timer >= 200) {
                cap.guard_value += 1;
                cap.syncPlayerVariables(entity);
                timer = 0;
            }
        } else {
            timer = 0;
        }
        data.m_128405_("guard_timer", timer);

        if (cap.guard && entity instanceof Player p) {
            SetupAnimations.setPlayAnimation(p, "guard_normal", true);
            // The effect lasts 5 ticks with amplifier 4 and is reapplied every tick, so it ends
            // shortly after cap.guard turns false.
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 4, false, false, false));
        }
    }

    private static void flight(LivingEntity entity) {
        if (!(entity instanceof Player player)) return;
        if (LightTunnelStatus.isActive(player)) return;

        LazyOptional<THIPModVariables.PlayerVariables> capOpt = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null);
        if (!capOpt.isPresent()) return;
        THIPModVariables.PlayerVariables cap = capOpt.orElse(null);
        if (cap == null) return;

        if (cap.invisible && cap.flight) {
            // Touching down or f_19862_ ends the flight; only the f_19862_ case plays the sound.
            boolean groundedOrBlocked = player.m_20096_() || player.f_19862_;
            if (groundedOrBlocked) {
                if (player.f_19862_)
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12600_, SoundSource.PLAYERS, 1.0F, 1.0F);
                stopPlayerFlight(player, cap, true);
                return;
            }

            player.m_36320_();
            // This tag lets the else branch and stopPlayerFlight notice an active flight even
            // after another part of the code clears cap.flight.
            player.getPersistentData().m_128379_("thip_flight_active", true);

            ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
            // Each tick the motion becomes (old motion + m_20154_() × speed) × 0.85. From rest
            // along a unit vector at speed 0.2, this gives 0.17, then 0.3145, and approaches 0.2 ×
            // 0.85 / 0.15 ≈ 1.13.
            double speed = head.m_150930_(THIPModItems.ZOFFY_HELMET.get()) ? 0.25 : 0.2;
            String animation = head.m_150930_(THIPModItems.ULTRAMAN_HELMET.get()) ? "ultraman_fly_2" : "zoffy_fly_2";

            net.minecraft.nbt.CompoundTag data = player.getPersistentData();
            // Counts flying ticks; nothing here resets it.
            data.m_128405_("flight_time", data.m_128451_("flight_time") + 1);

            Vec3 motion = player.m_20184_().m_82549_(player.m_20154_().m_82490_(speed)).m_82490_(0.85);
            player.m_20256_(motion);
            SetupAnimations.setPlayAnimation(player, animation, true);
        } else if (cap.flight || player.getPersistentData().m_128471_("thip_flight_active")) {
            stopPlayerFlight(player, cap, true);
        }
    }

    /**
     * Clears the flag and tag every time, but only makes the reset calls and sync when one of them
     * was set, so calling it every tick does little work. Callers pass sync false when they sync
     * the capability themselves.
     */
    public static void stopPlayerFlight(Player player, THIPModVariables.PlayerVariables cap, boolean sync) {
        net.minecraft.nbt.CompoundTag data = player.getPersistentData();
        boolean changed = cap.flight || data.m_128471_("thip_flight_active");
        cap.flight = false;
        data.m_128379_("thip_flight_active", false);
        if (!changed) return;

        player.m_36321_();
        player.m_20282_(false);
        player.m_6858_(false);
        player.f_19789_ = 0.0F;
        player.m_6210_();

        if (sync) cap.syncPlayerVariables(player);
    }

    /**
     * Writes the m_41777_ of index i of f_35975_ into slot i of saved_armor and marks it saved;
     * restoreSavedArmor reverses this mapping.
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
     * Skips index 1 and packs the rest into consecutive slots, then empties the remaining slots.
     * With four entries, 0→0, 2→1 and 3→2, and slot 3 is set to f_41583_.
     */
    public static void saveCurrentArmorRider(Player player) {
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            int armorIndex = 0;
            for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
                if (i == 1) continue;
                cap.saved_armor.setStackInSlot(armorIndex, player.m_150109_().f_35975_.get(i).m_41777_());
                armorIndex++;
            }
            for (; armorIndex < cap.saved_armor.getSlots(); armorIndex++) {
                cap.saved_armor.setStackInSlot(armorIndex, ItemStack.f_41583_);
            }
            cap.has_saved_armor = true;
            cap.syncPlayerVariables(player);
        });
    }

    /**
     * Copies back at most as many entries as both sizes allow, emptying each saved slot. Clearing
     * has_saved_armor makes a second call do nothing; m_6596_ runs once after all the writes.
     */
    public static void restoreSavedArmor(Player player) {
        if (player.m_9236_().m_5776_()) return;
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            if (!cap.has_saved_armor) return;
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
     * Mirrors saveCurrentArmorRider: saved slots 0, 1 and 2 return to indices 0, 2 and 3, and
     * index 1 keeps what it holds. It must be paired with the rider save; the plain restore would
     * shift every item after index 0.
     */
    public static void restoreSavedArmorRider(Player player) {
        if (player.m_9236_().m_5776_()) return;
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(cap -> {
            if (!cap.has_saved_armor) return;
            int armorIndex = 0;
            for (int i = 0; i < player.m_150109_().f_35975_.size(); i++) {
                if (i == 1) continue;
                if (armorIndex >= cap.saved_armor.getSlots()) break;
                player.m_150109_().f_35975_.set(i, cap.saved_armor.getStackInSlot(armorIndex).m_41777_());
                cap.saved_armor.setStackInSlot(armorIndex, ItemStack.f_41583_);
                armorIndex++;
            }
            for (; armorIndex < cap.saved_armor.getSlots(); armorIndex++) {
                cap.saved_armor.setStackInSlot(armorIndex, ItemStack.f_41583_);
            }
            cap.has_saved_armor = false;
            player.m_150109_().m_6596_();
            cap.syncPlayerVariables(player);
        });
    }
}
