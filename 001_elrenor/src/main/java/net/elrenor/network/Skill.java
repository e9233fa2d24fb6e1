/*
 * Receives a skill key packet on the server and passes it to the transformation and per-hero skill
 * routines. The packet is two ints: buffer writes them and the buffer constructor reads them back
 * in the same order. handler queues pressAction on the main thread with the sending player.
 * pressAction reads the player's capability variables and the NBT of the head and feet items, then
 * hands that same snapshot to each skill class in turn. The static helpers write capability values
 * and always follow the write with syncPlayerVariables; SpecialSkill.ultraSign reuses
 * spawnCustomProjectile.
 */
package net.elrenor.network;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.THIPMod;
import net.elrenor.events.Henshin;
import net.elrenor.skill.kamen_rider.KamenRiderSkill;
import net.elrenor.skill.kamen_rider.WantsKamenRiderSkill;
import net.elrenor.skill.ultraman.UltramanKiyotakaSkill;
import net.elrenor.skill.ultraman.UltramanSkill;
import net.elrenor.skill.ultraman.UltrasevenSkill;
import net.elrenor.skill.ultraman.UtramanJackSkill;
import net.elrenor.skill.ultraman.ZoffySkill;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Skill {
    /**
     * Both fields go on the wire as 4-byte ints, type first, so every packet body is 8 bytes.
     */
    int type, pressedms;

    public Skill(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    /**
     * Must read in the order buffer writes. Swapping the two reads would hand pressAction the
     * press duration as its type.
     */
    public Skill(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    public static void buffer(Skill message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    /**
     * enqueueWork defers pressAction to the main game thread. requireNonNull throws inside that
     * queued task if the context has no sending player.
     */
    public static void handler(Skill message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> pressAction(Objects.requireNonNull(context.getSender()), message.type));
        context.setPacketHandled(true);
    }

    /**
     * Nothing is sent unless m_5776_ on the player's level returns false. The message and true are
     * both passed to m_5661_.
     */
    public static void displaySkillMessage(Player entity, Component message) {
        if (!entity.m_9236_().m_5776_()) {
            entity.m_5661_(message, true);
        }
    }

    /**
     * If the player lacks the capability, nothing is set and no sync is sent. Otherwise skill is
     * replaced and synced at once.
     */
    public static void setPlayerSkill(Player entity, double skillValue) {
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    THIPModVariables.PlayerVariables variables = capability;
                    variables.skill = skillValue;
                    variables.syncPlayerVariables(entity);
                });
    }

    public static void setPlayerEnergy(Player entity, double energyValue) {
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    THIPModVariables.PlayerVariables variables = capability;
                    variables.energy = energyValue;
                    variables.syncPlayerVariables(entity);
                });
    }

    /**
     * Sets attack_disabled and syncs right away, then gives ticks and a reset task to
     * THIPMod.queueServerWork. The reset task holds the same variables object and clears the flag
     * and syncs again.
     */
    public static void disableAttackFor(Player player, int ticks) {
        player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            THIPModVariables.PlayerVariables variables = capability;
            variables.attack_disabled = true;
            variables.syncPlayerVariables(player);
            THIPMod.queueServerWork(ticks, () -> {
                variables.attack_disabled = false;
                variables.syncPlayerVariables(player);
            });
        });
    }

    /**
     * The shooter, damage, knockback, pierce and the true flag reach the projectile only when it
     * is an AbstractArrow. Other projectile types get only what dataSetter applies. Position,
     * motion and adding the projectile to the level are left to the caller, as ultraSign does.
     */
    public static <T extends Projectile> T spawnCustomProjectile(
            EntityType<T> type,
            Level level,
            LivingEntity shooter,
            float damage,
            int knockback,
            byte pierce,
            Consumer<T> dataSetter) {

        T projectile = type.m_20615_(level);

        if (projectile instanceof AbstractArrow arrow) {
            arrow.m_5602_(shooter);
            arrow.m_36781_(damage);
            arrow.m_36735_(knockback);
            arrow.m_20225_(true);
            arrow.m_36767_(pierce);
        }

        // 执行自定义数据设置（如果提供了）
        if (dataSetter != null) {
            dataSetter.accept(projectile);
        }

        return projectile;
    }

    /**
     * The two false arguments fill MobEffectInstance's ambient and visible flags. The effect is
     * added only when m_5776_ on the level returns false.
     */
    public static void addEffect(Player entity, MobEffect effect, int duration, int amplifier) {
        if (!entity.m_9236_().m_5776_()) {
            entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    /**
     * Returns before reading anything when m_46805_ fails for the player's block position. An
     * empty head or feet slot gets a fresh CompoundTag, so skill classes always receive non-null
     * tags, but anything written to those tags is not stored on an item.
     */
    public static void pressAction(Player entity, int type) {
        Level world = entity.m_9236_();
        if (!world.m_46805_(entity.m_20183_()))
            return;

        THIPModVariables.PlayerVariables playerVariables = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);

        ItemStack head = entity.m_6844_(EquipmentSlot.HEAD);
        CompoundTag tag = head.m_41619_() ? new CompoundTag() : head.m_41784_();
        ItemStack feet = entity.m_6844_(EquipmentSlot.FEET);
        CompoundTag feetTag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();
        // Only type 0 does anything; any other type ends after the reads above.
        if (type == 0) {
            // 变身操作
            if (!(playerVariables.invisible_rider || playerVariables.invisible || playerVariables.invisible_kaiju)) {
                // Transformation runs only when none of the three invisible flags is set. The
                // skill calls below run either way.
                Henshin.henshin(entity, world);
            }
            // 奥特曼技能
            UltramanSkill.skill(world, entity, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, head, tag, feetTag);
            // Every skill class gets the same inputs, with skill truncated by the int cast (2.9
            // becomes 2). They share the same tag objects, so NBT written by an earlier class in
            // this order is visible to later ones.
            ZoffySkill.skill(world, entity, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, head, tag, feetTag);
            UltrasevenSkill.skill(world, entity, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, head, tag, feetTag);
            UtramanJackSkill.skill(world, entity, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, head, tag, feetTag);
            // This class gets feetTag but not the head tag.
            UltramanKiyotakaSkill.skill(world, entity, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, head, feetTag);
            // 假面骑士技能
            KamenRiderSkill.skill(world, entity, playerVariables.switch_skill, (int) playerVariables.skill, head, tag, feetTag);
            // This class gets neither energy nor the feet tag.
            WantsKamenRiderSkill.skill(world, entity, playerVariables.switch_skill, (int) playerVariables.skill, head, tag);
        }
    }
}
