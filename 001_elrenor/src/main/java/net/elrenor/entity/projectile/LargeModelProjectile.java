/*
 * A projectile entity whose behaviour on impact and hitbox size are chosen by synced strings:
 * MODEL picks the effect and LAYER picks a variant within it. The synced values get defaults at
 * setup, are saved to and loaded from NBT, and are read back in the hit handlers and in m_6972_.
 * Entity hits apply optional invulnerability marks, then model-specific damage, explosions,
 * knockback or a binding effect, much of it delayed through THIPMod.queueServerWork and gated by
 * flags in the target's persistent data. Firework particles are produced by formatting a summon
 * command and running it on the server. For UltraSpark with a player owner, entity hits, block
 * hits and the tick timeout each set an ultra_bracelet tag on the owner's chest item.
 */
package net.elrenor.entity.projectile;

import java.util.Locale;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.elrenor.THIPMod;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.entity.return_of_ultraman.Bemstar;
import net.elrenor.entity.ultraman.Zetton;
import net.elrenor.init.THIPModEffects;
import net.elrenor.init.THIPModItems;
import net.elrenor.network.THIPModVariables;

/**
 * 大型模型投射物实体
 * 用于处理各种超人和特殊技能的远程攻击
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class LargeModelProjectile extends AbstractArrow implements ItemSupplier {
    // 数据同步参数
    public static final EntityDataAccessor<String> MODEL = 
        SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> ABILITY = 
        SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135030_);
    /**
     * Sub-variant within a model; on entity hits "StopBeam" is also checked on its own and binds
     * the target whatever MODEL is.
     */
    public static final EntityDataAccessor<String> LAYER = 
        SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135030_);
    
    // 等级参数，默认为0
    public static final EntityDataAccessor<Integer> LEVEL = 
        SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135028_);

    // 伤害无敌和玩家无敌参数
    public static final EntityDataAccessor<Boolean> INVULNERABLE = 
        SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135035_);
    /**
     * Read only on entity hits: when true, a player target gets time_clear and any other living
     * target gets inv_time_clear, each reset after a delay of 2.
     */
    public static final EntityDataAccessor<Boolean> PLAYER_INVULNERABLE = 
        SynchedEntityData.m_135353_(LargeModelProjectile.class, EntityDataSerializers.f_135035_);

    // 预先定义投射物物品堆
    public static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);

    public LargeModelProjectile(EntityType<? extends LargeModelProjectile> type, Level world) {
        super(type, world);
    }

    public LargeModelProjectile(EntityType<? extends LargeModelProjectile> type, double x, double y, double z, Level world) {
        super(type, x, y, z, world);
    }

    /**
     * Owner variant; the owner is later read back with m_19749_ as the attacker in damage sources,
     * for knockback direction and for the bracelet tag.
     */
    public LargeModelProjectile(EntityType<? extends LargeModelProjectile> type, LivingEntity entity, Level world) {
        super(type, entity, world);
    }

    @Override
    protected void m_8097_() {
        // Runs super first, then registers a default for each of the six accessors; with MODEL
        // left at "" no case in either hit switch matches and m_6972_ falls to its default 1.25 by
        // 0.125 size.
        super.m_8097_();
        // 初始化各种数据同步参数
        this.f_19804_.m_135372_(MODEL, "");        // 模型类型
        this.f_19804_.m_135372_(ABILITY, "");      // 能力类型
        this.f_19804_.m_135372_(LAYER, "");        // 图层类型
        this.f_19804_.m_135372_(LEVEL, 0);         // 等级默认值
        this.f_19804_.m_135372_(INVULNERABLE, false); // 默认不开启伤害无敌
        this.f_19804_.m_135372_(PLAYER_INVULNERABLE, false); // 默认不开启玩家无敌
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Each of the six synced values is stored under its own key, mirrored one to one by
        // m_7378_.
        super.m_7380_(compound);
        // 保存同步数据
        compound.m_128359_("Model", this.f_19804_.m_135370_(MODEL));
        compound.m_128359_("Ability", this.f_19804_.m_135370_(ABILITY));
        compound.m_128359_("Layer", this.f_19804_.m_135370_(LAYER));
        compound.m_128405_("Level", this.f_19804_.m_135370_(LEVEL));
        compound.m_128379_("Invulnerable", this.f_19804_.m_135370_(INVULNERABLE));
        compound.m_128379_("PlayerInvulnerable", this.f_19804_.m_135370_(PLAYER_INVULNERABLE));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // Each key is applied only if present, so a tag lacking, say, "Layer" keeps the "" default
        // from m_8097_ instead of overwriting it.
        super.m_7378_(compound);
        // 读取同步数据
        if (compound.m_128441_("Model")) {
            this.f_19804_.m_135381_(MODEL, compound.m_128461_("Model"));
        }
        if (compound.m_128441_("Ability")) {
            this.f_19804_.m_135381_(ABILITY, compound.m_128461_("Ability"));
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
        if (compound.m_128441_("PlayerInvulnerable")) {
            this.f_19804_.m_135381_(PLAYER_INVULNERABLE, compound.m_128471_("PlayerInvulnerable"));
        }
    }

    @Override
    protected float m_6882_() {
        return 1.0F;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawning packet for this entity instead of the base one.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Both item getters return the same static PROJECTILE_ITEM, so every projectile hands out one
     * shared stack instance.
     */
    @OnlyIn(Dist.CLIENT)
    public ItemStack m_7846_() {
        return PROJECTILE_ITEM;  // 直接返回预定义物品
    }

    protected ItemStack m_7941_() {
        return PROJECTILE_ITEM;  // 直接返回预定义物品
    }

    @Override
    protected void m_7761_(LivingEntity entity) {
        super.m_7761_(entity);
        // After the base post-hit effects, lowers the struck entity's m_21234_ count by one, for
        // example 3 becomes 2.
        entity.m_21317_(entity.m_21234_() - 1);
    }

    @Override
    public void m_5790_(EntityHitResult entityHitResult) {
        // Base hit handling runs first and can already have removed this projectile, which the
        // final else-if branch checks with m_213877_.
        super.m_5790_(entityHitResult);
        Level level = this.m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        // Owner may be null; it is then the attacker in both damage sources, and the Psychokinesis
        // knockback falls back to a zero direction.
        Entity owner = this.m_19749_();
        Entity hitEntity = entityHitResult.m_82443_();

        // 获取模型、能力、图层和等级信息
        String model = this.m_20088_().m_135370_(MODEL);
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        double magnitude = Double.parseDouble(this.m_20088_().m_135370_(LEVEL) + ""); // 获取投射物等级
        boolean shouldResistDamage = Boolean.valueOf(this.m_20088_().m_135370_(INVULNERABLE));
        boolean shouldPlayerInvulnerable = Boolean.valueOf(this.m_20088_().m_135370_(PLAYER_INVULNERABLE));

        // The config value is read once per hit, so every explosion from this hit, including the
        // delayed ones, uses the same TNT or NONE block interaction.
        Level.ExplosionInteraction explosionType = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
        // 普通攻击伤害源与魔法伤害源
        DamageSource entity_attack = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), owner);
        DamageSource outOfWorld = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_), owner);

        // Stays null unless a model case sets it; null means no firework is summoned.
        String particleCommand = null;

        // Non-living hit entities skip all model effects and the removal below; only the final
        // branch handles them.
        if (hitEntity instanceof LivingEntity target) {
            // 处理击中生物逻辑
            
            // 伤害无敌效果
            if (shouldResistDamage) {
                // Applied before any damage in the model cases below.
                SmallProjectile.Invulnerable(target);
            }

            // 玩家无敌效果：短暂设置时停相关标记
            if (shouldPlayerInvulnerable) {
                // Both paths do nothing when the capability is absent; the reset after the delay
                // of 2 runs only if the target has not been removed by then.
                if (target instanceof Player) {
                    target.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
                        playerVariables.time_clear = true;
                        playerVariables.syncPlayerVariables(target);
                        THIPMod.queueServerWork(2, () -> {
                            if (!target.m_213877_()) {
                                playerVariables.time_clear = false;
                                playerVariables.syncPlayerVariables(target);
                            }
                        });
                    });
                } else {
                    target.getCapability(THIPModVariables.ENTITY_VARIABLES_CAPABILITY, null).ifPresent(entityVariables -> {
                        entityVariables.inv_time_clear = true;
                        entityVariables.syncEntityVariables(target);
                        THIPMod.queueServerWork(2, () -> {
                            if (!target.m_213877_()) {
                                entityVariables.inv_time_clear = false;
                                entityVariables.syncEntityVariables(target);
                            }
                        });
                    });
                }
            }

            // 捕捉环或停止光线：仅施加束缚效果
            if ("CatchRings".equals(model) || "StopBeam".equals(layer)) {
                // Checked before the model switch, so model "UltraAttackBeam" with layer
                // "StopBeam" only binds (duration 100, amplifier 0) and sets no firework; the
                // effect is added only on the server side.
                if (!target.m_9236_().m_5776_()) {
                    target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 100, 0));
                }
            } else switch (model) {
                case "UltraAttackBeam" -> {
                    // LAYER picks the firework colours and the delayed effect: UltraSpiralBeam
                    // only fireworks, Psychokinesis throws and then blasts, anything else
                    // detonates.
                    if ("UltraSpiralBeam".equals(layer)) {
                        particleCommand = createFireworkCommand(posX, posY, posZ, "fff6c5", "ffffff", 4);
                    } else if ("Psychokinesis".equals(layer)) {
                        particleCommand = createFireworkCommand(posX, posY, posZ, "dcfaff", "effdff", 4);
                        // The persistent flag ties this hit to its delayed work; the first
                        // callback to run clears it, so a second hit before then still yields only
                        // one throw and one blast.
                        if (!target.getPersistentData().m_128471_("UltraPsychokinesis")) {
                            target.getPersistentData().m_128379_("UltraPsychokinesis", true);
                        }
                        // After a delay of 25 the target is thrown at once; 30 later (55 after the
                        // hit) it takes 3000 and a power 3 explosion goes off at its position at
                        // that moment, not at the hit point.
                        THIPMod.queueServerWork(25, () -> {
                            if (target.getPersistentData().m_128471_("UltraPsychokinesis")) {
                                THIPMod.queueServerWork(30, () -> {
                                    target.m_6469_(entity_attack, 3000);
                                    if (!m_9236_().f_46443_) {
                                        m_9236_().m_254849_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), 3F, explosionType);
                                    }
                                });
                                // Unit vector from owner to target, times 2.5 plus 1.0 upward: an
                                // owner at (0,64,0) and a target at (10,64,0) give (2.5, 1.0, 0);
                                // with no owner the push is (0, 1.0, 0).
                                Vec3 knockbackDirection = owner == null ? new Vec3(0, 0, 0) : target.m_20182_().m_82546_(owner.m_20182_()).m_82541_();
                                double knockbackStrength = 2.5;
                                Vec3 knockbackVector = knockbackDirection.m_82490_(knockbackStrength).m_82520_(0, 1.0, 0);
                                target.m_20256_(knockbackVector);
                                target.f_19812_ = true;
                                target.getPersistentData().m_128379_("UltraPsychokinesis", false);
                            }
                        });
                    } else {
                        // Default beam: after a delay of 20, if the flag is still set, a power 3
                        // explosion goes off at the captured hit point and the target takes 2500;
                        // a second hit in that window gets no extra blast.
                        particleCommand = createFireworkCommand(posX, posY, posZ, "dfffd9", "f0ffed", 4);
                        if (!target.getPersistentData().m_128471_("UltraAttackBeam")) {
                            target.getPersistentData().m_128379_("UltraAttackBeam", true);
                        }
                        THIPMod.queueServerWork(20, () -> {
                            if (target.getPersistentData().m_128471_("UltraAttackBeam")) {
                                if (!level.f_46443_) {
                                    level.m_254849_(null, posX, posY, posZ, 3F, explosionType);
                                }
                                target.m_6469_(entity_attack, 2500);
                                target.getPersistentData().m_128379_("UltraAttackBeam", false);
                            }
                        });
                    }
                }
                case "OneTrillionDegreesFireball" -> {
                    // Runs five times (0 to 4): five power 2 explosions at the hit point, plus
                    // five damage calls of 30 when the owner is a Zetton whose special_individual
                    // is 1.
                    for (int i = 0; i <= 4; i++) {
                        // The synced value is converted to an int through its string form before
                        // the comparison.
                        if (owner instanceof Zetton && Integer.parseInt(owner.m_20088_().m_135370_(Zetton.special_individual) + "") == 1) {
                            target.m_6469_(entity_attack, 30);
                        }
                        level.m_254849_(null, posX, posY, posZ, 2F, explosionType);
                    }
                }
                case "ZettonFinalBeam" -> {
                    if (owner instanceof Zetton zetton) {
                        // Only a special_individual 1 Zetton deals damage: 80 if the target wears
                        // ULTRAMAN_HELMET, 50 otherwise; the firework below is set for any owner.
                        if (Integer.parseInt(zetton.m_20088_().m_135370_(Zetton.special_individual) + "") == 1) {
                            if (target.m_6844_(EquipmentSlot.HEAD).m_41720_() == THIPModItems.ULTRAMAN_HELMET.get()) {
                                target.m_6469_(entity_attack, 80);
                            } else {
                                target.m_6469_(entity_attack, 50);
                            }
                        }
                    }
                    particleCommand = createFireworkCommand(posX, posY, posZ, "fff6c5", "ffffff", 4);
                }
                case "UltraSpark" -> {
                    // Bemstar sequence: layer 1 now, 900 and layer 2 after a delay of 10, then
                    // 90000 and layer 3 after another 10; the layer is set even when the helper
                    // skips damage on a removed or dead target.
                    if (target instanceof Bemstar bemstar) {
                        bemstar.m_20088_().m_135381_(Bemstar.layer, 1);
                        THIPMod.queueServerWork(10, () -> {
                            hurtIgnoringInvulnerability(bemstar, entity_attack, 900);
                            bemstar.m_20088_().m_135381_(Bemstar.layer, 2);
                            THIPMod.queueServerWork(10, () -> {
                                hurtIgnoringInvulnerability(bemstar, entity_attack, 90000);
                                bemstar.m_20088_().m_135381_(Bemstar.layer, 3);
                            });
                        });
                    }
                    if (owner instanceof Player player) {
                        // An empty chest slot is skipped; otherwise the bracelet tag is set on the
                        // chest item's tag.
                        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                        if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                        // With a player owner, SparkBlitz deals 800 after a delay of 10 and binds
                        // for 200 at once (server side only); other layers deal 1000 after 10, so
                        // a Bemstar hit by a player's spark gets both sequences.
                        if ("SparkBlitz".equals(layer)) {
                            THIPMod.queueServerWork(10, () -> hurtIgnoringInvulnerability(target, entity_attack, 800));
                            if (!level.m_5776_()) {
                                target.m_7292_(new MobEffectInstance(THIPModEffects.MOVEMENT_BIND.get(), 200, 0));
                            }
                        } else {
                            THIPMod.queueServerWork(10, () -> hurtIgnoringInvulnerability(target, entity_attack, 1000));
                        }
                    }
                }
            }

            // 执行烟花效果命令
            if (particleCommand != null && level instanceof ServerLevel serverWorld) {
                // Fireworks are summoned only through a ServerLevel; on a client level the built
                // command is dropped.
                executeCommand(serverWorld, posX, posY, posZ, particleCommand);
            }

            // 投射物在击中后消失
            if (!level.m_5776_()) {
                // Removal happens only on the server side.
                this.m_146870_();
            }
        } else if (this.m_213877_() && "UltraSpark".equals(model) && owner instanceof Player player) {
            // The base hit removed it on an entity that is not living: the bracelet comes back as
            // from a living hit.
            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
        }
    }

    /**
     * Returns false without damage when the target is null, removed or m_6084_ is false; otherwise
     * zeroes f_19802_ and f_20916_ before m_6469_ and returns its result, so timers left by an
     * earlier hit do not stand in the way of these delayed hits.
     */
    private static boolean hurtIgnoringInvulnerability(LivingEntity target, DamageSource source, float amount) {
        if (target == null || target.m_213877_() || !target.m_6084_()) {
            return false;
        }

        target.f_19802_ = 0;
        target.f_20916_ = 0;
        return target.m_6469_(source, amount);
    }

    @Override
    public void m_8060_(BlockHitResult blockHitResult) {
        // Base block hit runs first; then MODEL picks a firework, an explosion or the bracelet
        // tag, and the projectile is removed on the server.
        super.m_8060_(blockHitResult);
        Level level = this.m_9236_();
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
        Entity owner = this.m_19749_();
        blockHitResult.m_82425_();

        // 获取模型、能力、图层和等级信息
        String model = this.m_20088_().m_135370_(MODEL);
        String ability = this.m_20088_().m_135370_(ABILITY);
        String layer = this.m_20088_().m_135370_(LAYER);
        double magnitude = Double.parseDouble(this.m_20088_().m_135370_(LEVEL) + "");

        Level.ExplosionInteraction explosionType = THIPConfigure.PROJECTILE_EXPLOSION.get() ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE;
        String particleCommand = null;

        switch (model) {
            case "UltraAttackBeam" -> {
                // Unlike entity hits, a StopBeam layer here only gets the same firework as
                // UltraSpiralBeam.
                if ("UltraSpiralBeam".equals(layer) || "StopBeam".equals(layer)) {
                    particleCommand = createFireworkCommand(posX, posY, posZ, "fff6c5", "ffffff", 4);
                } else if ("Psychokinesis".equals(layer)) {
                    particleCommand = createFireworkCommand(posX, posY, posZ, "dcfaff", "effdff", 4);
                } else {
                    particleCommand = createFireworkCommand(posX, posY, posZ, "dfffd9", "f0ffed", 4);
                }
            }
            case "OneTrillionDegreesFireball" -> {
                // A single power 2 explosion and no damage, unlike the five explosions on an
                // entity hit.
                level.m_254849_(null, posX, posY, posZ, 2F, explosionType);
            }
            case "ZettonFinalBeam" -> {
                particleCommand = createFireworkCommand(posX, posY, posZ, "fff6c5", "ffffff", 4);
            }
            case "UltraSpark" -> {
                // On blocks UltraSpark deals nothing; it only sets the bracelet tag for a player
                // owner.
                if (owner instanceof Player player) {
                    ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                    if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                }
            }
        }

        // 执行烟花效果命令
        if (particleCommand != null && level instanceof ServerLevel serverWorld) {
            executeCommand(serverWorld, posX, posY, posZ, particleCommand);
        }

        // 投射物在击中后消失
        if (!level.m_5776_()) {
            this.m_146870_();
        }
    }

    /**
     * Builds a command source positioned at the hit point with permission level 4 on this server
     * level and passes the command string to the server's command dispatcher; the strings built
     * below start with a slash.
     */
    private void executeCommand(ServerLevel serverWorld, double x, double y, double z, String command) {
        serverWorld.m_7654_().m_129892_().m_230957_(
            new CommandSourceStack(CommandSource.f_80164_, 
                new Vec3(x, y, z), 
                Vec2.f_82462_, 
                serverWorld, 
                4, 
                "", 
                Component.m_237113_(""), 
                serverWorld.m_7654_(), 
                null
            ).m_81324_(), 
            command
        );
    }

    /**
     * Each colour parses as base-16, for example "ffffff" gives 16777215, and a non-hex string
     * throws NumberFormatException; every caller passes six-digit hex literals and 4 for trail.
     */
    private String createFireworkCommand(double x, double y, double z, String color1, String color2, int trail) {
        int color1Int = Integer.parseInt(color1, 16);
        int color2Int = Integer.parseInt(color2, 16);

        // Locale.ROOT keeps a dot as the decimal separator, so 10.5 becomes 10.500000 in any
        // default locale; trail fills the Type field and both colours are used as Colors and as
        // FadeColors.
        return String.format(
            Locale.ROOT,
            "/summon minecraft:firework_rocket %f %f %f {FireworksItem:{id:\"minecraft:firework_rocket\",Count:1,tag:{Fireworks:{Explosions:[{Type:%d,Colors:[I;%d,%d],FadeColors:[I;%d,%d]}]}}}}",
            x, y, z, trail, color1Int, color2Int, color1Int, color2Int
        );
    }

    @Override
    public void m_8119_() {
        // After super, the projectile is removed once f_19797_ reaches 200 or f_36703_ is set; the
        // rest of the tick still runs after that removal.
        super.m_8119_();
        Entity owner = this.m_19749_();
        String model = this.m_20088_().m_135370_(MODEL);
        
        // 超时或落地检查
        if (this.f_19797_ >= 200 || this.f_36703_) {
            // 特殊手镯处理
            if ("UltraSpark".equals(model)) {
                if (owner instanceof Player player) {
                    ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
                    if (!chest.m_41619_()) chest.m_41784_().m_128379_("ultra_bracelet", true);
                }
            }
            this.m_146870_();
        }
        
        // 刷新实体尺寸
        this.m_6210_();
        
        // 无重力
        if (!this.m_20068_()) {
            // Rechecked every tick, so gravity is switched off again whenever the flag is found
            // cleared.
            this.m_20242_(true);
        }
        
        // 位置信息获取（目前未直接使用）
        double posX = this.m_20185_();
        double posY = this.m_20186_();
        double posZ = this.m_20189_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // 根据不同的模型类型设置不同的实体尺寸
        String model = this.m_20088_().m_135370_(MODEL);
        // Width then height per MODEL: "UltraSpark" gives 0.4 by 0.4, while "" or any unlisted
        // name gives 1.25 by 0.125; m_6210_ in the tick reapplies this, so a MODEL change after
        // spawn resizes the hitbox.
        return switch (model) {
            case "ZettonFinalBeam" -> EntityDimensions.m_20395_(0.9f, 0.125f);      // 扁平
            case "OneTrillionDegreesFireball" -> EntityDimensions.m_20395_(0.375f, 0.43f);  // 标准
            case "UltraAttackBeam" -> EntityDimensions.m_20395_(0.32f, 0.5f);       // 细长
            case "UltraSpark" -> EntityDimensions.m_20395_(0.4f, 0.4f);             // 中等
            default -> EntityDimensions.m_20395_(1.25f, 0.125f);                 // 默认扁平尺寸
        };
    }
}
