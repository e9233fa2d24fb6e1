// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;

/** A netty buffer with the game's value codecs; each read gives back what the matching write put in. */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public ByteBuf unwrap() { return source; }

    public int readableBytes() { return source.readableBytes(); }
    public FriendlyByteBuf writeInt(int v) { source.writeInt(v); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeByte(int v) { source.writeByte(v); return this; }
    public byte readByte() { return source.readByte(); }
    public FriendlyByteBuf writeBoolean(boolean v) { source.writeBoolean(v); return this; }
    public boolean readBoolean() { return source.readBoolean(); }

    /** Writes an int in 7-bit groups, low first. */
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) { source.writeByte(v & 0x7F | 0x80); v >>>= 7; }
        source.writeByte(v);
        return this;
    }

    public int m_130242_() {
        int v = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = source.readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return v;
        }
    }

    public FriendlyByteBuf m_130072_(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public FriendlyByteBuf m_130070_(String s) { return m_130072_(s, 32767); }

    /**
     * Allocates for the decoded length unchecked, unlike the game, which first rejects lengths
     * over three bytes per allowed character.
     */
    public String m_130136_(int maxLength) {
        byte[] bytes = new byte[m_130242_()];
        source.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalStateException("String too long (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public String m_130277_() { return m_130136_(32767); }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    /**
     * Three ints, where the game packs the position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeInt(pos.m_123341_()); source.writeInt(pos.m_123342_()); source.writeInt(pos.m_123343_());
        return this;
    }

    public BlockPos m_130135_() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }

    /** Writes a compound, or a lone 0 byte for null. */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) { source.writeByte(0); return this; }
        source.writeByte(10);
        // No root name follows the type byte, unlike the game's NbtIo, which writes an empty one.
        try { tag.write(new ByteBufOutputStream(source)); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public CompoundTag m_130260_() {
        byte id = source.readByte();
        if (id == 0) return null;
        try { return (CompoundTag) Tag.read(id, new ByteBufInputStream(source)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Writes a stack: a present flag, then the stack saved as a compound. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // Sends the whole saved stack, unlike the game, which sends the item id, count byte and
        // the stack's tag.
        if (stack.m_41619_()) { source.writeBoolean(false); return this; }
        source.writeBoolean(true);
        return m_130079_(stack.m_41739_(new CompoundTag()));
    }

    /**
     * limitedTag is ignored; Forge uses it to pick the share tag or the full tag.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) { return m_130055_(stack); }

    public ItemStack m_130267_() { return source.readBoolean() ? ItemStack.m_41712_(m_130260_()) : ItemStack.f_41583_; }

    /** Writes a component with its key or text, arguments, style and siblings. */
    public FriendlyByteBuf m_130083_(Component c) {
        // Its own binary layout; the game sends a component as a JSON string.
        MutableComponent m = c.m_6881_();
        source.writeBoolean(m.getKey() == null);
        if (m.getKey() == null) {
            m_130070_(m.getText());
        } else {
            m_130070_(m.getKey());
            m_130130_(m.getArgs().length);
            for (Object a : m.getArgs()) m_130083_(a instanceof Component ac ? ac : Component.m_237113_(String.valueOf(a)));
        }
        Style s = m.m_7383_();
        source.writeInt(s.getColor() == null ? -1 : s.getColor().getValue());
        source.writeBoolean(s.isBold());
        source.writeBoolean(s.isUnderlined());
        source.writeBoolean(s.getClickEvent() != null);
        if (s.getClickEvent() != null) { m_130068_(s.getClickEvent().getAction()); m_130070_(s.getClickEvent().getValue()); }
        m_130130_(m.getSiblings().size());
        for (Component sib : m.getSiblings()) m_130083_(sib);
        return this;
    }

    public Component m_130238_() {
        MutableComponent m;
        if (source.readBoolean()) {
            m = Component.m_237113_(m_130277_());
        } else {
            String key = m_130277_();
            Object[] args = new Object[m_130242_()];
            for (int i = 0; i < args.length; i++) args[i] = m_130238_();
            m = Component.m_237110_(key, args);
        }
        int color = source.readInt();
        Style s = Style.f_131099_.m_131155_(source.readBoolean()).m_131162_(source.readBoolean());
        if (color >= 0) s = s.m_131148_(TextColor.m_131266_(color));
        if (source.readBoolean()) s = s.m_131142_(new ClickEvent(m_130066_(ClickEvent.Action.class), m_130277_()));
        m.m_130948_(s);
        for (int n = m_130242_(); n > 0; n--) m.m_7220_(m_130238_());
        return m;
    }
}
