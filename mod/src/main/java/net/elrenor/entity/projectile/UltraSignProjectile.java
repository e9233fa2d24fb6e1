/*
 * UltraSignProjectile is a short-lived arrow entity that carries a synced text value, NAME, and
 * turns it into a particle display and a clickable chat message. m_8097_ defines NAME, m_7380_ and
 * m_7378_ save and restore it under "Name", and m_8119_ drives the timeline from f_19797_. Below
 * 50 every call adds an ULTRA_SIGN_SPARK particle. At exactly 50 it adds one ULTRA_SIGN particle
 * whose y value depends on NAME and, where f_46443_ is false, calls broadcastUltrasignMessage. At
 * 60, or when f_36703_ or m_20069_ is true, it calls m_146870_.
 */
package net.elrenor.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;
import net.elrenor.init.THIPModParticleTypes;
import net.elrenor.network.THIPModVariables;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class UltraSignProjectile extends AbstractArrow implements ItemSupplier {
	/**
	 * Synced string key for this class; m_8097_ gives it its starting value and m_7378_ may
	 * overwrite it from a saved "Name".
	 */
	public static final EntityDataAccessor<String> NAME = SynchedEntityData.m_135353_(UltraSignProjectile.class, EntityDataSerializers.f_135030_);
	private static final ItemStack PROJECTILE_ITEM = new ItemStack(Blocks.f_50016_);
	/**
	 * At exactly this count the sign effect fires once; from 51 to 59 nothing is emitted, and at
	 * DISCARD_TICKS m_8119_ ends the entity.
	 */
	private static final int LIFETIME_TICKS = 50;
	private static final int DISCARD_TICKS = 60;
	/**
	 * initialized and spawnedEffect are not written by m_7380_, so a reloaded entity starts with
	 * both false again.
	 */
	private boolean initialized = false;
	private boolean spawnedEffect = false;

	public UltraSignProjectile(EntityType<? extends UltraSignProjectile> entityType, Level level) {
		super(entityType, level);
	}

	public UltraSignProjectile(EntityType<? extends UltraSignProjectile> entityType, double x, double y, double z, Level level) {
		super(entityType, x, y, z, level);
	}

	public UltraSignProjectile(EntityType<? extends UltraSignProjectile> entityType, LivingEntity entity, Level level) {
		super(entityType, entity, level);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// NAME has to be defined here, after super, before m_7378_ or m_8119_ read or set it in
		// the synced data.
		this.f_19804_.m_135372_(NAME, "");
	}
	
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Name", this.f_19804_.m_135370_(NAME));
	}
	
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// A compound without "Name" leaves NAME at the value set in m_8097_.
		if (compound.m_128441_("Name")) {
         	this.f_19804_.m_135381_(NAME, compound.m_128461_("Name"));
      	}
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected void m_7761_(LivingEntity living) {
		super.m_7761_(living);
		// After the base call, the value from m_21234_ is written back one lower through m_21317_,
		// so 2 becomes 1.
		living.m_21317_(living.m_21234_() - 1);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Checked right after the base tick, so at a count of 60 or once f_36703_ is true the
		// early return skips the effects, the setup and the m_20069_ check.
		if (this.f_19797_ >= DISCARD_TICKS || f_36703_) {
			this.m_146870_();
			return;
		}
		// m_6210_ and m_20242_(true) run once, on the first call that gets past the end check,
		// rather than in a constructor.
		if (!initialized) {
			this.m_6210_();
			this.m_20242_(true);
			initialized = true;
		}

		double x = this.m_20185_();
		double y = this.m_20186_();
		double z = this.m_20189_();
		// NAME is read on every call, so a value set any time before the count reaches 50 still
		// picks the particle.
		String text = this.m_20088_().m_135370_(NAME);
		// The count equals 50 on only one call in normal ticking; spawnedEffect blocks a second
		// run if that count is seen again.
		if (this.f_19797_ == LIFETIME_TICKS && !spawnedEffect) {
			// The message is sent only where f_46443_ is false, while the particles below are
			// added on either side.
			if (!this.m_9236_().f_46443_)
				broadcastUltrasignMessage();
			// Each listed name passes its own y value to m_7106_, for example "jack" 0.0055 and
			// "teo" 0.0065; any other text, including the value from m_8097_, takes 0.0015.
			switch (text) {
				case "ultraman":
					this.m_9236_().m_7106_(THIPModParticleTypes.ULTRA_SIGN.get(), x, y, z, 0, 0, 0);
					break;
				case "seven":
					this.m_9236_().m_7106_(THIPModParticleTypes.ULTRA_SIGN.get(), x, y, z, 0, 0.0035, 0);
					break;
				case "jack":
					this.m_9236_().m_7106_(THIPModParticleTypes.ULTRA_SIGN.get(), x, y, z, 0, 0.0055, 0);
					break;
				case "kiyota":
					this.m_9236_().m_7106_(THIPModParticleTypes.ULTRA_SIGN.get(), x, y, z, 0, 0.0025, 0);
					break;
				case "tiga":
					this.m_9236_().m_7106_(THIPModParticleTypes.ULTRA_SIGN.get(), x, y, z, 0, 0.0045, 0);
					break;
				case "teo":
					this.m_9236_().m_7106_(THIPModParticleTypes.ULTRA_SIGN.get(), x, y, z, 0, 0.0065, 0);
					break;
				default:
					this.m_9236_().m_7106_(THIPModParticleTypes.ULTRA_SIGN.get(), x, y, z, 0, 0.0015, 0);
					break;
			}
			spawnedEffect = true;
		} else if (this.f_19797_ < LIFETIME_TICKS) {
			// Each spark sits half of m_20206_ above the base y, so a value of 0.3 places it 0.15
			// higher.
			this.m_9236_().m_7106_(THIPModParticleTypes.ULTRA_SIGN_SPARK.get(), x, y + m_20206_() / 2, z, 0, 0, 0);
		}
		// This check comes after the particles, so on a call where m_20069_ is true the effect for
		// a count of 50 still fires before m_146870_.
		if (this.m_20069_()) {
			this.m_146870_();
		}
	}

	private void broadcastUltrasignMessage() {
		Entity owner = this.m_19749_();
		// With no owner, or one that is not a ServerPlayer, nothing is sent.
		if (!(owner instanceof ServerPlayer)) {
			return;
		}
		ServerPlayer sender = (ServerPlayer) owner;

		// These are the sender's coordinates, not the projectile's, and the int cast truncates
		// toward zero, so -12.7 becomes -12.
		int x = (int) sender.m_20185_();
		int y = (int) sender.m_20186_();
		int z = (int) sender.m_20189_();

		// If the capability is absent, a fresh PlayerVariables is used, and invisible takes that
		// object's initial value.
		THIPModVariables.PlayerVariables vars = sender.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
		boolean invisible = vars.invisible;
		// True when the main-hand item's registry key contains "thip" anywhere in its text form.
		boolean isMainHandItem = (ForgeRegistries.ITEMS.getKey(sender.m_21205_().m_41720_()).toString()).contains("thip");

		Component itemLabelComponent;
		ItemStack helmet = sender.m_6844_(EquipmentSlot.HEAD);
		// With a helmet, the label is its translated name inside angle brackets, such as <Name>;
		// with an empty head slot it is the "message.what" translation.
		if (!helmet.m_41619_()) {
			Item item = helmet.m_41720_();
			Component itemName = Component.m_237115_(item.m_5524_());
			itemLabelComponent = Component.m_237119_().m_7220_(Component.m_237113_("<")).m_7220_(itemName).m_7220_(Component.m_237113_(">"));
		} else {
			itemLabelComponent = Component.m_237115_("message.what");
		}

		// Clicking the message runs this command with the sender's m_20148_ value appended.
		String tpCommand = "/ultra_sign tp " + sender.m_20148_();

		// x, y, z and the label fill the "message.ultrasign.call" arguments in that order, and the
		// click event is attached through the style.
		Component hoverComponent = Component.m_237110_("message.ultrasign.call", new Object[]{x, y, z, itemLabelComponent}).m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, tpCommand)).m_131162_(true));

		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		PlayerList playerList = server.m_6846_();
		// The condition never looks at the recipient, so either every listed player gets the
		// message or none does.
		for (ServerPlayer recipient : playerList.m_11314_()) {
			if (invisible || isMainHandItem) {
				recipient.m_213846_(hoverComponent);
			}
		}
	}
	
	@Override
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(0.3F, 0.3F);
    }
}
