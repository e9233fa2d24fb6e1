/*
 * Receives the special-skill key packet on the server and acts on it by type. Type 0 gives the
 * player's switch_skill, special skill, energy and armor tags to each Ultraman class's
 * specialSkill. Type 1 resets the hold entry on the feet tag, and it resets hold_down_key as well
 * when the special skill is 1. spawnBarrierEntity and ultraSign build a Barrier or an
 * UltraSignProjectile at a caster and add it to the world; ultraSign does this through
 * Skill.spawnCustomProjectile.
 */
package net.elrenor.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.elrenor.entity.Barrier;
import net.elrenor.entity.projectile.UltraSignProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.skill.ultraman.UltramanKiyotakaSkill;
import net.elrenor.skill.ultraman.UltramanSkill;
import net.elrenor.skill.ultraman.UltrasevenSkill;
import net.elrenor.skill.ultraman.UtramanJackSkill;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpecialSkill {
    /**
     * Encoded as two ints in declaration order. Unlike Skill, both values are passed on to
     * pressAction.
     */
    int type, pressedms;

    public SpecialSkill(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    public SpecialSkill(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    public static void buffer(SpecialSkill message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    /**
     * The queued task runs on the main thread and receives context.getSender() as it is.
     */
    public static void handler(SpecialSkill message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
        context.setPacketHandled(true);
    }

    /**
     * Same capability-then-sync pattern as Skill.setPlayerSkill, applied to special_skill.
     */
    public static void setPlayerSpecialSkill(Player entity, double skillValue) {
        entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    THIPModVariables.PlayerVariables variables = capability;
                    variables.special_skill = skillValue;
                    variables.syncPlayerVariables(entity);
                });
    }

    /**
     * Returns without spawning unless world is a ServerLevel and owner is a Player. The barrier is
     * placed at the owner's coordinates with a yaw from the level's random source scaled by 360.
     * It is then finalized as MOB_SUMMONED, given the player through m_21828_ and initialized from
     * the owner. Its model name and time are set only after that, just before it is added.
     */
    public static void spawnBarrierEntity(LivingEntity owner, Level world, String modelName, Integer time) {
        if (!(world instanceof ServerLevel serverLevel) ||
                !(owner instanceof Player player))
            return;

        Barrier barrier = new Barrier(THIPModEntities.BARRIER.get(), serverLevel);

        // 随机旋转角度
        float randomYaw = world.m_213780_().m_188501_() * 360f;
        barrier.m_7678_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), randomYaw, 0);

        // 完整生命周期初始化
        barrier.m_6518_(
                serverLevel,
                world.m_6436_(barrier.m_20183_()),
                MobSpawnType.MOB_SUMMONED,
                null,
                null);

        barrier.m_21828_(player);
        barrier.initializeFromOwner();

        // 设置自定义属性
        barrier.m_20088_().m_135381_(Barrier.Model, modelName);
        // time is an Integer, so it is unboxed into the entity's TIME data.
        barrier.m_20088_().m_135381_(Barrier.TIME, time);

        // 最终生成实体
        world.m_7967_(barrier);
    }

    /**
     * The projectile is created with 10 damage, 0 knockback and pierce 0, and name is stored in
     * its NAME data through the dataSetter. It starts 0.1 below the shooter's m_20188_ height. The
     * look vector goes to m_6686_ with 2.0f and 1.0f as the last two arguments.
     */
    public static void ultraSign(LivingEntity shooter, Level world, String name) {
        UltraSignProjectile projectile = Skill.spawnCustomProjectile(
                THIPModEntities.ULTRA_SIGN.get(),
                world, shooter, 10f, 0, (byte) 0,
                p -> p.m_20088_().m_135381_(UltraSignProjectile.NAME, name)
        );
        projectile.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());

        // 设置运动
        Vec3 look = shooter.m_20154_();
        projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 2.0f, 1.0f);

        world.m_7967_(projectile);
    }

    /**
     * special_skill is read once and truncated to an int, so 1.7 becomes 1. The skill == 1 check
     * below compares that truncated value.
     */
    public static void pressAction(Player entity, int type, int pressedms) {
        Level world = entity.m_9236_();
        if (!world.m_46805_(entity.m_20183_()))
            return;

        THIPModVariables.PlayerVariables playerVariables = entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
        int skill = (int) playerVariables.special_skill;

        ItemStack head = entity.m_6844_(EquipmentSlot.HEAD);
        // With no feet item, feetTag is a fresh tag that is not stored on any item, so the type 1
        // write to it does not persist.
        CompoundTag headTag = head.m_41619_() ? new CompoundTag() : head.m_41784_();
        ItemStack feet = entity.m_6844_(EquipmentSlot.FEET);
        CompoundTag feetTag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();
        // All four classes get the same inputs, except UltramanKiyotakaSkill, which gets feetTag
        // but not headTag.
        if (type == 0) {
            UltramanSkill.specialSkill(world, entity, playerVariables.switch_skill, skill, playerVariables.energy, head, headTag, feetTag);
            UltrasevenSkill.specialSkill(world, entity, playerVariables.switch_skill, skill, playerVariables.energy, head, headTag, feetTag);
            UtramanJackSkill.specialSkill(world, entity, playerVariables.switch_skill, skill, playerVariables.energy, head, headTag, feetTag);
            UltramanKiyotakaSkill.specialSkill(world, entity, playerVariables.switch_skill, skill, playerVariables.energy, head, feetTag);
        }
        // The hold entry on the feet tag is set to false for any special skill. hold_down_key is
        // reset and synced only when the truncated special skill is exactly 1.
        if (type == 1) {
            feetTag.m_128379_("hold", false);
            if (skill == 1) {
                playerVariables.hold_down_key = false;
                playerVariables.syncPlayerVariables(entity);
            }
        }
    }
}
