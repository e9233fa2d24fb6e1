/*
 * Summons a Takkong boss when the item is used, optionally after a long timed dialogue of 77
 * lines. The use path checks the space around the player, clears one matching item, and on the
 * server queues a task 30 later that reads the story-text game rule. With the rule on,
 * startDialogue queues every line at a slot derived from its number plus the ellipses before it,
 * and the spawn is queued one slot after the last line. Unlike the heightmap-based summons, spawn
 * places the mob by a block ray cast and marks it with two synced data values and a persistent
 * "story" flag before it is added.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.Takkong;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class TakkongsBigCounterattackItem extends Item {
    public TakkongsBigCounterattackItem() {
        super(new Properties().m_41487_(1));
    }

    /**
     * Unlike the heightmap placement used elsewhere, this casts a ray up to 5 blocks from the eyes
     * against block outlines, ignoring fluids, and spawns in front of the face that was hit, or at
     * the ray's end when nothing was hit.
     */
    private void spawn(ServerLevel world, Player entity) {
        // The player's current level replaces the passed level, which matters after the 2400 delay
        // if the player has changed level since using the item.
        if (entity.m_9236_() instanceof ServerLevel current)
            world = current;
        Vec3 startVec = entity.m_20299_(1.0F);
        Vec3 endVec = startVec.m_82549_(entity.m_20252_(1.0F).m_82490_(5.0));

        BlockHitResult hitResult = entity.m_9236_().m_45547_(new ClipContext(
                startVec, endVec,
                ClipContext.Block.OUTLINE,
                ClipContext.Fluid.NONE,
                entity));
        // On a hit, the position is the block neighbouring the hit block on the struck face, so
        // the mob starts in open space instead of inside the block.
        BlockPos blockpos = hitResult.m_6662_() == HitResult.Type.MISS
                ? hitResult.m_82425_()
                : hitResult.m_82425_().m_121945_(hitResult.m_82434_());

        Takkong entityToSpawn = new Takkong(THIPModEntities.TAKKONG.get(), world);
        entityToSpawn.m_7678_(
                blockpos.m_123341_() + 0.5,
                blockpos.m_123342_(),
                blockpos.m_123343_() + 0.5,
                world.m_213780_().m_188501_() * 360F,
                0F);

        // Initialize entity
        entityToSpawn.m_20088_().m_135381_(Takkong.SPECIAL_INDIVIDUAL, 1);
        // Both synced values are set before spawn setup and before the entity is added, so they
        // are already in place when setup runs.
        entityToSpawn.m_20088_().m_135381_(Takkong.layer, 1);
        // The "story" flag is set on every summon from this item, whether or not story text is
        // enabled.
        entityToSpawn.getPersistentData().m_128379_("story", true);
        entityToSpawn.m_6518_(
                world,
                world.m_6436_(blockpos),
                MobSpawnType.MOB_SUMMONED,
                null,
                null);
        world.m_7967_(entityToSpawn);
    }

    /**
     * Each speaker key maps to the line numbers it speaks, and each line number appears under one
     * speaker, so each line gets its own slot. Map.of's iteration order only changes the order the
     * tasks are queued, not when they run.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
        "message.katsuichiro_kato",        new int[]{1, 2, 36, 39, 40, 41, 43, 45, 72, 76},
        "message.takeshi_minami",   new int[]{6, 7, 9, 10, 13, 16, 18, 27, 33, 35, 44, 73},
        "message.yuriko_oka",       new int[]{29, 71, 75},
        "message.fumio_kishida", new int[]{25, 26, 28, 30, 31},
        "message.aki_sakata",     new int[]{47, 49, 53, 55, 66},
        "message.ken_sakata", new int[]{51, 54, 56, 59, 61, 63, 64, 67},
        "message.hideki_go",        new int[]{3, 5, 8, 12, 14, 20, 21, 24, 32, 34, 38, 42, 46, 48, 52, 58, 60, 62, 65, 68, 69, 77},
        "message.narration",        new int[]{4, 11, 15, 17, 19, 22, 23, 37, 50, 57, 70, 74}
    );
    
    private static final int[] ELLIPSIS_AFTER = {4, 12};
    private boolean shouldInsertEllipsis(int lineNumber) {
        for (int insertion : ELLIPSIS_AFTER) {
            if (insertion == lineNumber) return true;
        }
        return false;
    }
    
    private int getInsertedCount(int lineNumber) {
        int count = 0;
        for (int ins : ELLIPSIS_AFTER) {
            if (ins < lineNumber) count++;
        }
        return count;
    }
    
    private void startDialogue(ServerLevel world) {
        CHARACTER.forEach((character, lines) -> {
            for (int lineNumber : lines) {
                // every ellipsis shown before this line pushes it back by one slot
                int insertedCount = getInsertedCount(lineNumber);
                int baseDelay = 30 * (lineNumber - 1 + insertedCount);
                
                final int finalLineNumber = lineNumber;
                THIPMod.queueServerWork(baseDelay, () -> {
                    // Each line's text key is the fixed prefix plus the line number, resolved
                    // together with the speaker key into one "<speaker> text" string.
                    String rawMessage = "message.takkong_s_big_counterattack_" + finalLineNumber;
                    world.m_7654_().m_6846_().m_240416_(
                        Component.m_237113_(

                            "<" + Component.m_237115_(character).getString() + "> "
                            + Component.m_237115_(rawMessage).getString()
        
                        ), false
                    );
                });
                if (shouldInsertEllipsis(lineNumber)) {
                    int ellipsisDelay = baseDelay + 30;
                    THIPMod.queueServerWork(ellipsisDelay, () -> {
                        String ellipsisMessage = "message.universal.ellipsis";
                        world.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_(
                                Component.m_237115_(ellipsisMessage).getString()
                            ), false
                        );
                    });
                }
            }
        });
    } 
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level levelIn, Player playerIn, InteractionHand handIn) {
        Player entity = playerIn;
        Level world = levelIn;
        ItemStack itemStack = entity.m_21120_(handIn);
        BlockPos currentPos = entity.m_20183_();
        BlockPos startPos = currentPos.m_7918_(-3, 0, -3);
        BlockPos endPos = currentPos.m_7918_(3, 6, 3);
        for (BlockPos pos : BlockPos.m_121940_(startPos, endPos)) {
            // The first non-empty position in the box from (-3,0,-3) to (3,6,3) around the
            // player's feet ends the use with the space message (only when f_46443_ is false),
            // before the cooldown is set or the item is cleared.
            if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
                if (!world.f_46443_) {
                    entity.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(itemStack);
            }
        }
        entity.m_36335_().m_41524_(itemStack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_
                    .m_109113_(new ItemStack(THIPModItems.TAKKONG_S_BIG_COUNTERATTACK.get()));
        }
        // The predicate compares item types, so a matching item anywhere in the inventory can be
        // the one cleared.
        entity.m_150109_().m_36022_(p -> itemStack.m_41720_() == p.m_41720_(), 1, entity.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The rule is read when this task runs, 30 after use, so changing it in that
                // window still takes effect.
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
            
                if (storyMode) {
                    startDialogue(serverLevel);
                    // Highest line number, 77. The fallback only applies if the table is empty.
                    // The spawn delay is 30*(77+2)+30 = 2400, 60 after line 77 at 30*(76+2).
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(77);
                    // Deriving the delay from the table keeps the spawn after the last line if
                    // lines are added, as long as new ellipses are also listed in ELLIPSIS_AFTER.
                    int finalSpawnDelay = 30 * (maxLine + getInsertedCount(maxLine)) + 30;
                    THIPMod.queueServerWork(finalSpawnDelay, () -> spawn(serverLevel, entity));
                } else {
                    // With story text off, the boss appears 30 after use and no dialogue is
                    // queued.
                    spawn(serverLevel, entity);
                }
            });
        }        
        
        return InteractionResultHolder.m_19090_(itemStack);
    }
}
