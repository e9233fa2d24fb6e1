/*
 * Carries a two-int key message to the server and routes it by type. Type 0 passes one snapshot of
 * the player's switch_skill, the truncated special_skill, energy and armour tags to five Ultraman
 * specialSkill handlers, while type 1 ends a held key. The codec writes and reads type before
 * pressedms, as Skill does. spawnBarrierEntity places an owned Barrier at a player, and ultraSign
 * fires an UltraSignProjectile built through Skill.spawnCustomProjectile. setPlayerSpecialSkill
 * writes the special_skill capability field and syncs it.
 */
package net.elrenor.network;

import static net.elrenor.network.THIPModVariables.PLAYER_VARIABLES_CAPABILITY;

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
import net.elrenor.network.THIPModVariables.PlayerVariables;
import net.elrenor.skill.ultraman.UltramanKiyotakaSkill;
import net.elrenor.skill.ultraman.UltramanSkill;
import net.elrenor.skill.ultraman.UltramanTeoSkill;
import net.elrenor.skill.ultraman.UltrasevenSkill;
import net.elrenor.skill.ultraman.UtramanJackSkill;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SpecialSkill {

    int type, pressedms;

    public SpecialSkill(int type, int pressedms) {
        this.type = type;
        this.pressedms = pressedms;
    }

    /**
     * Reads type and then pressedms, the order buffer writes them in.
     */
    public SpecialSkill(FriendlyByteBuf buffer) {
        this.type = buffer.readInt();
        this.pressedms = buffer.readInt();
    }

    /**
     * 把这个消息写入缓冲区
     */
    public static void buffer(SpecialSkill message, FriendlyByteBuf buffer) {
        buffer.writeInt(message.type);
        buffer.writeInt(message.pressedms);
    }

    /**
     * 处理按键包含信息
     */
    public static void handler(SpecialSkill message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // pressedms is forwarded along with type, and the work runs on the main thread after the
        // packet is already marked handled.
        context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
        context.setPacketHandled(true);
    }

    public static void setPlayerSpecialSkill(Player player, double special_skill) {
        // Does nothing when the capability is absent; otherwise it writes the value and syncs at
        // once.
        player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.special_skill = special_skill;
            capability.syncPlayerVariables(player);
        });

    }

    /**
     * 生成屏障
     */
    public static void spawnBarrierEntity(LivingEntity barrierOwner, Level world, String model, Integer time) {
        // Nothing is spawned unless the level is a ServerLevel and the owner is a Player; other
        // LivingEntity owners are ignored.
        if (world instanceof ServerLevel _level && barrierOwner instanceof Player ownerPlayer) {
            Barrier barrier = new Barrier(THIPModEntities.BARRIER.get(), _level);
            // Placed at the owner's three coordinates, with a random float times 360 as the fourth
            // argument and 0 as the fifth.
            barrier.m_7678_(barrierOwner.m_20185_(), barrierOwner.m_20186_(), barrierOwner.m_20189_(), (world.m_213780_().m_188501_() * 360F), 0);
            // m_6518_ runs with MOB_SUMMONED before the owner is assigned.
            barrier.m_6518_(_level, world.m_6436_(barrier.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);

            barrier.m_21828_(ownerPlayer);
            // Called only after m_21828_ gives the barrier its owner, so it runs with ownerPlayer
            // already set.
            barrier.initializeFromOwner();
            // Model and TIME are written to synced data before m_7967_ adds the barrier to the
            // world.
            barrier.m_20088_().m_135381_(Barrier.Model, model);
            barrier.m_20088_().m_135381_(Barrier.TIME, time);
            world.m_7967_(barrier);
        }
    }

    public static void ultraSign(LivingEntity shooter, Level level, String name) {
            // Uses damage 10, knockback 0 and pierce 0. The customizer stores name in the NAME
            // data entry before the projectile is placed or shot.
            UltraSignProjectile arrow = Skill.spawnCustomProjectile(THIPModEntities.ULTRA_SIGN.get(), level, shooter,10.0f, 0, (byte) 0,
                sign -> sign.m_20088_().m_135381_(UltraSignProjectile.NAME, name));
            // spawnCustomProjectile leaves the entity unplaced, so it is moved here to the
            // shooter's x and z, 0.1 below m_20188_.
            arrow.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
                Vec3 lookVec = shooter.m_20154_();
            // Shot along the shooter's m_20154_ vector with 2.0f and 1.0f as the last two
            // arguments, then added to the level, which the factory does not do.
            arrow.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 2.0f, 1.0f);
            level.m_7967_(arrow);
    }

    /**
     * Reads the capability, the int-truncated special_skill and both armour tags once, then acts
     * by type; types other than 0 and 1 do nothing.
     */
    public static void pressAction(Player player, int type, int pressedms) {
        Level world = player.m_9236_();
        if (!world.m_46805_(player.m_20183_()))
            return;

        PlayerVariables playerVariables = player.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
        int special_skill = (int) playerVariables.special_skill;
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        // Empty slots yield a fresh tag, so a type-1 hold write on empty boots is stored nowhere.
        CompoundTag helmetTag = helmet.m_41619_() ? new CompoundTag() : helmet.m_41784_();
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
        CompoundTag feetTag = feet.m_41619_() ? new CompoundTag() : feet.m_41784_();
        // Zoffy and the Kamen Rider classes get no call here; the Kiyotaka and Teo handlers get no
        // helmetTag.
        if (type == 0) {

            UltramanSkill.specialSkill(world, player, playerVariables.switch_skill, special_skill, playerVariables.energy, helmet, helmetTag, feetTag);
            UltrasevenSkill.specialSkill(world, player, playerVariables.switch_skill, special_skill, playerVariables.energy, helmet, helmetTag, feetTag);
            UtramanJackSkill.specialSkill(world, player, playerVariables.switch_skill, special_skill, playerVariables.energy, helmet, helmetTag, feetTag);
            UltramanKiyotakaSkill.specialSkill(world, player, playerVariables.switch_skill, special_skill, playerVariables.energy, helmet, feetTag);
            UltramanTeoSkill.specialSkill(world, player, playerVariables.switch_skill, special_skill, playerVariables.energy, helmet, feetTag);
        }
        // 结束按住状态
        if (type == 1) {
            // The boots' hold flag is cleared on every release, whatever special_skill is, while
            // hold_down_key is cleared and synced only when special_skill is 1.
            feetTag.m_128379_("hold", false);
            if (special_skill == 1) {
                playerVariables.hold_down_key = false;
                playerVariables.syncPlayerVariables(player);
            }

        }
    }
}
