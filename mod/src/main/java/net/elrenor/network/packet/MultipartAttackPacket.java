/*
 * Lets a client attack one part of a multipart entity by sending the parent's id and the part's
 * index. The handler queues handleServer on the main thread with the sending player, which
 * re-checks the sender, parent, index, part and reach, and only then performs the attack on that
 * part.
 */
package net.elrenor.network.packet;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.network.NetworkEvent;

public class MultipartAttackPacket {
    /**
     * Reach is kept squared (36) so it can be compared with distanceToSqr without a square root.
     */
    private static final double MAX_ATTACK_DISTANCE_SQR = 6.0D * 6.0D;

    private final int parentId;
    private final int partIndex;

    public MultipartAttackPacket(int parentId, int partIndex) {
        this.parentId = parentId;
        this.partIndex = partIndex;
    }

    public MultipartAttackPacket(FriendlyByteBuf buffer) {
        this.parentId = buffer.m_130242_();
        this.partIndex = buffer.m_130242_();
    }

    public static void encode(MultipartAttackPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130130_(packet.parentId);
        buffer.m_130130_(packet.partIndex);
    }

    public static void handler(MultipartAttackPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> handleServer(packet, context.getSender()));
        context.setPacketHandled(true);
    }

    private static void handleServer(MultipartAttackPacket packet, ServerPlayer player) {
        // A packet with no sending player, or from a spectator, is ignored.
        if (player == null || player.m_5833_()) {
            return;
        }

        Entity parent = player.m_9236_().m_6815_(packet.parentId);
        if (parent == null || !parent.m_6084_() || !parent.isMultipartEntity()) {
            return;
        }

        PartEntity<?>[] parts = parent.getParts();
        // The index comes from the client, so it is bounds-checked before the array access.
        if (packet.partIndex < 0 || packet.partIndex >= parts.length) {
            return;
        }

        PartEntity<?> part = parts[packet.partIndex];
        // Parts that are null or not pickable cannot be attacked.
        if (part == null || !part.m_6087_()) {
            return;
        }

        // Distance runs from the player's eyes to the nearest point of the part's box, not its
        // centre, so large parts can be hit near their edges.
        if (distanceToSqr(player.m_146892_(), part.m_20191_()) > MAX_ATTACK_DISTANCE_SQR) {
            return;
        }

        player.m_5706_(part);
    }

    private static double distanceToSqr(Vec3 point, AABB box) {
        // Per axis the gap is min edge minus point when below the box, point minus max edge when
        // above, and 0 inside. Example: eye x 10, box x 12..14 gives max(2, max(0, -4)) = 2,
        // adding 4 to the sum.
        double x = Math.max(box.f_82288_ - point.f_82479_, Math.max(0.0D, point.f_82479_ - box.f_82291_));
        double y = Math.max(box.f_82289_ - point.f_82480_, Math.max(0.0D, point.f_82480_ - box.f_82292_));
        double z = Math.max(box.f_82290_ - point.f_82481_, Math.max(0.0D, point.f_82481_ - box.f_82293_));
        return x * x + y * y + z * z;
    }
}
