/*
 * Applies on-hit effects chosen by the attacking player's helmet, keeping their cooldowns as
 * doubles in the boots' tag. A Jack helmet at level 1 or more summons a firework through a server
 * command and may advance a Gronken's LAYER value. A Zoffy helmet adds an armor-lowering modifier
 * and an effect to the target, and queues removal of that modifier through THIPMod.queueServerWork
 * with a delay of 400.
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
        // Without a helmet neither branch can match, so the method returns before reading any
        // tags.
        if (player.m_6844_(EquipmentSlot.HEAD).m_41619_()) return;
        
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        
        CompoundTag helmetData = helmet.m_41784_();
        CompoundTag bootsData = boots.m_41784_();
        double helmetLevel = helmetData.m_128459_("level");
        
        // Handle ultraman jack helmet
        if (helmet.m_150930_(THIPModItems.ULTRAMAN_JACK_HELMET.get())) {
            // "enh_cd7" works as a cooldown: this branch runs only when it is 0 or below, and then
            // sets it to 300. Nothing in this class lowers it again.
            if (helmetLevel >= 1 && bootsData.m_128459_("enh_cd7") <= 0) {
                spawnType4Firework(player.m_9236_(), target);
                
                // Handle Gronken special behavior
                if (target instanceof Gronken gronken) {
                    // When the level's random roll is under 0.4, LAYER steps from 0 to 1 or from 1
                    // to 2. A value of 2 or any other value is left unchanged.
                    if (target.m_9236_().f_46441_.m_188501_() < 0.4f) {
                        int currentLayer = gronken.m_20088_().m_135370_(Gronken.LAYER);
                        if (currentLayer == 0) {
                            gronken.m_20088_().m_135381_(Gronken.LAYER, 1);
                        } else if (currentLayer == 1) {
                            gronken.m_20088_().m_135381_(Gronken.LAYER, 2);
                        }
                    }
                }
                
                bootsData.m_128347_("enh_cd7", 300);
            }
        } 
        // Handle zoffy helmet
        else if (helmet.m_150930_(THIPModItems.ZOFFY_HELMET.get()) && bootsData.m_128459_("AttackCD") <= 0) {
            // The 800 cooldown is written before the attribute null check, so a target without
            // that attribute still starts the cooldown.
            bootsData.m_128347_("AttackCD", 800);
            AttributeInstance armorAttribute = target.m_21051_(Attributes.f_22284_);
            if (armorAttribute != null) {
                double originalArmor = armorAttribute.m_22115_();
                AttributeModifier armorDebuff = new AttributeModifier(UUID.randomUUID(), "zoffy_armor_debuff",
                    Math.max(0, originalArmor - 10) - originalArmor, AttributeModifier.Operation.ADDITION);
                armorAttribute.m_22118_(armorDebuff);
                // The effect lasts 60 ticks at amplifier 4, with its particles hidden and its icon
                // shown.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 4, false, false, true));
                // Restore the armor after the debuff expires
                THIPMod.queueServerWork(400, () -> {
                    armorAttribute.m_22130_(armorDebuff);
                });
            }
        }
    }

    private static void spawnType4Firework(Level level, LivingEntity target) {
        // This check guards the ServerLevel cast below and the use of the target's server.
        if (level.m_5776_() || target.m_20194_() == null) return;
        
        ServerLevel serverLevel = (ServerLevel)level;
        // The source sits at the target's position with permission level 4, so "~ ~1 ~" in the
        // command means one block above the target.
        CommandSourceStack commandSource = new CommandSourceStack(
            CommandSource.f_80164_, 
            target.m_20182_(), 
            target.m_20155_(), 
            serverLevel, 
            4, 
            target.m_7755_().getString(), 
            target.m_5446_(), 
            serverLevel.m_7654_(), 
            target
        );
        
        // Sends the summon string through the server's command dispatcher. The firework carries a
        // single Type 4 explosion, with its colors given as int arrays.
        serverLevel.m_7654_().m_129892_().m_230957_(commandSource, 
            "/summon minecraft:firework_rocket ~ ~1 ~ {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:4,Colors:[I;16777215],FadeColors:[I;16777215]}]}}}}");
    }
}
