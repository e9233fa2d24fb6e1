/*
 * Defines a large hostile monster with three variants held in a synced int (normal, ice and
 * meteor), where the meteor variant gets raised health, armor and attack damage. On the server the
 * variant is chosen during spawn finalization, or handled on the first join to a level. It is then
 * saved to and reloaded from entity NBT. A second synced int, SPECIAL_INDIVIDUAL, switches on a
 * boss bar and a different name. In combat it melee attacks, cuts most incoming damage, heals on
 * kills and now and then tears a nearby block loose and throws it; on death it queues delayed item
 * drops.
 */
package net.elrenor.entity.ultraman;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.THIPMod;
import net.elrenor.entity.projectile.ThrownEntity;
import net.elrenor.help.SpawnHelper;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;

public class RedKing extends Monster {
    /**
     * Synced to clients so the name and boss bar agree; 1 marks the special individual. In this
     * class it is only set from loaded NBT, otherwise it keeps its default of 0.
     */
    public static final EntityDataAccessor<Integer> SPECIAL_INDIVIDUAL = SynchedEntityData.m_135353_(RedKing.class, EntityDataSerializers.f_135028_);
    // 0 = normal, 1 = ice variant, 2 = meteor variant
    public static final EntityDataAccessor<Integer> layer = SynchedEntityData.m_135353_(RedKing.class, EntityDataSerializers.f_135028_);
    
    /**
     * Starts with an empty title; name and progress are filled in each server AI step, and players
     * are only added for the special individual.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.PROGRESS);

    /**
     * Client-side constructor paired with the Forge spawn packet from m_5654_; the packet contents
     * are not read and the registered entity type is used.
     */
    public RedKing(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.RED_KING.get(), world);
    }

    /**
     * Step height 0.6, experience reward 50, AI left on, and dimensions refreshed so the fixed 0.8
     * by 3.2 box from m_6972_ applies.
     */
    public RedKing(EntityType<RedKing> type, Level world) {
        super(type, world);
        m_274367_(0.6f);
        f_21364_ = 50;
        m_21557_(false);
        m_6210_();
    }
    
    @SuppressWarnings({ "null", "deprecation" })
    public static void init() {
        // get() needs the entity type to be registered already when this runs.
        SpawnHelper.registerSpawn(THIPModEntities.RED_KING.get());
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        // Base stats for normal and ice variants: speed 0.3, 500 health, 30 armor, 30 attack
        // damage, follow range 35, knockback resistance 0.2, attack knockback 0.7. applyAttributes
        // replaces health, armor and damage for the meteor variant.
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22279_, 0.3)
            .m_22268_(Attributes.f_22276_, 500)
            .m_22268_(Attributes.f_22284_, 30)
            .m_22268_(Attributes.f_22281_, 30)
            .m_22268_(Attributes.f_22277_, 35)
            .m_22268_(Attributes.f_22278_, 0.2)
            .m_22268_(Attributes.f_22282_, 0.7);
    }
    
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both default to 0, so an entity with no saved values is a normal, non-special
        // individual.
        this.f_19804_.m_135372_(SPECIAL_INDIVIDUAL, 0);
        this.f_19804_.m_135372_(layer, 0);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Keys must match the ones read in m_7378_.
        tag.m_128405_("special_individual", this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL));
        tag.m_128405_("layer", this.f_19804_.m_135370_(layer));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is checked first so a save that lacks it keeps the current value instead of
        // being set to 0.
        if (tag.m_128441_("special_individual")) {
            this.f_19804_.m_135381_(SPECIAL_INDIVIDUAL, tag.m_128451_("special_individual"));
        }
        if (tag.m_128441_("layer")) {
            this.f_19804_.m_135381_(layer, tag.m_128451_("layer"));
        }
    }

    @Override
    public Component m_5446_() {
        // The special individual's name takes precedence: skull_monster, a space, then red_king.
        // Otherwise only the ice variant gets a suffix, joined with no space; meteor and normal
        // both use the plain name.
        int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
        if (individual == 1) {
            return Component.m_237115_("entity.thip.skull_monster")
                    .m_130946_(" ")
                    .m_7220_(Component.m_237115_("entity.thip.red_king"));
        } else {
            int currentLayer = this.f_19804_.m_135370_(layer);
            if (currentLayer == 1) {
                return Component.m_237115_("entity.thip.red_king")
                        .m_7220_(Component.m_237115_("entity.thip.ice"));
            }
        }
        return Component.m_237115_("entity.thip.red_king");
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        // Boss bar membership follows tracking: a player is added when they start tracking this
        // entity, for the special individual only.
        super.m_6457_(player);
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6543_(player);
        }
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        // Removal mirrors the add in m_6457_, under the same check.
        super.m_6452_(player);
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            this.bossInfo.m_6539_(player);
        }
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        if (this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL) == 1) {
            // Progress is health over max health, e.g. 250 of 500 gives 0.5; the title is
            // refreshed every step so it follows the current variant.
            this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
            this.bossInfo.m_6456_(this.m_5446_());
        }
    }
    
    @Override
    public void onAddedToWorld(){
        super.onAddedToWorld();
        // Variant handling is server-only.
        if (this.m_9236_().m_5776_())
            return;
        CompoundTag tag = this.getPersistentData();
        // The persistent-data flag limits this to once per entity, and it is saved with the
        // entity, so a reload does not repeat it. A null spawn type is passed, so only an existing
        // meteor layer is acted on and nothing is rolled.
        if (!tag.m_128471_("onAddedToWorld")) {
        	applyAttributes(this.m_9236_(), null);
            tag.m_128379_("onAddedToWorld", true);
        }
    }

    @Override
    public SpawnGroupData m_6518_(
            ServerLevelAccessor world,
            DifficultyInstance difficulty,
            MobSpawnType spawnType,
            SpawnGroupData spawnData,
            CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(world, difficulty, spawnType, spawnData, dataTag);
        // Runs after the superclass finalizes the spawn and with the real spawn type, so variant
        // rolls happen only here. If onAddedToWorld runs afterwards, a meteor just gets the same
        // stats again.
        applyAttributes(world, spawnType);
        return data;
    }
    
    private void applyAttributes(LevelAccessor world, MobSpawnType spawnType) {
        if (this.m_9236_().f_46443_){
            return;
        }
        int currentLayer = this.f_19804_.m_135370_(layer);
        // A layer already at 2 only gets its stats: 1000 max health, 50 armor, 40 attack damage.
        if (currentLayer == 2) {
            this.m_21051_(Attributes.f_22276_).m_22100_(1000);
            // Health is set after the max is raised; set before, it would stay capped at the old
            // max of 500.
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22284_).m_22100_(50);
            this.m_21051_(Attributes.f_22281_).m_22100_(40);
        } else if (canRollMeteorVariant(spawnType)) {
            this.m_20088_().m_135381_(layer, 2);
            this.m_21051_(Attributes.f_22276_).m_22100_(1000);
            this.m_21153_(this.m_21233_());
            this.m_21051_(Attributes.f_22284_).m_22100_(50);
            this.m_21051_(Attributes.f_22281_).m_22100_(40);
        } else if (isVariantSpawnType(spawnType)) {
            this.checkBiome(world);
        }
    }
    
    private boolean canRollMeteorVariant(MobSpawnType spawnType) {
        // nextDouble below 0.3 gives 30%; the spawn type is tested first, so no random value is
        // drawn for other types.
        return isVariantSpawnType(spawnType) && this.m_9236_().m_213780_().m_188500_() < 0.3;
    }

    private boolean isVariantSpawnType(MobSpawnType spawnType) {
        return spawnType == MobSpawnType.NATURAL
                || spawnType == MobSpawnType.CHUNK_GENERATION
                || spawnType == MobSpawnType.SPAWN_EGG
                || spawnType == MobSpawnType.DISPENSER;
    }
    
    // Cold biomes may turn this into the ice variant
    private void checkBiome(LevelAccessor world) {
        // Matches substrings of the lowercased biome key path, e.g. snowy_plains contains snow; a
        // biome with no key is skipped. A match becomes the ice variant with 66% chance, drawn
        // from the level's random.
        world.m_204166_(this.m_20183_()).m_203543_().ifPresent(biomeKey -> {
            String path = biomeKey.m_135782_().m_135815_().toLowerCase(Locale.ROOT);
            if (path.contains("snow") || path.contains("ice") || path.contains("frozen")
                    || path.contains("grove") || path.contains("jagged_peaks")) {
                if (world.m_213780_().m_188500_() < 0.66)
                    this.m_20088_().m_135381_(layer, 1);
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Highest-priority goal, speed multiplier 1.4, with the third argument false.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach squared is the sum of the squared widths, e.g. this mob's 0.8 and a
                // 0.6-wide target give 0.64 + 0.36 = 1.0.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                // Starting and continuing both also require a current target.
                return super.m_8036_() && this.f_25540_.m_5448_() != null;
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && this.f_25540_.m_5448_() != null;
            }
        });
        // Retaliation sits at priority 2 in the target selector, ahead of the general targeting at
        // 6.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        // Any visible living entity can become a target (must-see true, must-reach false), but
        // only when nothing with higher priority applies.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, true, false) {
        	
        	@Override
            public boolean m_8036_() {
                return super.m_8036_();
            }
        	
        });
    }
    
    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }
    
    @Override
    public SoundEvent m_7515_() {
        // Looked up from the sound registry on every call.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:red_king_roar"));
    }

    @Override
   	public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
   	}
    
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // This damage type is ignored outright, before any scaling.
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
    	int individual = this.f_19804_.m_135370_(SPECIAL_INDIVIDUAL);
    	int currentLayer = this.f_19804_.m_135370_(layer);
    	// Only a non-special ice variant ignores this second damage type.
    	if (individual == 0 && currentLayer == 1 && source.m_276093_(DamageTypes.f_268671_)) {
    		return false;
    	}
        // Everything except this one type is cut by 30%, e.g. 10 becomes 7 before the superclass
        // handles it.
        if (!source.m_276093_(DamageTypes.f_268724_)) {
            amount *= 0.7F;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_5993_(Entity entity, int looting, DamageSource source) {
        super.m_5993_(entity, looting, source);
        // Killing any living entity heals 20% of max health: 100 at the base 500, 200 for a meteor
        // at 1000.
        if (entity instanceof LivingEntity) {
        	this.m_5634_(this.m_21233_() * 0.2f);
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        Level world = this.m_9236_();
        // Position and layer are captured now because the drops run later, after this entity has
        // died.
        double dropX = this.m_20185_();
        double dropY = this.m_20186_();
        double dropZ = this.m_20189_();
        CompoundTag customTag = this.getPersistentData();
        int currentLayer = this.f_19804_.m_135370_(layer);
        // The persistent Die flag keeps the death logic and the drop queue to a single run even if
        // this is called again; nothing happens on the client.
        if (!world.f_46443_ && !customTag.m_128471_("Die")) {
        	customTag.m_128379_("Die", true);
            super.m_6667_(source);
            // Drops are queued with a delay argument of 20 and all spawn at the captured death
            // position.
            THIPMod.queueServerWork(20, () -> {
                SpawnItemHelper.spawnItemWithProbability(world, dropX, dropY, dropZ,
                		THIPModItems.PLASMA_FRAGMENTS.get(), 1.0D);
                // The ice variant gets an extra plasma crystal call with arguments 1 and 3. Every
                // variant then adds a crystal and a spacium substance at 0.6 and a second fragment
                // at 0.7, after the first fragment at 1.0.
                if (currentLayer == 1) {
                    SpawnItemHelper.spawnItemWithProbability(world, dropX, dropY, dropZ,
                    		THIPModItems.PLASMA_CRYSTAL.get(), 1, 3);
                }
                SpawnItemHelper.spawnItemWithProbability(world, dropX, dropY, dropZ,
                		THIPModItems.PLASMA_CRYSTAL.get(), 0.6D);
                SpawnItemHelper.spawnItemWithProbability(world, dropX, dropY, dropZ,
                		THIPModItems.SPACIUM_SUBSTANCE.get(), 0.6D);
                SpawnItemHelper.spawnItemWithProbability(world, dropX, dropY, dropZ,
                		THIPModItems.PLASMA_FRAGMENTS.get(), 0.7D);
            });
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        Entity target = this.m_5448_();
        int currentLayer = this.f_19804_.m_135370_(layer);
        if (target != null) {
            // An ice variant with a target has a 1% chance per tick to launch upward at vertical
            // speed 3.0, keeping its horizontal motion; the impulse flag marks the motion change.
            if (this.m_9236_().m_213780_().m_188501_() < 0.01f && currentLayer == 1) {
                Vec3 motion = this.m_20184_();
                this.m_20334_(motion.f_82479_, 3.0, motion.f_82481_);
                this.f_19812_ = true;
            }
            // Called every tick while a target exists; the rare chance is applied inside.
            this.tryThrowNearbyBlock();
        }
    }

    // Rarely rips an exposed block out of the ground nearby and throws it at the target
    private void tryThrowNearbyBlock() {
        Level world = this.m_9236_();
        Entity target = this.m_5448_();
        // Server only, and both this mob and its target must be alive.
        if (world.f_46443_ || !this.m_6084_() || target == null || !target.m_6084_())
            return;
        // A 0.5% chance per call, roughly once per 200 ticks with a target.
        if (!(this.m_217043_().m_188501_() < 0.005f))
            return;
        // Scans every block within 1.5 of the bounding box, a region 3.8 wide and 6.2 tall at the
        // fixed size.
        AABB searchBox = this.m_20191_().m_82400_(1.5);
        List<BlockPos> candidates = new ArrayList<>();
        for (BlockPos pos : BlockPos.m_121940_(
                BlockPos.m_274561_(searchBox.f_82288_, searchBox.f_82289_, searchBox.f_82290_),
                BlockPos.m_274561_(searchBox.f_82291_, searchBox.f_82292_, searchBox.f_82293_))) {
            // Copied to an immutable position because the loop's position is reused between
            // iterations and is stored in the list.
            BlockPos immutablePos = pos.m_7949_();
            BlockState state = world.m_8055_(immutablePos);
            float hardness = state.m_60800_(world, immutablePos);
            // Skips air, blocks holding fluid, unbreakable blocks (negative hardness), blocks with
            // no item form and blocks with a block entity.
            if (state.m_60795_() || !state.m_60819_().m_76178_() || hardness < 0.0f || state.m_60734_().m_5456_() == Items.f_41852_ || world.m_7702_(immutablePos) != null)
                continue;
            // Only blocks with air on at least one of the six sides qualify.
            boolean hasAir = false;
            for (Direction dir : Direction.values()) {
                BlockPos neighbor = immutablePos.m_121945_(dir);
                BlockState neighborState = world.m_8055_(neighbor);
                if (neighborState.m_60795_()) {
                    hasAir = true;
                    break;
                }
            }
            if (hasAir)
                candidates.add(immutablePos);
        }
        if (candidates.isEmpty())
            return;
        // Uniform random pick among the candidates.
        BlockPos chosenPos = candidates.get(this.m_217043_().m_188503_(candidates.size()));
        BlockState state = world.m_8055_(chosenPos);
        float hardness = state.m_60800_(world, chosenPos);
        // The thrown item is the block's item form; an empty stack aborts before anything is
        // removed.
        ItemStack stack = new ItemStack(state.m_60734_().m_5456_());
        if (stack.m_41619_())
            return;
        double baseDamage = this.m_21133_(Attributes.f_22281_);
        // Bonus damage is attack damage times hardness over 1.5, e.g. 30 and 1.5 give 30, a
        // meteor's 40 and 0.5 give about 13.3. Hardness is read before removal, while the state is
        // still the block.
        float bonusDamage = (float) (baseDamage * hardness / 1.5);
        // If the block cannot be removed, nothing is thrown.
        if (!world.m_7471_(chosenPos, false))
            return;
        // Level event 2001 with the removed block's state id, fired at its position.
        world.m_46796_(2001, chosenPos, Block.m_49956_(state));
        ThrownEntity thrown = new ThrownEntity(world, this, stack, bonusDamage);
        // Launched from 65% of the height, 2.08 above the feet for 3.2, toward the target's eyes
        // at speed 1.35 with inaccuracy 3.0.
        Vec3 spawnPos = this.m_20182_().m_82520_(0.0, this.m_20206_() * 0.65, 0.0);
        thrown.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        Vec3 dir = target.m_146892_().m_82546_(spawnPos).m_82541_();
        thrown.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 1.35f, 3.0f);
        world.m_7967_(thrown);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Same 0.8 by 3.2 size for every pose.
        return EntityDimensions.m_20395_(0.8f, 3.2f);
    }
}
