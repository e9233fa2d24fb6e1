/*
 * Carries a two-int key message from client to server and, on the server's main thread, turns a
 * type-0 press into a transformation attempt followed by a pass through every Ultraman and Kamen
 * Rider skill class. The encoder and the FriendlyByteBuf constructor must keep the same field
 * order. The remaining public statics write PlayerVariables capability fields, lock attacks for a
 * number of ticks, build projectiles, grant effects and show action-bar messages.
 * SpecialSkill.ultraSign builds its projectile through spawnCustomProjectile. Each capability
 * helper writes its field and then calls syncPlayerVariables.
 */
package net.elrenor.network;

import static net.elrenor.network.THIPModVariables.PLAYER_VARIABLES_CAPABILITY;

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
import net.elrenor.network.THIPModVariables.PlayerVariables;
import net.elrenor.skill.kamen_rider.KamenRiderSkill;
import net.elrenor.skill.kamen_rider.WantsKamenRiderSkill;
import net.elrenor.skill.ultraman.UltramanKiyotakaSkill;
import net.elrenor.skill.ultraman.UltramanSkill;
import net.elrenor.skill.ultraman.UltramanTeoSkill;
import net.elrenor.skill.ultraman.UltrasevenSkill;
import net.elrenor.skill.ultraman.UtramanJackSkill;
import net.elrenor.skill.ultraman.ZoffySkill;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Skill {

    /**
     * type picks the action in pressAction, where only 0 does anything; pressedms travels on the
     * wire with it, but pressAction here receives only type.
     */
    int type, pressedms;

    public Skill(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    /**
     * Reads type first and then pressedms, the order buffer writes them in; changing one side
     * without the other swaps the two values.
     */
    public Skill(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    /**
     * 把这个消息写入缓冲区
     */
    public static void buffer(Skill message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    /**
     * 处理按键包含信息
     */
    public static void handler(Skill message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // Work is queued rather than run here so pressAction touches the world on the main thread;
        // Objects.requireNonNull throws NullPointerException inside that task when the context has
        // no sending player.
        context.enqueueWork(() -> pressAction(Objects.requireNonNull(context.getSender()), message.type));
        // Marked handled at once, before the queued task has run.
        context.setPacketHandled(true);
    }

    /**
     * 在服务端向玩家显示技能消息
     */
    public static void displaySkillMessage(Player player, Component message) {
        // The message is sent only when m_5776_ on the player's level is false; otherwise the call
        // does nothing.
        if (!player.m_9236_().m_5776_()) {
            // 在动作栏显示消息
            player.m_5661_(message, true);
        }
    }

    /**
     * 设置player skills
     */
    public static void setPlayerSkill(Player player, double skill) {
        // If the player has no PLAYER_VARIABLES_CAPABILITY, ifPresent skips the lambda, so nothing
        // is set or synced; otherwise the value is synced right after it is written.
        player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.skill = skill;
            capability.syncPlayerVariables(player);
        });
    }

    /**
     * 设置player energy
     */
    public static void setPlayerEnergy(Player player, double energy) {
        player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.energy = energy;
            capability.syncPlayerVariables(player);
        });
    }

    /**
     * 关闭攻击按键一段时间
     */
    public static void disableAttackFor(Player player, int ticks) {
        // The flag is set and synced at once, then a reset is queued through
        // THIPMod.queueServerWork with the given ticks. Each call queues its own reset and none is
        // cancelled, so when two calls overlap, the first reset to run clears the flag.
        player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.attack_disabled = true;
            capability.syncPlayerVariables(player);

            THIPMod.queueServerWork(ticks, () -> {
                capability.attack_disabled = false;
                capability.syncPlayerVariables(player);
            });
        });
    }

    /**
     * 生成弹射物
     *
     * @param type        entity type
     * @param level       level
     * @param shooter     shooter
     * @param baseDamage  damage
     * @param knockback   knockback
     * @param pierceLevel pierce level
     * @param customizer  customize projectile
     */
    public static <T extends Projectile> T spawnCustomProjectile(EntityType<T> type, Level level, LivingEntity shooter, float baseDamage, int knockback, byte pierceLevel, Consumer<T> customizer) {
        // Creates the entity from its type but never adds it to the level; the caller must
        // position, aim and add it, as SpecialSkill.ultraSign does with m_7967_.
        T projectile = type.m_20615_(level);

        // Only AbstractArrow subclasses receive the shooter, damage, knockback, the m_20225_(true)
        // call and the pierce level; other projectile types ignore those four arguments and get
        // only the customizer.
        if (projectile instanceof AbstractArrow arrow) {
            arrow.m_5602_(shooter);
            arrow.m_36781_(baseDamage);
            arrow.m_36735_(knockback);
            arrow.m_20225_(true);
            arrow.m_36767_(pierceLevel);
        }

        // The customizer runs after the arrow settings, so it can override them; a null customizer
        // is skipped.
        if (customizer != null) {
            customizer.accept(projectile);
        }
        return projectile;
    }

    /**
     * 赋予buff
     */
    public static void addEffect(Player player, MobEffect effect, int duration, int amplifier) {
        // Uses the same guard as displaySkillMessage. The two false flags go to
        // MobEffectInstance's ambient and visible parameters, so the effect shows no ambient
        // styling and no particles.
        if (!player.m_9236_().m_5776_()) {
            player.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
        }
    }

    /**
     * Reads the player's capability and the head and feet slots once, then hands that same
     * snapshot to each skill class.
     */
    public static void pressAction(Player player, int type) {
        Level world = player.m_9236_();
        // Nothing happens when m_46805_ is false for the player's block position.
        if (!world.m_46805_(player.m_20183_()))
            return;
        PlayerVariables playerVariables = player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        // An empty slot gets a fresh CompoundTag, so skill code can read it without null checks,
        // but anything written to that tag is stored on no item; m_41784_ is called only on a
        // non-empty stack.
        CompoundTag helmetTag = helmet.m_41619_() ? new CompoundTag() : helmet.m_41784_();
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
        CompoundTag feetTag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();
        // Every skill class is called in turn, not just one. Each receives switch_skill, set by
        // SwitchSkill, and the skill value truncated by the int cast, so 2.7 becomes 2. The
        // Kiyotaka and Teo calls get no helmetTag, both Kamen Rider calls get no energy, and
        // WantsKamenRiderSkill gets no feetTag.
        if (type == 0){
            // Henshin.henshin is tried only when none of the three invisibility flags is set.
            // helmet and both tags were captured before this call and are not read again after it.
            if (!playerVariables.invisible_rider && !playerVariables.invisible && !playerVariables.invisible_kaiju) {
                Henshin.henshin(player, world);
            }
            // 根据头盔使用不同技能
            // 奥特曼技能
            UltramanSkill.skill(world, player, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, helmet, helmetTag, feetTag);
            // 佐菲技能
            ZoffySkill.skill(world, player, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, helmet, helmetTag, feetTag);
            // 赛文技能
            UltrasevenSkill.skill(world, player, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, helmet, helmetTag, feetTag);
            // 杰克技能
            UtramanJackSkill.skill(world, player, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, helmet, helmetTag, feetTag);
            // 清高技能
            UltramanKiyotakaSkill.skill(world, player, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, helmet, feetTag);
            // 泰奥技能
            UltramanTeoSkill.skill(world, player, playerVariables.switch_skill, (int) playerVariables.skill, playerVariables.energy, helmet, feetTag);
            // 假面骑士技能
            KamenRiderSkill.skill(world, player, playerVariables.switch_skill, (int) playerVariables.skill, helmet, helmetTag, feetTag);
            // 假想假面骑士技能
            WantsKamenRiderSkill.skill(world, player, playerVariables.switch_skill, (int) playerVariables.skill, helmet, helmetTag);
        }
    }
}
