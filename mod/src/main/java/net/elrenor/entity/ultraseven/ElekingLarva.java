/*
 * A fish-type water mob that counts its own age in ticks on the server and, once the count reaches
 * GROW_UP_AGE, replaces itself with an Eleking at the same position and rotation. The tick
 * override advances the counter. The save and load overrides keep it under the "Age" key, so
 * growth progress survives a reload. The spawn placement is registered only while the Ultraman
 * series config switch is on.
 */
package net.elrenor.entity.ultraseven;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.init.THIPModEntities;

public class ElekingLarva extends AbstractFish {
    /**
     * At 20 ticks per second, 24000 ticks is 20 minutes of ticked time before the larva grows.
     */
    private static final int GROW_UP_AGE = 24000;

    /**
     * A new larva starts at 0, and only server-side ticks increase it.
     */
    private int age; //成长计时器（单位：ticks）

    /**
     * The packet contents are not read; the registered entity type is passed on, so both
     * constructors build the same entity.
     */
    public ElekingLarva(PlayMessages.SpawnEntity packet, Level world) {
        this(THIPModEntities.ELEKING_LARVA.get(), world);
    }

    public ElekingLarva(EntityType<? extends ElekingLarva> entityType, Level level) {
        super(entityType, level);
    }

    public static void init() {
        // When the switch is off this returns before registering, so the larva has no placement
        // rule (in water, on the ocean-floor heightmap, with the water-animal check).
        if (!THIPConfigure.ULTRAMAN_SERIES.get()) return;
        SpawnPlacements.m_21754_(THIPModEntities.ELEKING_LARVA.get(),
                SpawnPlacements.Type.IN_WATER,
                Heightmap.Types.OCEAN_FLOOR,
                WaterAnimal::m_218282_);
    }

    public static AttributeSupplier.Builder m_27495_() {
        // Only max health is set here, to 15; every other attribute keeps the Mob default.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 15.0D);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    //核心逻辑：每tick增加计时器
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            // The pre-increment means the comparison sees the new value, so a fresh larva grows on
            // its 24000th server tick, and a loaded age already at or past the limit grows on the
            // next tick.
            if (++age >= GROW_UP_AGE) {
                growUp();
            }
        }
    }

    //成长为埃莱王
    private void growUp() {
        // Creating and adding the new entity needs a ServerLevel; without one the larva stays, and
        // this is called again on every later tick because age stays past the limit.
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        Eleking eleking = THIPModEntities.ELEKING.get().m_20615_(serverLevel);
        eleking.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        // Runs the Eleking's spawn setup with the difficulty at the larva's block, the CONVERSION
        // reason and no group data or tag.
        eleking.m_6518_(serverLevel, serverLevel.m_6436_(m_20183_()), MobSpawnType.CONVERSION, null, null);

        // A custom name is carried over together with its visibility flag; an unnamed larva gives
        // an unnamed Eleking.
        if (m_8077_()) {
            eleking.m_6593_(m_7770_());
            eleking.m_20340_(m_20151_());
        }

        serverLevel.m_7967_(eleking);
        // The larva is removed only after the Eleking has been added, and its position and
        // rotation were read before that.
        this.m_146870_();
    }

    //保存计时器到NBT
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Age", age);
    }

    //从NBT读取计时器
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Age")) {
            // A save without the key leaves age at its current value, which is 0 for a newly built
            // entity.
            age = compound.m_128451_("Age");
        }
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Returns PASS for every player and hand, so this override handles no interaction itself.
        return InteractionResult.PASS;
    }

    @Override
    public ItemStack m_28282_() {
        return new ItemStack(Items.f_42447_);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11758_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11759_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11761_;
    }

    @Override
    protected SoundEvent m_5699_() {
        return SoundEvents.f_11760_;
    }
}
