/*
 * Summons a Ghostron boss when the item is used, optionally after a timed story dialogue. On use,
 * the space around the player is checked first, and any blocked position stops the use. Otherwise
 * a matching item is cleared from the inventory with a limit of 1, and on the server a task is
 * queued 30 later that reads the story-text game rule. With the rule on, startDialogue queues
 * every line of CHARACTER at a delay derived from its number and ELLIPSIS_AFTER, and spawn is
 * queued after the last line. With the rule off, spawn runs at once, placing the mob on the ground
 * about five blocks ahead of the player's gaze.
 */
package net.elrenor.item.boss_summon.ultraman_series.return_of_ultraman;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.return_of_ultraman.Ghostron;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class MonsterTimeBombItem extends Item {
    public MonsterTimeBombItem() {
        super(new Properties().m_41487_(1));
    }

    private void spawn(ServerLevel world, Player entity) {
        // The player's own current level replaces the one passed in, so a player who changed level
        // during the long story delay gets the boss beside them rather than in the level they used
        // the item in.
        if (entity.m_9236_() instanceof ServerLevel current)
            world = current;
        Vec3 eyePos = entity.m_20299_(1.0F);
        Vec3 lookVec = entity.m_20252_(1.0F);
        // The target point is the eye position plus the look direction scaled to length 5.0.
        Vec3 targetPos = eyePos.m_82549_(lookVec.m_82490_(5.0D));
    
        BlockPos basePos = new BlockPos(
            Mth.m_14107_(targetPos.f_82479_),
            Mth.m_14107_(targetPos.f_82480_),
            Mth.m_14107_(targetPos.f_82481_)
        );
    
        // Only the target's x and z are kept, and y is replaced by the heightmap top for that
        // column ignoring leaves, so looking at the sky or into a pit still lands the mob on the
        // surface.
        int ground = world.m_6924_(
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
            basePos.m_123341_(),
            basePos.m_123343_()
        );
        BlockPos spawnBlockPos = new BlockPos(basePos.m_123341_(), ground, basePos.m_123343_());
        // Adding 0.5 to x and z centres the mob in the block column; y stays on the block boundary
        // so it stands on the surface.
        double spawnX = spawnBlockPos.m_123341_() + 0.5;
        double spawnY = spawnBlockPos.m_123342_();
        double spawnZ = spawnBlockPos.m_123343_() + 0.5;
    
        Ghostron entityToSpawn = new Ghostron(THIPModEntities.GHOSTRON.get(), world);
        // The yaw is a random float scaled by 360F, giving a facing anywhere in a full turn, and
        // the pitch is 0.
        entityToSpawn.m_7678_(
            spawnX, spawnY, spawnZ,
            world.m_213780_().m_188501_() * 360F, 0F
        );
    
        // Spawn setup runs with the MOB_SUMMONED reason and no group data or tag, before the
        // entity is added to the level.
        entityToSpawn.m_6518_(
            world,
            world.m_6436_(spawnBlockPos),
            MobSpawnType.MOB_SUMMONED,
            null,
            null
        );
        world.m_7967_(entityToSpawn);
    }
    
    /**
     * Each speaker key maps to the line numbers it speaks, and the numbers 1 to 23 each appear
     * exactly once, so every line has its own time slot. Map.of gives no iteration order, which
     * does not matter here because each delay comes from the line number alone.
     */
    private static final Map<String, int[]> CHARACTER = Map.of(
        "message.narration",        new int[]{14, 15, 19, 20, 21, 22, 23},
        "message.hideki_go",        new int[]{7, 9},
        "message.katsuichiro_kato", new int[]{1, 6, 8, 11, 18},
        "message.takeshi_minami",   new int[]{4, 17},
        "message.ippei_ueno",       new int[]{2, 3, 12, 16},
        "message.fumio_kishida",    new int[]{5, 10, 13}
    );
    
    /**
     * An ellipsis message is shown one slot after each listed line, and every later line shifts
     * back by one slot.
     */
    private static final int[] ELLIPSIS_AFTER = {13, 18, 19};
    
    private boolean shouldInsertEllipsis(int lineNumber) {
        for (int insertion: ELLIPSIS_AFTER) {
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
                    // Each line's text key is the fixed prefix plus the line number, and the
                    // speaker key and text key are resolved to strings and joined as "<speaker>
                    // text".
                    String lineKey = "message.monster_time_bomb_" + finalLineNumber;
                    world.m_7654_().m_6846_().m_240416_(
                        Component.m_237113_(
                            "<" + Component.m_237115_(character).getString() + "> "
                            + Component.m_237115_(lineKey).getString()
                        ), false
                    );
                });
                if (shouldInsertEllipsis(lineNumber)) {
                    int ellipsisDelay = baseDelay + 30;
                    THIPMod.queueServerWork(ellipsisDelay, () -> {
                        String ellipsisKey = "message.universal.ellipsis";
                        world.m_7654_().m_6846_().m_240416_(
                            Component.m_237113_(
                                Component.m_237115_(ellipsisKey).getString()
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
        // Every block position in the box from (-3,0,-3) to (3,6,3) around the player's feet is
        // checked, and the first non-empty one sends the not-enough-space message (only when
        // f_46443_ is false) and returns before the item is used up.
        for (BlockPos pos : BlockPos.m_121940_(startPos, endPos)) {
            if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
                if (!world.f_46443_) {
                    entity.m_5661_(Component.m_237115_("message.not_enough_space"), false);
                }
                return InteractionResultHolder.m_19100_(itemStack);
            }
        }
        entity.m_36335_().m_41524_(itemStack.m_41720_(), 500);
        if (world.m_5776_()) {
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.MONSTER_TIME_BOMB.get()));
        }
        // The predicate matches by item type, so any stack of this item can be the one cleared,
        // not only the held one.
        entity.m_150109_().m_36022_(p -> itemStack.m_41720_() == p.m_41720_(), 1, entity.m_150109_());
        if (world instanceof ServerLevel serverLevel) {
            THIPMod.queueServerWork(30, () -> {
                // The game rule is read when the queued task runs, not at the moment of use.
                boolean storyMode = world.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT);
            
                if (storyMode) {
                    startDialogue(serverLevel);
                    // Highest line number, 23. The fallback only applies if the table is empty.
                    // The spawn is queued at 30*(23+3)+30 = 810 after the dialogue is started,
                    // counting the ellipsis slots before the last line.
                    int maxLine = CHARACTER.values().stream().flatMapToInt(Arrays::stream).max().orElse(23);
                    int finalSpawnDelay = 30 * (maxLine + getInsertedCount(maxLine)) + 30;
                    THIPMod.queueServerWork(finalSpawnDelay, () -> spawn(serverLevel, entity));
                } else {
                    // With story text off, the boss appears 30 after use with no dialogue.
                    spawn(serverLevel, entity);
                }
            });
        }

        return InteractionResultHolder.m_19090_(itemStack);
    }
}
