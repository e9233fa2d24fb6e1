// Stand-in for net.minecraft.nbt.ListTag (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** A list of tags of one type. */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public ListTag() { }

    @Override public byte getId() { return 9; }

    byte elementType() { return list.isEmpty() ? 0 : list.get(0).getId(); }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { check(t); return list.set(i, t); }
    @Override public void add(int i, Tag t) { check(t); list.add(i, t); }
    @Override public Tag remove(int i) { return list.remove(i); }

    private void check(Tag t) {
        if (!list.isEmpty() && t.getId() != elementType()) throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + elementType());
    }

    /** The compound at the index, or an empty one. */
    public CompoundTag m_128728_(int i) { return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override
    public ListTag copy() {
        ListTag l = new ListTag();
        for (Tag t : list) l.list.add(t.copy());
        return l;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(elementType());
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }

    /**
     * Reads the element type, count and each element with no size or nesting accounting, unlike
     * the game, whose reader charges every tag to an NbtAccounter quota.
     */
    static ListTag readList(DataInput in) throws IOException {
        byte id = in.readByte();
        int n = in.readInt();
        ListTag l = new ListTag();
        for (int i = 0; i < n; i++) l.list.add(Tag.read(id, in));
        return l;
    }

    @Override public String toString() { return list.toString(); }
}
