/*
 * Spawn egg whose entity type comes from a supplier, with an optional SpawnEggPostProcessor that
 * edits each mob it spawns or the data it writes into a spawner. Each constructed egg joins a
 * shared list. The client's colour event registers tints from that list, and common setup
 * registers dispenser behaviours and fills the type-to-egg map used by fromEntityType. Block
 * clicks, fluid clicks and dispensers all resolve the type through m_43228_ and finish in
 * postProcess.
 */
package net.elrenor.common;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.elrenor.THIPMod;

import org.jetbrains.annotations.Nullable;

/**
 * 生物蛋
 */
public class THIPSpawnEggItem extends SpawnEggItem {
    /**
     * Only the constructor fills this list, and nothing clears it, so it holds every egg ever
     * created; both event handlers below read it.
     */
    private static final List<THIPSpawnEggItem> MOD_EGGS = new ArrayList<>();
    /**
     * Keys are compared by reference; the map stays empty until common setup fills it.
     */
    private static final Map<EntityType<? extends Mob>, THIPSpawnEggItem> TYPE_MAP = new IdentityHashMap<>();

    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;
    private final SpawnEggPostProcessor postProcessor;

    public THIPSpawnEggItem(
            Supplier<? extends EntityType<? extends Mob>> type,
            int backgroundColor,
            int highlightColor,
            Properties props,
            @Nullable SpawnEggPostProcessor postProcessor
    ) {
        // 父类的 type 留空，实际类型由 typeSupplier 提供
        super(null, backgroundColor, highlightColor, props);
        this.typeSupplier = type;
        this.postProcessor = postProcessor;
        // Registration happens here, so eggs must be constructed before the mod-bus events below
        // fire or they get no tint and no dispenser behaviour.
        MOD_EGGS.add(this);
    }

    @Nullable
    @SuppressWarnings("ConstantConditions")
    public static SpawnEggItem fromEntityType(@Nullable EntityType<?> type) {
        // Before common setup the map is empty, so every call falls through to SpawnEggItem's
        // static m_43213_.
        SpawnEggItem ret = TYPE_MAP.get(type);
        return ret != null ? ret : SpawnEggItem.m_43213_(type);
    }

    /**
     * 让所在世界的所有玩家重新看到该实体，以同步其 Boss 栏；
     * 一 tick 后若实体已被移除或死亡，则让这些玩家停止看到它
     *
     * @param entity 要同步的实体
     */
    public static void syncBossBar(Entity entity) {
        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            // Nothing is sent for an entity that m_213877_ reports true for or that fails m_6084_,
            // or when the level's difficulty is peaceful.
            if (entity.m_213877_() || !entity.m_6084_() || serverLevel.m_46791_() == Difficulty.PEACEFUL) return;

            serverLevel.m_6907_().forEach(entity::m_6457_);
            // 一 tick 后实体若已失效则取消可见
            THIPMod.queueServerWork(1, () -> {
                // The player list is read again at this later tick, so players who joined in
                // between are also told to stop seeing the entity; an entity that is still valid
                // stays visible.
                if (!entity.m_213877_() && entity.m_6084_()) return;
                serverLevel.m_6907_().forEach(entity::m_6452_);
            });
        }
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public EntityType<?> m_43228_(@Nullable CompoundTag nbt) {
        EntityType<?> type = super.m_43228_(nbt);
        // The superclass was built with null, so a null result here falls back to the supplier;
        // any non-null type it finds is kept.
        return type != null ? type : typeSupplier.get();
    }

    /**
     * @return 发射器行为，为 null 时不注册
     */
    protected @Nullable DispenseItemBehavior createDispenseBehavior() {
        // Spawns one block beyond the dispenser's facing side, with no player. If the entity is
        // null or any exception is thrown, the stack is returned unshrunk, and an exception is
        // logged with the dispenser's position. An override returning null makes CommonHandler
        // skip registration.
        return (source, stack) -> {
            Direction direction = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
            //noinspection DataFlowIssue
            EntityType<?> type = this.m_43228_(stack.m_41783_());

            try {
                Entity entity = type.m_20592_(
                        source.m_7727_(), stack,
                        null, source.m_7961_().m_121945_(direction),
                        MobSpawnType.DISPENSER, direction != Direction.UP, false
                );
                if (entity == null) return stack;
                postProcess(source.m_7727_(), entity, null);
            } catch (Exception exception) {
                DispenseItemBehavior.f_181892_.error("Error while dispensing spawn egg from dispenser at {}", source.m_7961_(), exception);
                return stack;
            }

            stack.m_41774_(1);
            source.m_7727_().m_220407_(GameEvent.f_157810_, source.m_7961_(), GameEvent.Context.m_223722_(source.m_6414_()));
            return stack;
        };
    }

    /**
     * 默认使用的 type 供给对象
     */
    protected EntityType<?> getDefaultType() {
        return typeSupplier.get();
    }

    /**
     * 1. 对刷怪笼使用时替换其实体类型及 NBT
     * 2. 其他情况生成实体
     *
     * @return 交互结果
     * @see SpawnEggItem#m_6225_(UseOnContext)
     */
    @SuppressWarnings("JavadocReference")
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // Clients get SUCCESS with no change; all spawning and stack shrinking happens on the
        // server.
        if (level instanceof ServerLevel serverLevel) {
            ItemStack stack = context.m_43722_();
            BlockPos pos = context.m_8083_();
            Direction direction = context.m_43719_();
            BlockState blockState = level.m_8055_(pos);
            // The block state must match Blocks.f_50085_ and its block entity must be a
            // SpawnerBlockEntity before the egg rewrites the spawner.
            if (blockState.m_60713_(Blocks.f_50085_)
                    && level.m_7702_(pos) instanceof SpawnerBlockEntity blockEntity) {
                EntityType<?> type = m_43228_(stack.m_41783_());
                setSpawnerEntity(blockEntity, serverLevel, pos, type);
                blockEntity.m_6596_();

                // 3 = 通知邻居并同步到客户端
                level.m_7260_(pos, blockState, blockState, 3);
                level.m_142346_(context.m_43723_(), GameEvent.f_157792_, pos);
                stack.m_41774_(1);
                return InteractionResult.CONSUME;
            }

            // 生成位置判断
            BlockPos spawnPos = blockState.m_60812_(level, pos).m_83281_() ? pos : pos.m_121945_(direction);
            EntityType<?> type = m_43228_(stack.m_41783_());
            // The last flag is true only when the spawn position moved and the clicked face is UP,
            // as in the (0, 65, 0) case.
            Entity entity = type.m_20592_(
                    serverLevel, stack, context.m_43723_(),
                    spawnPos, MobSpawnType.SPAWN_EGG, true,
                    !Objects.equals(pos, spawnPos) && direction == Direction.UP
            );
            if (entity != null) {
                postProcess(serverLevel, entity, context.m_43723_());
                stack.m_41774_(1);
                level.m_142346_(context.m_43723_(), GameEvent.f_157810_, pos);
            }
            // CONSUME is returned even when spawning gave null; in that case the stack is left as
            // it was.
            return InteractionResult.CONSUME;
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * @return 交互结果
     * @see SpawnEggItem#m_7203_(Level, Player, InteractionHand)
     */
    @SuppressWarnings("JavadocReference")
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only source fluid blocks stop the ray; any hit that is not a block returns the stack
        // through m_19098_ on both sides.
        BlockHitResult hitResult = Item.m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);

        if (level instanceof ServerLevel serverLevel) {
            BlockPos pos = hitResult.m_82425_();
            // The hit block must be a LiquidBlock, so this path spawns only into fluids.
            if (!(level.m_8055_(pos).m_60734_() instanceof LiquidBlock)) {
                return InteractionResultHolder.m_19098_(stack);
            }
            // The level's m_7966_ check and the player's m_36204_ check on the hit face must both
            // pass; otherwise m_19100_ is returned.
            if (level.m_7966_(player, pos) && player.m_36204_(pos, hitResult.m_82434_(), stack)) {
                EntityType<?> type = m_43228_(stack.m_41783_());
                Entity entity = type.m_20592_(serverLevel, stack, player, pos, MobSpawnType.SPAWN_EGG, false, false);
                if (entity == null) return InteractionResultHolder.m_19098_(stack);

                postProcess(serverLevel, entity, player);
                // The stack shrinks unless the player's m_150110_ flag f_35937_ is set; the use
                // statistic is awarded either way.
                if (!player.m_150110_().f_35937_) stack.m_41774_(1);
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                level.m_220400_(player, GameEvent.f_157810_, entity.m_20182_());
                return InteractionResultHolder.m_19096_(stack);
            } else {
                return InteractionResultHolder.m_19100_(stack);
            }
        } else {
            return InteractionResultHolder.m_19090_(stack);
        }
    }

    private void setSpawnerEntity(SpawnerBlockEntity blockEntity, ServerLevel level, BlockPos pos, EntityType<?> type) {
        // The type is set first, so without a post processor the spawner keeps only that change.
        blockEntity.m_252803_(type, level.m_213780_());
        if (postProcessor == null) return;
        // 把额外数据写入刷怪笼 SpawnData 中的实体标签
        CompoundTag tag = blockEntity.m_59801_().m_186381_(new CompoundTag()),
                spawnData = tag.m_128469_("SpawnData"),
                entityTag = spawnData.m_128469_("entity");
        // The processor writes into the nested entity tag. Putting entity back into SpawnData, and
        // SpawnData back into the root, keeps the edits even if m_128469_ hands back a fresh
        // compound.
        postProcessor.writeSpawnData(entityTag);
        spawnData.m_128365_("entity", entityTag);
        tag.m_128365_("SpawnData", spawnData);
        // Loading the edited tag back into the spawner's logic applies the new SpawnData at this
        // position.
        blockEntity.m_59801_().m_151328_(level, pos, tag);
    }

    @SuppressWarnings("ConstantConditions")
    private void postProcess(ServerLevel level, Entity entity, @Nullable Player player) {
        // Entities that are not a Mob skip the processor; player is null when a dispenser spawned
        // the entity.
        if (entity instanceof Mob mob && postProcessor != null) {
            postProcessor.process(level, mob, player);
        }
    }

    @Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    private static class ColorRegisterHandler {
        /**
         * Runs on the client mod bus at highest priority; each egg's tint for a layer is m_43211_
         * of that layer.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void registerSpawnEggColors(RegisterColorHandlersEvent.Item event) {
            MOD_EGGS.forEach(
                    egg -> event.getItemColors().m_92689_((stack, layer) -> egg.m_43211_(layer), egg)
            );
        }
    }

    @Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class CommonHandler {
        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            MOD_EGGS.forEach(egg -> {
                DispenseItemBehavior dispenseBehavior = egg.createDispenseBehavior();
                if (dispenseBehavior != null) DispenserBlock.m_52672_(egg, dispenseBehavior);
                // The supplier is first called here, so the entity type must resolve by common
                // setup; a later egg with the same type replaces the earlier map entry.
                TYPE_MAP.put(egg.typeSupplier.get(), egg);
            });
        }
    }
}
