/*
 * Defines a melee monster that hunts players, shows a blue boss bar, and every 201 calls of
 * m_6075_ jumps behind its current target. Its display name joins two translation keys, and that
 * name is copied onto the boss bar in the constructor. A synced integer, special_individual, is
 * saved to and loaded from NBT under the same key. On death it queues the same style of delayed
 * drops as the ship and, when the STORY_TEXT game rule is on and the level is not client-side, six
 * staggered narration messages broadcast to the server's players.
 */
package net.elrenor.entity.ultra_seven;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.elrenor.THIPMod;
import net.elrenor.help.SpawnItemHelper;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModGameRules;
import net.elrenor.init.THIPModItems;

public class AlienMetron extends Monster {
    /**
     * Registered with a default of 0 in m_8097_ and stored under the tag key "special_individual"
     * in m_7380_ and m_7378_.
     */
    public static final EntityDataAccessor<Integer> special_individual = SynchedEntityData.m_135353_(AlienMetron.class, EntityDataSerializers.f_135028_);
    /**
     * Starts with Component.m_237119_() as its name. The real name is set by updateBossBarName in
     * the constructor, which can run there because field initializers finish before the
     * constructor body.
     */
    private final ServerBossEvent bossInfo = new ServerBossEvent(Component.m_237119_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.PROGRESS);

    public AlienMetron(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ALIEN_METRON.get(), world);
    }

    public AlienMetron(EntityType<AlienMetron> type, Level world) {
        super(type, world);
        this.f_19793_ = 0.6F;
        // An explicit 40, against 1 for the ship.
        this.f_21364_ = 40;
        this.m_21557_(false);
        this.updateBossBarName();
        this.m_21530_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, (double) 2200.0F);
        builder = builder.m_22268_(Attributes.f_22284_, (double) 40F);
        builder = builder.m_22268_(Attributes.f_22281_, (double) 40F);
        builder = builder.m_22268_(Attributes.f_22277_, (double) 20F);
        builder = builder.m_22268_(Attributes.f_22278_, 0.2D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.7D);
        return builder;
    }

    private void updateBossBarName() {
        // Copies the composed name from m_5446_ onto the boss bar. It is called only from the
        // constructor, so later name changes are not reflected on the bar.
        this.bossInfo.m_6456_(this.m_5446_());
    }

    @Override
    public Component m_5446_() {
        // Result is "entity.thip.hallucination_alien" + " " + "entity.thip.alien_metron", each
        // part a translatable component.
        return Component.m_237115_("entity.thip.hallucination_alien")
                .m_130946_(" ")
                .m_7220_(Component.m_237115_("entity.thip.alien_metron"));
    }

    @Override
	public boolean m_6040_() {
		return true;
	}
    
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // The initial value is 0, which m_7378_ leaves in place when the saved tag lacks the key.
        this.f_19804_.m_135372_(special_individual, 0);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4D, false) {
            protected double m_6639_(LivingEntity entity) {
                // Reach is this mob's width squared plus the target's width. Example: width 0.5
                // from m_6972_ and a target 0.6 wide give 0.25 + 0.6 = 0.85.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        // An empty class array is passed, so no extra entity classes are named for this goal.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this, new Class[]{}));
        // Strolling and swimming share priority 3.
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1.2D));
        this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, (double) 3.0F, 40));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
        // Player targeting is added to the target selector f_21346_ at priority 6, alongside the
        // HurtByTargetGoal at 2.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Player.class, true, false));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        this.bossInfo.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        this.bossInfo.m_6539_(player);
    }

    @Override
    public void m_8024_() {
        super.m_8024_();
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Same rule as the ship: halved unless the source is f_19317_, and f_19312_ is rejected
        // after halving.
        if (source != DamageSource.f_19317_) { 
            amount *= 0.5F;
        }
        if (source == DamageSource.f_19312_) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		
    	double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        
		// The narration requires both a non-client level and the STORY_TEXT rule; the item drops
		// below are queued either way.
		if (!this.f_19853_.m_5776_() && this.f_19853_.m_6106_().m_5470_().m_46207_(THIPModGameRules.STORY_TEXT)) {
			if (this.f_19853_ instanceof ServerLevel serverWorld) {
				final Component character = Component.m_237115_("message.narration");
				for (int i = 1; i <= 6; i++) {
					// The loop variable changes, so a final copy is needed for the lambda to
					// capture.
					final int index = i;
					// Delays run 30, 60, ..., 180, so the six lines appear in order, all later
					// than the drops queued at 20.
					THIPMod.queueServerWork(i * 30, () -> {
						String messageKey = "message.the_marked_town_over_" + index;
						Component message = Component.m_237115_(messageKey);
						// Each line is the narration prefix, a space, then the text of
						// "message.the_marked_town_over_N" for N from 1 to 6.
						serverWorld.m_7654_().m_6846_().m_240416_(Component.m_237113_(character.getString() + " " + message.getString()), false);
					});
				}
			}
		}
		
		THIPMod.queueServerWork(20, () -> {
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.ALIEN_METRON_S_ARM.get(), 1.0D);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, Items.f_41940_, 1.0D, 2);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, Items.f_42417_, 1.0D, 3);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.PLASMA_CRYSTAL.get(), 1.0D, 5);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, Items.f_42616_, 1.0D, 6);
			SpawnItemHelper.spawnItemWithProbability(f_19853_, x, y, z, THIPModItems.SPACIUM_SUBSTANCE.get(), 1.0D, 7);
		});
		
	}
    
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("special_individual", this.f_19804_.m_135370_(special_individual));
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("special_individual")) {
            // Only overwrites the synced value when the key exists, so a tag without it keeps the
            // default of 0.
            this.f_19804_.m_135381_(special_individual, compound.m_128451_("special_individual"));
        }
    }
    
    /**
     * Counts how many times m_6075_ has applied m_6210_; it is not written to NBT, so it starts at
     * 0 again when the entity is loaded.
     */
    private int updateCounter = 0;

	@Override
	public void m_6075_() {
		super.m_6075_();
		
		// Applies m_6210_ only on the first two calls, then stops.
		if(updateCounter < 2) {
			this.m_6210_();
			updateCounter++;
		}
		
		// The old value is read before the +1 is written, and the check below uses that old value.
		// From 0, it reaches 200 on the 201st call, and that call's write of 201 is replaced by 0,
		// so each cycle is 201 calls long.
		double Skill = getPersistentData().m_128459_("Skill");
		getPersistentData().m_128347_("Skill", Skill + (double)1);
		
		// Every 200 ticks, teleport behind the target
		if (Skill >= 200) {
			LivingEntity target = this.m_5448_();
			if (target != null) {
				Vec3 lookDirection = target.m_20154_().m_82541_();
				double teleportDistanceBehind = 2.0D;
				// Steps back 2 blocks along the target's normalized look vector on X and Z only.
				// Example: a target at (10, 64, 10) looking along (0, 0, 1) puts this mob at (10,
				// 64.1, 8).
				double targetX = target.m_20185_() - lookDirection.f_82479_ * teleportDistanceBehind;
				double targetY = target.m_20186_();
				double targetZ = target.m_20189_() - lookDirection.f_82481_ * teleportDistanceBehind;
				this.m_6021_(targetX, targetY + 0.1D, targetZ);
				this.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
			}
			// The reset happens even when there is no target, so a missed teleport waits a full
			// cycle.
			getPersistentData().m_128347_("Skill", (double)0);
		}
	}
	
	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Fixed 0.5 wide by 2.65 tall for every pose; the melee reach override above uses this
		// width.
		return EntityDimensions.m_20395_(0.5f, (2.65f));
	}
	
}
