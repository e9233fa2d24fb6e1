// Stand-in for the game's entity tracking toward this client: the server's pairing and change packets, and the client's handling of them.
package host;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PlayMessages;

/**
 * The client's own copy of each entity its player sees. When the server pairs an entity with the player, the client's
 * level gets a copy made by the entity's type (from the entity's spawn packet where it sends one; other players become
 * RemotePlayers) with the same id, UUID, position and rotation, then its motion and synced data. Each tick every copy
 * takes its entity's new position, rotation and motion and the synced values that changed; a copy leaves when the
 * server unpairs its entity.
 */
final class ClientEntities implements ServerGamePacketListenerImpl.ClientView {
    private final Minecraft client;
    private final Map<Entity, Entity> copies = new LinkedHashMap<>();
    private final Map<Entity, Map<EntityDataAccessor<?>, Object>> sent = new HashMap<>();

    ClientEntities(Minecraft client) {
        this.client = client;
    }

    @Override
    public void addEntity(Entity entity) {
        ClientLevel level = client.f_91073_;
        Entity copy = entity instanceof Player p ? new RemotePlayer(level, p.m_7755_().getString())
                : entity.m_5654_() instanceof PlayMessages.SpawnEntity packet ? entity.m_6095_().customClientSpawn(packet, level)
                : entity.m_6095_().m_20615_(level);
        if (copy == null) return;
        copy.setId(entity.m_19879_());
        copy.setUUID(entity.m_20148_());
        copy.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
        copy.m_5616_(entity.m_6080_());
        if (!level.m_7967_(copy)) return;
        copies.put(entity, copy);
        sent.put(entity, new HashMap<>());
        update(entity, copy);
    }

    @Override
    public void removeEntity(Entity entity) {
        Entity copy = copies.remove(entity);
        sent.remove(entity);
        if (copy == null) return;
        copy.m_142687_(Entity.RemovalReason.DISCARDED);
        copy.m_9236_().removeEntity(copy);
    }

    /** One tick's changes, sent for every paired entity. */
    void update() {
        copies.forEach(this::update);
    }

    private void update(Entity from, Entity to) {
        to.m_6034_(from.m_20185_(), from.m_20186_(), from.m_20189_());
        to.m_146922_(from.m_146908_());
        to.m_146926_(from.m_146909_());
        to.m_20256_(from.m_20184_());
        to.m_6853_(from.m_20096_());
        to.m_6593_(from.m_7770_());
        to.m_6842_(from.m_20145_());
        Map<EntityDataAccessor<?>, Object> last = sent.get(from);
        from.m_20088_().values().forEach((key, value) -> {
            if (last.containsKey(key) && Objects.equals(last.get(key), value)) return;
            last.put(key, value);
            set(to.m_20088_(), key, value instanceof ItemStack s ? s.m_41777_() : value instanceof CompoundTag t ? t.copy() : value);
        });
        if (from instanceof LivingEntity f && to instanceof LivingEntity t) {
            t.m_5616_(f.m_6080_());
            t.m_5618_(f.f_20883_);
            t.f_20916_ = f.f_20916_;
            for (EquipmentSlot slot : EquipmentSlot.values())
                if (!ItemStack.m_41728_(f.m_6844_(slot), t.m_6844_(slot))) t.m_8061_(slot, f.m_6844_(slot).m_41777_());
            copyLivingState(f, t);
        }
    }

    /** What the game's effect, attribute and health packets tell the client of a living entity: its effects, base attributes and health. */
    static void copyLivingState(LivingEntity from, LivingEntity to) {
        to.m_21219_();
        for (MobEffectInstance e : from.m_21220_()) to.m_7292_(new MobEffectInstance(e.m_19544_(), e.m_19557_(), e.m_19564_()));
        for (AttributeInstance a : from.getAttributeMap().getInstances()) to.m_21051_(a.getAttribute()).m_22100_(a.m_22115_());
        to.m_21153_(from.m_21223_());
    }

    @SuppressWarnings("unchecked")
    private static <T> void set(SynchedEntityData data, EntityDataAccessor<T> key, Object value) {
        data.m_135381_(key, (T) value);
    }
}
