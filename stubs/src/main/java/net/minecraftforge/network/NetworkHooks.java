// Stand-in for net.minecraftforge.network.NetworkHooks (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class NetworkHooks {
    /** A menu open for a player: the server-side menu, its title, and the extra data the client side is made from. */
    public record OpenMenu(int id, AbstractContainerMenu menu, Component title, FriendlyByteBuf extraData) {
    }

    private static final Map<Player, OpenMenu> OPEN = new WeakHashMap<>();
    private static int lastMenuId;

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new PlayMessages.SpawnEntity(entity);
    }

    /** Opens the provider's menu for the player; the client side gets the position as extra data. */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        int id = ++lastMenuId;
        AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        OPEN.put(player, new OpenMenu(id, menu, containerSupplier.m_5446_(), extraData));
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, menu));
    }

    /** The menu last opened for the player through openScreen, or null. */
    @Nullable
    public static OpenMenu getOpenMenu(Player player) {
        return OPEN.get(player);
    }
}
