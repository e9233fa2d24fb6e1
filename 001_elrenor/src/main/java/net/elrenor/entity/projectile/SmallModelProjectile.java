/*
 * A Forge arrow-based projectile whose behaviour on hit, in flight and in size is chosen by the
 * synced MODEL string, with ABILITY, LAYER, LEVEL and INVULNERABLE adjusting each branch. The five
 * values are defined with defaults, written to and read from NBT, and read fresh at the start of
 * each hit handler and tick. Entity hits apply model-specific sounds, explosions and damage queued
 * through THIPMod.queueServerWork. They also send an Eye Slugger back to its owner or mark a
 * bracelet as used. Block hits do much the same for blocks, and every model except BlackHoleBullet
 * is removed there. The tick enforces a 200-tick lifetime, keeps gravity off, loops a flight
 * sound, makes EyeSlugger and BraceletBoomerang home on a target, and has a lodged BlackHoleBullet
 * pull and hurt nearby mobs.
 */
package net.elrenor.entity.projectile;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.ultraman.Gomora;
import net.elrenor.entity.ultraseven.ImitUltraseven;
import net.elrenor.entity.ultraseven.Pandon;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.item.ultraman_series.showa_ultraman.weapon.EyeSluggerItem;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class SmallModelProjectile extends AbstractArrow {
    /**
     * Selects the branch in both hit handlers, the tick and the size switch. The default empty
     * string matches no case, so such a projectile does nothing special, is removed on any living
     * or block hit, and gets the 0.1 by 0.5 default size.
     */
    public static final EntityDataAccessor<String> MODEL = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135030_);
    /**
     * Only "Pandon" and "UltraKnockTactics" are compared anywhere. "Pandon" shortens the homing
     * delay and stops the slugger from returning to a player, while "UltraKnockTactics" adds a
     * power-3 explosion and raises the slugger's damage.
     */
    public static final EntityDataAccessor<String> ABILITY = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135030_);
    /**
     * Only read for UltraSlash entity hits, where "c" or "UltraAirCatch" enables the delayed
     * damage.
     */
    public static final EntityDataAccessor<String> LAYER = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135030_);
    /**
     * Stored as an integer but compared as a double in the hit handler. For UltraSlash, -1 means
     * no damage, 0 gives 600, 6 gives 1200 and any other value gives 800; EyeSlugger damages only
     * at 2.
     */
    public static final EntityDataAccessor<Integer> LEVEL = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135028_);
    /**
     * When true, the struck living target is passed to SmallProjectile.Invulnerable before any
     * model branch runs.
     */
    public static final EntityDataAccessor<Boolean> INVULNERABLE = SynchedEntityData.m_135353_(SmallModelProjectile.class, EntityDataSerializers.f_135035_);

    // 基础存活时间（200 tick，即 10 秒）；用于所有模型的默认销毁时机。
    private static final int LIFETIME_TICKS = 200;

    public SmallModelProjectile(EntityType<? extends SmallModelProjectile> type, Level world) {
        super(type, world);
    }

    public SmallModelProjectile(EntityType<? extends SmallModelProjectile> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
    }

    /**
     * The shooter given here is what the hit and tick code later read back as the owner: it is
     * named in the damage sources, receives the returned slugger and is excluded from homing and
     * from the black-hole pull.
     */
    public SmallModelProjectile(EntityType<? extends SmallModelProjectile> entityTypeIn, LivingEntity livingEntityIn, Level levelIn) {
        super(entityTypeIn, livingEntityIn, levelIn);
    }

    /**
     * 同步数据初始化
     */
    @Override
    protected void m_8097_() {
        // The base arrow data must be defined first; the defaults added after it mean an
        // unconfigured projectile reads MODEL as "" and LEVEL as 0, which for UltraSlash would
        // mean the 600-damage case.
        super.m_8097_();
        this.f_19804_.m_135372_(MODEL, "");
        this.f_19804_.m_135372_(ABILITY, "");
        this.f_19804_.m_135372_(LAYER, "");
        this.f_19804_.m_135372_(LEVEL, 0);
        this.f_19804_.m_135372_(INVULNERABLE, false);
    }

    /**
     * 保存和加载数据
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The key names here must match the ones read back in the load method below.
        compound.m_128359_("Model", this.f_19804_.m_135370_(MODEL));
        compound.m_128359_("Ability", this.f_19804_.m_135370_(ABILITY));
        compound.m_128359_("Layer", this.f_19804_.m_135370_(LAYER));
        compound.m_128405_("Level", this.f_19804_.m_135370_(LEVEL));
        compound.m_128379_("Invulnerable", this.f_19804_.m_135370_(INVULNERABLE));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is read only if present, so a save lacking one keeps the default set when the
        // synced data was defined.
        if (compound.m_128441_("Ability")) {
            this.f_19804_.m_135381_(ABILITY, compound.m_128461_("Ability"));
        }
        if (compound.m_128441_("Model")) {
            this.f_19804_.m_135381_(MODEL, compound.m_128461_("Model"));
        }
        if (compound.m_128441_("Layer")) {
            this.f_19804_.m_135381_(LAYER, compound.m_128461_("Layer"));
        }
        if (compound.m_128441_("Level")) {
            this.f_19804_.m_135381_(LEVEL, compound.m_128451_("Level"));
        }
        if (compound.m_128441_("Invulnerable")) {
            this.f_19804_.m_135381_(INVULNERABLE, compound.m_128471_("Invulnerable"));
        }
    }

    /**
     * 生成实体的网络数据包
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The Forge spawning packet lets the client create this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    protected float m_6882_() {
        return 1.0F;
    }

    /**
     * 获取默认的物品
     * @return 空物品
     */
    protected ItemStack m_7941_() {
        // Blocks.f_50016_ is the block constant the existing comment calls empty.
        return new ItemStack(Blocks.f_50016_);
    }

    /**
     * 击中生物后，使目标身上插着的箭数减少 1（不留下箭矢）
     */
    @Override
    protected void m_7761_(LivingEntity entity) {
        super.m_7761_(entity);
        entity.m_21317_(entity.m_21234_() - 1);
    }

    /**
     * 击中实体
     */
    @Override
    public void m_5790_(EntityHitResult entityHitResult) {
        // The base call runs first and may already remove this projectile; the non-living branch
        // further down depends on that removal having happened.
        super.m_5790_(entityHitResult);
        Level level = m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        Entity owner = this.m_19749_();
        Entity target = entityHitResult.m_82443_();
        String model = this.m_20088_().m_135370_(MODEL);
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        double levels = this.m_20088_().m_135370_(LEVEL);  // 本领等级
        boolean invulnerable = this.m_20088_().m_135370_(INVULNERABLE);  // 本领是否能使目标不受伤害
        // A single config switch governs every explosion in this handler: TNT-style block
        // interaction when enabled, none otherwise.
        Level.ExplosionInteraction explosionMode = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
        // Both sources are attributed to the owner. The second uses a different damage type and is
        // kept for Pandon's 16000-point finishing blow.
        DamageSource mobAttack = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), owner);
        DamageSource outOfWorld = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_), owner);
        if (target instanceof LivingEntity entity){
            if (invulnerable){
                SmallProjectile.Invulnerable(entity);  // 本领使目标不受伤害
            }
            switch (model) {
                case "UltraSlash" -> {  // 光之刃
                    if (!level.m_5776_())
                        level.m_5594_(null, m_20183_(), THIPModSounds.ULTRA_SLASH_HIT.get(), SoundSource.BLOCKS, 1, 1);
                    // Example: layer "c" with LEVEL 6 queues 1200 damage after a delay of 11,
                    // while LEVEL -1 skips every damage branch. The lambdas capture the target and
                    // source at hit time.
                    if (("c".equals(layer) || "UltraAirCatch".equals(layer)) && levels != -1) {  // 光弹；等级为 -1 时无伤害
                        if (levels == 0.0){  // 普通光弹
                            THIPMod.queueServerWork(11, () -> {
                                entity.m_6469_(mobAttack, 600);
                            });
                        } else if (levels == 6.0){  // 狼烟之太刀伴随的光刃
                            THIPMod.queueServerWork(11, () -> {
                                entity.m_6469_(mobAttack, 1200);
                            });
                        } else {  // 其他的光刃
                            THIPMod.queueServerWork(11, () -> {
                                entity.m_6469_(mobAttack, 800);
                            });
                        }
                    }
                    if (!level.m_5776_()) {
                        if (entity instanceof Gomora gomora) {
                            // Setting the original's layer to 1 before spawning matters because
                            // UltraSlash is not removed on hit; a further hit on the same Gomora
                            // then fails the layer check and spawns no second copy.
                            if (gomora.m_20088_().m_135370_(Gomora.special_individual) == 1 && gomora.m_20088_().m_135370_(Gomora.layer) != 1) {  // 皇帝戈莫拉被击中
                                gomora.m_20088_().m_135381_(Gomora.layer, 1);  // 戈莫拉本体进入石化状态
                                Mob entityToSpawn = new Gomora(THIPModEntities.GOMORA.get(), level);
                                // The copy appears at the projectile's position, facing a random
                                // yaw from 0 to 360 with zero pitch.
                                entityToSpawn.m_7678_(posX, posY, posZ, level.m_213780_().m_188501_() * 360, 0);
                                entityToSpawn.m_20088_().m_135381_(Gomora.special_individual, 2);  // 分身进入开始状态
                                if (level instanceof ServerLevel serverWorld){
                                    // The copy's spawn is finalised with the local difficulty at
                                    // its own position before it is added to the world.
                                    entityToSpawn.m_6518_(serverWorld, serverWorld.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
                                }
                                level.m_7967_(entityToSpawn);
                            }
                        }
                    }
                }
                case "Gun" -> {
                    if (!level.m_5776_()) {
                        level.m_5594_(null, m_20183_(), THIPModSounds.GUNSHOT_HIT.get(), SoundSource.BLOCKS, 1, 1);
                        level.m_254849_(owner, posX, posY, posZ, 0, explosionMode);  // 零威力爆炸
                    }
                }
                case "ZettonStarShells" -> level.m_254849_(owner, posX, posY, posZ, 0, explosionMode);  // 引爆星爆弹头
                case "BlackHoleBullet" -> {  // 黑洞子弹能量冲击
                    // Unlike UltraSlash, this applies its damage with no layer or level checks.
                    THIPMod.queueServerWork(11, () -> {
                        entity.m_6469_(mobAttack, 200);
                    });
                }
                case "EyeSlugger" -> {  // 光线水晶
                    if (!level.m_5776_())
                        level.m_5594_(null, m_20183_(), THIPModSounds.ULTRA_SLASH_HIT.get(), SoundSource.BLOCKS, 1, 1);
                    // Records that Pandon caught the slugger, so a player owner does not also get
                    // it back.
                    boolean caughtByPandon = false;
                    // The model check only applies to a Pandon whose layer is 1. With the "Pandon"
                    // ability it is flagged to die and gets 16000 out-of-world damage after a
                    // delay of 60. Otherwise it catches the slugger only if its persistent "Story"
                    // flag is set.
                    if (entity instanceof Pandon pandon && pandon.m_20088_().m_135370_(Pandon.layer) == 1) {
                        if ("Pandon".equals(ability)) {
                            pandon.m_20088_().m_135381_(Pandon.die, true);
                            THIPMod.queueServerWork(60, () -> {
                                entity.m_6469_(outOfWorld, 16000);
                            });
                        } else if (pandon.getPersistentData().m_128471_("Story")) {  // 接住光线水晶
                            pandon.m_20088_().m_135381_(Pandon.eye_slugger, true);
                            caughtByPandon = true;
                        }
                    }
                    // An ImitUltraseven owner always gets its slugger flag back, even after a
                    // Pandon catch. The delayed damage and the explosion below apply only to
                    // player owners.
                    if (owner instanceof ImitUltraseven imitultraseven) {  // 光线水晶返回
                        imitultraseven.m_20088_().m_135381_(ImitUltraseven.eye_slugger, true);
                    } else if (owner instanceof Player player) {
                        if (!caughtByPandon && !"Pandon".equals(ability)) {
                            EyeSluggerItem.returnToPlayer(player);
                        }
                        // Damage is queued for every player-owned hit but lands only when LEVEL is
                        // 2: 1200 with UltraKnockTactics, 800 otherwise.
                        THIPMod.queueServerWork(11, () -> {
                            if (levels == 2.0){
                                if ("UltraKnockTactics".equals(ability)){  // 极限之拳
                                    entity.m_6469_(mobAttack, 1200);
                                } else {  // 光线水晶
                                    entity.m_6469_(mobAttack, 800);
                                }
                            }
                        });
                        if ("UltraKnockTactics".equals(ability)){
                            // The power-3 explosion fires at once, while the damage above waits
                            // for its delay.
                            level.m_254849_(owner, posX, posY, posZ, 3, explosionMode);
                        }
                    }
                }
                case "BraceletBoomerang" -> {  // 枷流镰
                    if (owner instanceof Player player) {
                        // 标记手镯已使用
                        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                        // Sets the "ultra_bracelet" boolean in the tag of the owner's chest item;
                        // an empty chest slot is left untouched.
                        if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                    }
                }
            }
            // Every model except UltraSlash is removed on the server after a living hit, so
            // UltraSlash can go on through further targets.
            if (!level.m_5776_() && !"UltraSlash".equals(model)) {
                this.m_146870_();
            }
        } else if (this.m_213877_()) {
            // The base hit removed it on an entity that is not living, such as a boat: the
            // slugger and the boomerang come back as they do from a living hit.
            if ("EyeSlugger".equals(model) && owner instanceof ImitUltraseven imitultraseven) {
                imitultraseven.m_20088_().m_135381_(ImitUltraseven.eye_slugger, true);
            } else if ("EyeSlugger".equals(model) && owner instanceof Player player && !"Pandon".equals(ability)) {
                EyeSluggerItem.returnToPlayer(player);
            } else if ("BraceletBoomerang".equals(model) && owner instanceof Player player) {
                ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
            }
        }
    }

    /**
     * 击中方块
     */
    @Override
    public void m_8060_(BlockHitResult blockHitResult) {
        // The base block hit runs first; for BlackHoleBullet it leaves the lodged state that the
        // tick's pull branch tests.
        super.m_8060_(blockHitResult);
        Level level = m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        Entity owner = this.m_19749_();
        BlockPos traceResultPos = blockHitResult.m_82425_();
        String model = this.m_20088_().m_135370_(MODEL);
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        Level.ExplosionInteraction explosionMode = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
        switch (model) {
            case "EyeSlugger" -> {  // 光线水晶
                // The UltraKnockTactics explosion replaces the shatter sound. In both cases the
                // slugger is returned afterwards, with the same Pandon exception as on entity
                // hits.
                if (ability.equals("UltraKnockTactics")) {  // 极限之拳
                    level.m_254849_(owner, posX, posY, posZ, 3, explosionMode);
                } else if (!level.m_5776_()) {  // 光线水晶破碎
                    level.m_5594_(null, m_20183_(), THIPModSounds.ULTRA_SLASH_SHATTER.get(), SoundSource.BLOCKS, 1, 1);
                }
                if (owner instanceof ImitUltraseven imitultraseven) {  // 光线水晶返回
                    imitultraseven.m_20088_().m_135381_(ImitUltraseven.eye_slugger, true);
                } else if (owner instanceof Player player && !"Pandon".equals(ability)) {
                    EyeSluggerItem.returnToPlayer(player);
                }
            }
            case "Gun" -> {  // 子弹
                if (!level.m_5776_()) {
                    level.m_5594_(null, m_20183_(), THIPModSounds.GUNSHOT_HIT.get(), SoundSource.BLOCKS, 1, 1);
                }
            }
            case "BraceletBoomerang" -> {  // 枷流镰
                // Only on the server, a fresh boomerang item drops at the projectile's position
                // with a pickup delay of 10 and is marked invulnerable. This block branch drops
                // the item but does not set the bracelet flag.
                if (level instanceof ServerLevel serverLevel) {
                    ItemStack dropStack = new ItemStack(THIPModItems.BRACELET_BOOMERANG.get());
                    ItemEntity dropEntity = new ItemEntity(serverLevel, posX, posY, posZ, dropStack);
                    dropEntity.m_32010_(10);
                    dropEntity.m_149678_();
                    dropEntity.m_20331_(true);
                    serverLevel.m_7967_(dropEntity);
                }
            }
            case "UltraSlash" -> {  // 光之刃
                if (!level.m_5776_()) {
                    level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_SHATTER.get(), SoundSource.BLOCKS, 1, 1);
                }
            }
        }
        // BlackHoleBullet is the one model not removed on a block hit, so it stays lodged and
        // keeps pulling until its lifetime ends.
        if (!"BlackHoleBullet".equals(model)) {
            if (!level.m_5776_()) {
                this.m_146870_();
            }
        }
    }

    private void executeCommand(ServerLevel serverWorld, double x, double y, double z, String command) {
        // Runs the command as the server at the given position with permission level 4, through
        // the server's command handler.
        CommandSourceStack commandSource = new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, serverWorld, 4, "", Component.m_237113_(""), serverWorld.m_7654_(), null).m_81324_();
        serverWorld.m_7654_().m_129892_().m_230957_(commandSource, command);
    }

    private String createFireworkCommand(double x, double y, double z, int color1, int color2, int noGravity) {
        // Formats the coordinates with %f, and the two colours and the gravity flag with %d, into
        // a single summon command string.
        return String.format("/summon minecraft:firework_rocket %f %f %f {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{THIPModRecipeType:4,Colors:[I;%d],FadeColors:[I;%d],NoGravity:%d}]}}}}", x, y, z, color1, color2, noGravity);
    }

    /**
     * 设置实体在空中的运动
     */
    @Override
    public void m_8119_() {
        // The base tick moves the projectile before any of the model logic below.
        super.m_8119_();
        Level level = m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        Entity owner = this.m_19749_();
        String model = this.m_20088_().m_135370_(MODEL);
        String ability = this.m_20088_().m_135370_(ABILITY);
        CompoundTag tag = this.getPersistentData();
        // Once 200 ticks have passed, the slugger is returned or the bracelet flag is set, the
        // projectile is removed, and the rest of the tick is skipped.
        if (f_19797_ >= LIFETIME_TICKS) {
            if ("EyeSlugger".equals(model)) {
                if (owner instanceof ImitUltraseven imitultraseven) {  // 光线水晶返回
                    imitultraseven.m_20088_().m_135381_(ImitUltraseven.eye_slugger, true);
                } else if (owner instanceof Player player && !"Pandon".equals(ability)) {
                    EyeSluggerItem.returnToPlayer(player);
                }
            } else if ("BraceletBoomerang".equals(model)) {  // 枷流镰
                if (owner instanceof Player player) {
                    // 标记手镯已使用
                    ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                    if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                }
            }
            this.m_146870_();  // 超时移除
            return;
        }
        // Size is recomputed every tick so it follows MODEL even if that is set after spawning.
        this.m_6210_();
        if (!m_20068_()) {
            // Gravity is turned off the first time it is found on, so the projectile flies
            // straight unless homing turns it.
            this.m_20242_(true);
        }
        if ("EyeSlugger".equals(model) || "UltraSlash".equals(model)) {  // 飞行音效
            if (!level.m_5776_()) {
                // Both flags live in persistent data. The first server tick plays the sound and
                // sets SoundInit. The counter then climbs from 0 to 5, and at 5 the sound plays
                // again and the counter resets, so the sound repeats every sixth tick.
                int soundTick = tag.m_128451_("SoundTick");
                if (!tag.m_128471_("SoundInit")) {
                    level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_FLIGHT.get(), SoundSource.PLAYERS, 2.5F, 1);
                    tag.m_128379_("SoundInit", true);
                }
                if (soundTick >= 5) {
                    level.m_5594_(null, this.m_20183_(), THIPModSounds.ULTRA_SLASH_FLIGHT.get(), SoundSource.PLAYERS, 2.5F, 1);
                    tag.m_128405_("SoundTick", 0);
                } else {
                    tag.m_128405_("SoundTick", soundTick + 1);
                }
            }
        }
        if ("EyeSlugger".equals(model)) {  // 光线水晶
            // The slugger flies straight for 20 ticks with the Pandon ability and 40 without, then
            // re-aims at a target on every tick.
            int requiredTick = "Pandon".equals(ability) ? 20 : 40;
            if (f_19797_ < requiredTick) {
                return;
            }
            LivingEntity target = this.findTrackingTarget();
            if (target != null)
                this.trackTarget(target);
        } else if (this.f_36703_ && "BlackHoleBullet".equals(model)) {
            Vec3 center = new Vec3(posX, posY, posZ);
            double radius = 3.0D;
            AABB area = this.m_20191_().m_82400_(radius);
            List<LivingEntity> entities = level.m_6443_(LivingEntity.class, area, LivingEntity::m_6084_);
            for (LivingEntity target : entities) {
                if (target == owner) continue;
                Vec3 pull = center.m_82546_(target.m_20182_());
                // Skips the push for a mob almost exactly at the centre, where the direction could
                // not be normalised.
                if (pull.m_82556_() > 1.0E-4D) {
                    pull = pull.m_82541_().m_82490_(1.2D);  // 引力强度
                    target.m_20256_(target.m_20184_().m_82520_(pull.f_82479_, 0.15D, pull.f_82481_));
                }
                target.m_6469_(new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), owner), 30);
            }
        } else if ("BraceletBoomerang".equals(model)) {  // 枷流镰
            // The boomerang flies straight for its first 40 ticks before it starts homing.
            if (f_19797_ < 40) {
                return;
            }
            LivingEntity target = this.findTrackingTarget();
            if (target != null)
                this.trackTarget(target);
        }
    }

    private LivingEntity findTrackingTarget() {
        AABB area = this.m_20191_().m_82400_(48);
        // Searches the box grown by 48 blocks for living mobs other than the owner and picks the
        // one with the most health; ties go to the nearest, because distance is negated. Example:
        // two mobs on 20 health at squared distances 9 and 25 pick the first. Returns null if none
        // are found.
        return this.m_9236_().m_6443_(LivingEntity.class, area, e -> e != null && e != this.m_19749_() && e.m_6084_()).stream().max(Comparator.comparingDouble(LivingEntity::m_21223_).thenComparingDouble(e -> -e.m_20280_(this))).orElse(null);
    }

    private void trackTarget(LivingEntity target) {
        Vec3 currentPos = this.m_20182_();
        AABB box = target.m_20191_();
        Vec3 targetCenter = new Vec3(target.m_20185_(), target.m_20186_() + box.m_82376_() * 0.5D, target.m_20189_());
        Vec3 motion = this.m_20184_();
        // Points the motion at the target's mid-height while keeping the current speed, so homing
        // changes only the direction.
        Vec3 newMotion = targetCenter.m_82546_(currentPos).m_82541_().m_82490_(motion.m_82553_());
        this.m_20256_(newMotion);
        // Yaw is atan2(x, z), as for arrows, so motion (0, 0, 1) gives 0. Pitch comes from the
        // rise over horizontal length, so (1, 1, 0) gives 45.
        this.m_146922_((float) Math.toDegrees(Math.atan2(newMotion.f_82479_, newMotion.f_82481_)));
        this.m_146926_((float) Math.toDegrees(Math.atan2(newMotion.f_82480_, Math.sqrt(newMotion.f_82479_ * newMotion.f_82479_ + newMotion.f_82481_ * newMotion.f_82481_))));
    }

    /**
     * 自定义实体大小
     */
    @Override
    public EntityDimensions m_6972_(Pose pose) {
        String model = this.m_20088_().m_135370_(MODEL);
        // Re-read every tick through the size refresh. UltraSlash, BraceletBoomerang and an empty
        // model all fall to the default 0.1 by 0.5.
        return switch (model) {
            case "BlackHoleBullet" -> EntityDimensions.m_20395_(0.5F, 0.5F);
            case "EyeSlugger" -> EntityDimensions.m_20395_(0.15F, 0.65F);
            case "Gun" -> EntityDimensions.m_20395_(0.2F, 0.2F);
            default -> EntityDimensions.m_20395_(0.1F, 0.5F);
        };
    }

}
