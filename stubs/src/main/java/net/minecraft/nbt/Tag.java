// Stand-in for net.minecraft.nbt.Tag (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A value of the named binary tag tree. Type ids: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound; 99 in a query means any number. */
public interface Tag {
    byte getId();

    Tag copy();

    /** Writes the payload (without the type id). */
    void write(DataOutput out) throws IOException;

    static Tag read(byte id, DataInput in) throws IOException {
        return switch (id) {
            case 1 -> new ValueTag(id, in.readByte());
            case 3 -> new ValueTag(id, in.readInt());
            case 4 -> new ValueTag(id, in.readLong());
            case 5 -> new ValueTag(id, in.readFloat());
            case 6 -> new ValueTag(id, in.readDouble());
            case 8 -> new ValueTag(id, in.readUTF());
            case 9 -> ListTag.readList(in);
            case 10 -> CompoundTag.readCompound(in);
            default -> throw new IOException("Unknown tag type " + id);
        };
    }
}
