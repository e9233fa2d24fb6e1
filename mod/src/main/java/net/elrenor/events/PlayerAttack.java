/*
 * Applies on-hit abilities for a player based on which helmet is worn, using NBT values on the
 * worn helmet and feet items as level and cooldown data. attack is the entry point. It returns at
 * once when the helmet fails the m_41619_ check, then runs at most one branch chosen by helmet
 * type. Each branch is gated by a cooldown value on the feet item, which it resets after firing.
 * The Jack branch spawns a firework through a server command and may advance a Gronken's layer;
 * the Zoffy branch temporarily cuts the target's armor and queues its own undo on the mod's server
 * work queue.
 */
package net.elrenor.events;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.Gronken;
import net.elrenor.init.THIPModItems;

import java.util.UUID;

public class PlayerAttack {
    public static void attack(Player player, LivingEntity target) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack feet = player.m_6844_(EquipmentSlot.FEET);
        if(helmet.m_41619_())
        {
            return;
        }
        CompoundTag helmetData = helmet.m_41784_();
        CompoundTag feetData = feet.m_41784_();
        double h_level = helmetData.m_128459_("level");

        // 杰克奥特曼
        if (helmet.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get()) && h_level >= 1 && feetData.m_128459_("enh_cd7") <= 0) {
            // 烟火特效
            spawnType4Firework(player.m_9236_(), target);
            // Only Gronken targets react: on a 40% roll the layer moves 0 to 1 or 1 to 2, and any
            // other layer stays as it is, so reaching 2 from 0 takes two lucky hits.
            if (target instanceof Gronken gronken) {
                if (target.m_9236_().f_46441_.m_188501_() < 0.4f) {
                    int layer = gronken.m_20088_().m_135370_(Gronken.LAYER);
                    if (layer == 0) gronken.m_20088_().m_135381_(Gronken.LAYER, 1);
                    if (layer == 1) gronken.m_20088_().m_135381_(Gronken.LAYER, 2);
                }
            }
            // The branch stays blocked until enh_cd7 falls back to 0 or below.
            feetData.m_128347_("enh_cd7", 300);
        }
        // 佐菲奥特曼
        else if (helmet.m_150930_(THIPModItems.ZOFFY_HELMET.get()) && feetData.m_128459_("AttackCD") <= 0) {
            // The cooldown is written before the armor lookup, so a target without that attribute
            // still uses up the 800.
            feetData.m_128347_("AttackCD", 800);
            AttributeInstance armorAttribute = target.m_21051_(Attributes.f_22284_);
            if (armorAttribute != null) {
                double originalArmor = armorAttribute.m_22115_();
                // Clamped at zero: 15 becomes 5, but 6 becomes 0. The drop is a modifier, so the
                // queued restore removes only this hit's part and leaves the base value alone.
                AttributeModifier armorDebuff = new AttributeModifier(UUID.randomUUID(), "zoffy_armor_debuff",
                        Math.max(0.0, originalArmor - 10.0) - originalArmor, AttributeModifier.Operation.ADDITION);
                armorAttribute.m_22118_(armorDebuff);
                // Adds a 60-tick effect at amplifier 4 with ambient and particles off and the icon
                // on; it is applied only when the armor attribute exists.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 4, false, false, true));
                // restore the original armor value after 400 ticks
                THIPMod.queueServerWork(400, () ->
                        armorAttribute.m_22130_(armorDebuff));
            }
        }
    }
    /**
     * Skips unless level.m_5776_() is false and the mob reports a server, since the cast to
     * ServerLevel and the command dispatch below need both; the source is placed at the mob with
     * permission level 4, and the rocket spawns one block above it.
     */
    private static void spawnType4Firework(Level level, LivingEntity mob) {
        if (!level.m_5776_() && mob.m_20194_() != null) {
            ServerLevel serverLevel = (ServerLevel) level;
            // 创建命令源
            CommandSourceStack commandSource = new CommandSourceStack(
                    CommandSource.f_80164_,  // 命令源类型
                    mob.m_20182_(),          // 位置
                    mob.m_20155_(),          // 旋转
                    serverLevel,             // 世界
                    4,                       // 权限等级
                    mob.m_7755_().getString(),        // 名称
                    mob.m_5446_(),       // 显示名称
                    serverLevel.m_7654_(),   // 服务器
                    mob                      // 执行实体
            );
            serverLevel.m_7654_().m_129892_().m_230957_(
            commandSource, "/summon minecraft:firework_rocket ~ ~1 ~ {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:4,Colors:[I;16777215],FadeColors:[I;16777215]}]}}}}");
        }
    }
}
