/*
 * Runs the story outcome for a Zetton, branching on its current health and on what caused the
 * event. Above 14000 health it broadcasts a narration line and, for a player source, sets their
 * energy attribute to 180, equips a full Zoffy armor set and later removes their health boost.
 * Otherwise it flags the Zetton, zeroes a player source's energy, pins the Zetton in place and
 * queues an explosion and kill, after either revive-Ultraman dialogue (30% chance) or Zetton's own
 * dialogue and an upward launch.
 */
package net.elrenor.events.deathstory;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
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
    /**
     * Returns at once for any entity that is not a Zetton; only a Player source gets attribute or
     * armor changes.
     */
    public static void execute(Entity entity, Entity sourceentity) {
        if (!(entity instanceof Zetton zetton))
            return;

        Level level = entity.level();

        if (zetton.getHealth() > 14000f) {
            // The broadcast needs a server, so it runs only on the server side.
            if (!level.isClientSide() && level.getServer() != null) {
                level.getServer().getPlayerList().broadcastSystemMessage(
                        Component.literal("<").append(Component.translatable("message.narration")).append("> ")
                                .append(Component.translatable("message.ufe3_farewell_ultraman")),
                        false);
            }

            if (sourceentity instanceof Player player) {
                player.getAttribute(THIPModAttributes.ENERGY.get()).setBaseValue(180);
                applyZoffyArmor(player);
                // Queued so the health boost is removed after a delay of 5 rather than in the same
                // call as the armor swap.
                THIPMod.queueServerWork(5, () -> {
                    player.removeEffect(MobEffects.HEALTH_BOOST);
                });
            }
        } else {
            entity.getPersistentData().putBoolean("Story", true);

            if (sourceentity instanceof Player player)
                player.getAttribute(THIPModAttributes.ENERGY.get()).setBaseValue(0);

            // Amplifier 254 is effect level 255, and 180 ticks is nine seconds, holding Zetton
            // still and nearly immune while the queued steps play out.
            zetton.addEffect(
                    new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 180, 254, false, false));
            zetton.addEffect(
                    new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 180, 254, false, false));
            // Read once here and captured by every queued task: TNT lets the later blasts break
            // blocks, NONE leaves terrain untouched.
            Level.ExplosionInteraction attackTy = THIPConfigure.PROJECTILE_EXPLOSION.get()
                    ? Level.ExplosionInteraction.TNT
                    : Level.ExplosionInteraction.NONE;
            if (Math.random() < 0.3) {
                // Set on this path even when the story text game rule is off.
                entity.getPersistentData().putBoolean("revive_ultraman", true);
                boolean story = level.getGameRules().getRule(THIPModGameRules.STORY_TEXT).get();
                if (story && level instanceof ServerLevel sl)
                    reviveUltraman(sl);
                // The revive messages are queued at delays 30, 60 and 90, so the last one shares
                // its delay with this explosion.
                THIPMod.queueServerWork(90, () -> {
                    if (!level.isClientSide()) {
                        // A null source leaves the blast unattributed; the position is read when
                        // the task runs, not when it was queued.
                        level.explode(
                                null, entity.getX(), entity.getY(), entity.getZ(), 6, attackTy);
                        entity.kill();
                    }
                });
            } else {
                boolean story = level.getGameRules().getRule(THIPModGameRules.STORY_TEXT).get();
                if (story && level instanceof ServerLevel sl) {
                    Zetton.ZettonstartDialogue(sl);
                    // Nested so the launch waits 160 and the blast a further 25, 185 in total.
                    THIPMod.queueServerWork(160, () -> {
                        entity.setDeltaMovement(new Vec3(0, 2, 0));
                        THIPMod.queueServerWork(25, () -> {
                            if (!level.isClientSide()) {
                                level.explode(
                                        null, entity.getX(), entity.getY(), entity.getZ(), 6,
                                        attackTy);
                                entity.kill();
                            }
                        });
                    });
                } else {
                    // Without story text the launch is immediate and the blast follows after 25.
                    entity.setDeltaMovement(new Vec3(0, 2, 0));
                    THIPMod.queueServerWork(25, () -> {
                        if (!level.isClientSide()) {
                            level.explode(
                                    null, entity.getX(), entity.getY(), entity.getZ(), 6,
                                    attackTy);
                            entity.kill();
                        }
                    });
                }
            }
        }
    }

    /**
     * Queues one broadcast per speaker at delays 30, 60 and 90 for indices 0, 1 and 2, pairing
     * each speaker's translated name with key revive_ultraman_1 to _3.
     */
    private static void reviveUltraman(ServerLevel serverLevel) {
        String[] characters = { "message.toshio_muramatsu", "message.mitsuhiro_ide", "message.narration" };
        for (int i = 0; i < characters.length; i++) {
            // A final copy lets each lambda capture its own iteration's index.
            final int index = i;
            THIPMod.queueServerWork(30 * (index + 1), () -> {
                String messageKey = "message.revive_ultraman_" + (index + 1);

                Component message = Component.translatable(characters[index])
                        .append(" ")
                        .append(Component.translatable(messageKey));

                MinecraftServer server = serverLevel.getServer();
                server.getPlayerList().broadcastSystemMessage(message, false);
            });
        }
    }

    /**
     * Overwrites all four armor slots with new Zoffy pieces, each at armor 18 and toughness 2.0;
     * only the helmet gets damage tags and only the boots get AttackCD.
     */
    private static void applyZoffyArmor(Player player) {
        ItemStack tempStack = new ItemStack(THIPModItems.ZOFFY_HELMET.get());
        tempStack.getOrCreateTag().putDouble("damageLimit", 160.0);
        tempStack.getOrCreateTag().putDouble("damageReduction", 0.20000000298023224D);
        UltramanItem.setCustomArmorValue(tempStack, 18);
        UltramanItem.setCustomArmorToughness(tempStack, 2.0f);
        // 装备到头盔槽
        player.getInventory().armor.set(3, tempStack);

        tempStack = new ItemStack(THIPModItems.ZOFFY_CHESTPLATE.get());
        UltramanItem.setCustomArmorValue(tempStack, 18);
        UltramanItem.setCustomArmorToughness(tempStack, 2.0f);
        player.getInventory().armor.set(2, tempStack);

        tempStack = new ItemStack(THIPModItems.ZOFFY_LEGGINGS.get());
        UltramanItem.setCustomArmorValue(tempStack, 18);
        UltramanItem.setCustomArmorToughness(tempStack, 2.0f);
        player.getInventory().armor.set(1, tempStack);

        tempStack = new ItemStack(THIPModItems.ZOFFY_BOOTS.get());
        UltramanItem.setCustomArmorValue(tempStack, 18);
        UltramanItem.setCustomArmorToughness(tempStack, 2.0f);
        tempStack.getOrCreateTag().putDouble("AttackCD", 0.0);
        player.getInventory().armor.set(0, tempStack);

        // Pushes the changed slots to the client menu and marks the inventory as changed.
        player.inventoryMenu.broadcastChanges();
        player.getInventory().setChanged();
    }
}
