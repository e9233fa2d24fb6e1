// Stand-in for net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

/** A block entity's update data for the client. */
public class ClientboundBlockEntityDataPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) { this.pos = pos; this.tag = tag; }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) { return new ClientboundBlockEntityDataPacket(blockEntity.getBlockPos(), blockEntity.m_5995_()); }

    public BlockPos getPos() { return pos; }
    public CompoundTag getTag() { return tag; }
}
