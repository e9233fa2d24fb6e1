/*
 * A Monster subclass whose static createAttributes builder sets fixed attribute values and whose
 * damage override scales down most incoming amounts. Its per-tick override emits a dense particle
 * cloud on the server at every second tick. On death it sends one fixed chat line through the
 * server. The packet constructor routes into the typed constructor through the THIPModEntities
 * registry entry, so both spawn paths run the same setup calls.
 */
package net.elrenor.entity.return_of_ultraman;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.init.THIPModEntities;

public class Vacuumon extends Monster {

	/**
	 * Delegates with the registered VACUUMON type, so a spawn packet and a normal spawn run
	 * identical setup.
	 */
	public Vacuumon(PlayMessages.SpawnEntity packet, Level level) {
		this(THIPModEntities.VACUUMON.get(), level);
	}

	public Vacuumon(EntityType<Vacuumon> type, Level level) {
		super(type, level);
		m_274367_(0.6F);
		m_21557_(false);
		m_21530_();
		m_6210_();
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from Mob.m_21552_ and sets seven values in turn; each m_22268_ result is
		// reassigned so the chain always holds the latest builder.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.01);
		builder = builder.m_22268_(Attributes.f_22276_, 2000000);
		builder = builder.m_22268_(Attributes.f_22284_, 80);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 35);
		builder = builder.m_22268_(Attributes.f_22278_, 100);
		builder = builder.m_22268_(Attributes.f_22282_, 0);
		return builder;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for every distance; the argument is ignored.
		return false;
	}

	@Override
	public double m_6049_() {
		return -0.35;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// A ResourceLocation without a namespace resolves to the minecraft namespace, so this
		// looks up the vanilla generic sound.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		// Runs only after super and only on a ServerLevel; the text becomes "<" + translated
		// message.narration + "> " + the fixed literal, passed on with false.
		if (m_9236_() instanceof ServerLevel _level) {
			Component fullComponent = Component.m_237115_("message.narration").m_130946_("> ")
					.m_7220_(Component.m_237113_("哦，这实际上是一个测试伤害的怪兽。别介意。哈哈，终于解决了，我的肚子也饿了。"));
			_level.m_7654_().m_6846_().m_240416_(Component.m_237113_("<").m_7220_(fullComponent), false);
		}
	}

	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		// Every source except DamageTypes.f_268724_ is scaled by 0.8, so 50 becomes 40, while an
		// f_268724_ source passes 50 unchanged.
		if (!damageSource.m_276093_(DamageTypes.f_268724_)) {
			amount = amount * 0.8F;
		}

		return super.m_6469_(damageSource, amount);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();

		if (m_9236_() instanceof ServerLevel serverLevel) {
			// Returns early when f_19797_ is odd, so the burst runs only on even values, every
			// second call if the counter steps by one.
			if (this.f_19797_ % 2 != 0)
				return;

			double x = this.m_20185_();
			// The burst is centred half of m_20206_ above m_20186_, spread 0.4 of m_20205_
			// horizontally and 0.25 of m_20206_ vertically.
			double y = this.m_20186_() + this.m_20206_() * 0.5D;
			double z = this.m_20189_();
			double spreadX = this.m_20205_() * 0.4D;
			double spreadY = this.m_20206_() * 0.25D;
			double spreadZ = this.m_20205_() * 0.4D;
			// Sends 500 particles of ParticleTypes.f_123762_ per burst with speed 0.02.
			serverLevel.m_8767_(ParticleTypes.f_123762_, x, y, z, 500, spreadX, spreadY, spreadZ, 0.02D);
		}
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Returns fixed 3 by 2 dimensions whatever the pose.
		return EntityDimensions.m_20395_(3F, 2F);
	}
}
