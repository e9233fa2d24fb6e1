/*
 * Plays out Zetton's story event, branching on its health. Above 14000 the player gets energy and
 * a full Zoffy armor set; otherwise Zetton is flagged and held by two strong effects, then blown
 * up at its position and killed after a delay, with a 30% chance of also flagging a revive and
 * narrating it. Timed steps go through THIPMod.queueServerWork, nested to chain delays.
 */
package net.elrenor.events.deathstory;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

public class ZettonStory {
    public static void execute(Entity entity, Entity player) {
        // Non-Zetton entities end the call here; a non-player second argument still lets the
        // Zetton side run.
        if (!(entity instanceof Zetton zetton)) return;

        Level world = zetton.m_9236_();
        // Exactly 14000 or lower takes the explosion branch.
        if (zetton.m_21223_() > 14000) {
            // Sent only on the server side with a server present.
            if (!world.m_5776_() && world.m_7654_() != null) {
                world.m_7654_().m_6846_().m_240416_(Component.m_237113_("<").m_7220_(Component.m_237115_("message.narration")).m_130946_("> ").m_7220_(Component.m_237115_("message.ufe3_farewell_ultraman")), false);
            }

            if (player instanceof Player _player) {
                // ENERGY base goes to 180 here and to 0 in the other branch.
                _player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);
                applyZoffyArmor(_player);
                THIPMod.queueServerWork(5, () -> {
                    _player.m_21195_(MobEffects.f_19616_);
                });
            }
        } else {
            zetton.getPersistentData().m_128379_("Story", true);

            if (player instanceof Player _player) {
                _player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(0);
            }
            // Both effects last 180 with amplifier 254, non-ambient and hidden.
            zetton.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 180, 254, false, false));
            zetton.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 180, 254, false, false));

            // Chosen once and captured by every queued explosion below: TNT when
            // PROJECTILE_EXPLOSION is on, otherwise NONE.
            Level.ExplosionInteraction explosionType = THIPConfigure.PROJECTILE_EXPLOSION.get() ?
                    Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;

            // Math.random() is in [0,1), so about 30% of calls take the revive path.
            if (Math.random() < 0.3) {
                zetton.getPersistentData().m_128379_("revive_ultraman", true);
                // STORY_TEXT only gates the revive dialogue; the explosion at delay 90 is queued
                // either way.
                boolean gameRuleEnabled = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                if (gameRuleEnabled && world instanceof ServerLevel serverLevel) {
                    reviveUltraman(serverLevel);
                }
                THIPMod.queueServerWork(90, () -> {
                    // The side is rechecked when the task runs, then a power 6.0 explosion at
                    // Zetton's current position comes before the kill.
                    if (!world.m_5776_()) {
                        world.m_254849_(null, zetton.m_20185_(), zetton.m_20186_(), zetton.m_20189_(), 6.0F, explosionType);
                        zetton.m_6074_();
                    }
                });
            } else {
                boolean storyText = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
                // With story text on and a server level, the dialogue plays first and the upward
                // push waits 160, so the kill lands at 185; otherwise the push is immediate and
                // the kill comes at 25.
                if (storyText&&world instanceof ServerLevel serverLevel) {
                    Zetton.ZettonstartDialogue(serverLevel);
                    THIPMod.queueServerWork(160, () -> {
                        zetton.m_20256_(new Vec3(0, 2, 0));
                        THIPMod.queueServerWork(25, () -> {
                            if (!world.m_5776_()) {
                                world.m_254849_(null, zetton.m_20185_(), zetton.m_20186_(), zetton.m_20189_(), 6.0F, explosionType);
                                zetton.m_6074_();
                            }
                        });
                    });
                }
                else {
                    zetton.m_20256_(new Vec3(0, 2, 0));
                    THIPMod.queueServerWork(25, () -> {
                        if (!world.m_5776_()) {
                            world.m_254849_(null, zetton.m_20185_(), zetton.m_20186_(), zetton.m_20189_(), 6.0F, explosionType);
                            zetton.m_6074_();
                        }
                    });
                }
            }
        }
    }

    /**
     * Queues three broadcasts at delays 30, 60 and 90, pairing speaker key i with
     * message.revive_ultraman_(i+1).
     */
    private static void reviveUltraman(ServerLevel serverLevel) {
        String[] character = {"message.toshio_muramatsu", "message.mitsuhiro_ide", "message.narration"};
        for (int i = 0; i < character.length; i++) {
            // Lambdas need effectively final values, hence the copies of i and the array entry.
            int _i = i;
            int delay = (i + 1) * 30;
            String _characters = character[i];
            THIPMod.queueServerWork(delay, () -> {
                String message = "message.revive_ultraman_" + (_i + 1);
                Component text = Component.m_237115_(_characters).m_130946_(" ").m_7220_(Component.m_237115_(message));
                serverLevel.m_7654_().m_6846_().m_240416_(text, false);
            });
        }
    }


    /**
     * Writes four Zoffy pieces, each with armor 18 and toughness 2.0, straight into the armor
     * slots, replacing what was there; the helmet also carries damageLimit and damageReduction
     * tags and the boots AttackCD 0.
     */
    private static void applyZoffyArmor(Player entity) {
        ItemStack helmet = new ItemStack(THIPModItems.ZOFFY_HELMET.get());
        helmet.m_41784_().m_128347_("damageLimit", 160);
        helmet.m_41784_().m_128347_("damageReduction", 0.2f);

        UltramanItem.setCustomArmorValue(helmet, 18);
        UltramanItem.setCustomArmorToughness(helmet, 2.0f);


        ItemStack chestplate = new ItemStack(THIPModItems.ZOFFY_CHESTPLATE.get());
        UltramanItem.setCustomArmorValue(chestplate, 18);
        UltramanItem.setCustomArmorToughness(chestplate, 2.0f);

        ItemStack leggings = new ItemStack(THIPModItems.ZOFFY_LEGGINGS.get());
        UltramanItem.setCustomArmorValue(leggings, 18);
        UltramanItem.setCustomArmorToughness(leggings, 2.0f);

        ItemStack boots = new ItemStack(THIPModItems.ZOFFY_BOOTS.get());
        UltramanItem.setCustomArmorValue(boots, 18);
        UltramanItem.setCustomArmorToughness(boots, 2.0f);
        boots.m_41784_().m_128347_("AttackCD", 0);

        // Armor slot indices run from feet at 0 to head at 3.
        entity.m_150109_().f_35975_.set(3, helmet);
        entity.m_150109_().f_35975_.set(2, chestplate);
        entity.m_150109_().f_35975_.set(1, leggings);
        entity.m_150109_().f_35975_.set(0, boots);
        // Syncs the open menu and marks the inventory changed so the new armor reaches the client.
        entity.f_36095_.m_38946_();
        entity.m_150109_().m_6596_();
    }
}
