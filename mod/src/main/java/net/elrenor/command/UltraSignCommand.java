/*
 * Registers the ultra_sign tp command, which moves the calling player to another online player
 * given by UUID and sends everyone an SOS message naming both players' helmets. The move needs
 * three things: a target other than the caller, the caller's invisible flag set, and an energy
 * attribute of at least 30. Each refusal sends the caller a message key and returns 0. A
 * successful move costs 10 energy and returns 1.
 */
package net.elrenor.command;

import com.mojang.brigadier.context.CommandContext;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.UuidArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.network.THIPModVariables;

@Mod.EventBusSubscriber
public class UltraSignCommand {
    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("ultra_sign")
                .then(Commands.m_82127_("tp")
                        .then(Commands.m_82129_("target", UuidArgument.m_113850_())
                                .executes(ctx -> {
                                    // m_81375_ on the command source supplies the ServerPlayer
                                    // that every later step works with.
                                    ServerPlayer source = ctx.getSource().m_81375_();
                                    UUID uuid = UuidArgument.m_113853_(ctx, "target");
                                    // The invisible flag and the energy are read before any
                                    // branch, so both are read even when the request is refused.
                                    boolean invisible = isInvisible(source);
                                    double energy = source.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
                                    // Self-targeting is tested first, so naming your own UUID
                                    // always reports no_teleport whatever the invisible flag. Any
                                    // other target while the flag is unset reports no_henshin.
                                    if (!source.m_20148_().equals(uuid) && invisible) {
                                        // The command needs 30 but costs only 10. Energy 35 leaves
                                        // 25, and energy 29.9 is refused with energy_ins.
                                        if (energy < 30.0d) {
                                            sendMessage(source, "message.energy_ins");
                                            return 0;
                                        }
                                        ServerPlayer target = ctx.getSource().m_81377_().m_6846_().m_11259_(uuid);
                                        // A null lookup result gives sos_warning, and no energy is
                                        // spent.
                                        if (target == null) {
                                            sendMessage(source, "message.sos_warning");
                                            return 0;
                                        }

                                        // Called with the target's level cast to ServerLevel, its
                                        // three coordinates and its two rotation values.
                                        source.m_8999_((ServerLevel) target.m_9236_(), target.m_20185_(), target.m_20186_(), target.m_20189_(), target.m_146908_(), target.m_146909_());
                                        source.m_6915_();

                                        // Both names are read after the move, from each player's
                                        // head slot.
                                        Component sourceHelmetName = getHelmetName(source);
                                        Component targetHelmetName = getHelmetName(target);

                                        sendSOSMessage(ctx, targetHelmetName, sourceHelmetName);

                                        // Subtracts from the value read at the start rather than a
                                        // fresh read, and clamps the result at 0.
                                        source.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(Math.max(0.0d, energy - 10.0d));
                                        return 1;
                                    } else if (source.m_20148_().equals(uuid)) {
                                        sendMessage(source, "message.no_teleport");
                                    } else {
                                        sendMessage(source, "message.no_henshin");
                                    }
                                    return 0;
                                }))));
    }

    private static boolean isInvisible(ServerPlayer player) {
        // If the capability is missing, a default PlayerVariables is used, and its invisible value
        // decides the result.
        THIPModVariables.PlayerVariables vars = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
        return vars.invisible;
    }

    private static Component getHelmetName(ServerPlayer player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        return getHelmetName(helmet);
    }

    /**
     * An empty stack yields the message.what key. Otherwise the key returned by the item's m_5524_
     * is used.
     */
    private static Component getHelmetName(ItemStack helmet) {
        if (helmet.m_41619_()) {
            return Component.m_237115_("message.what");
        }
        Item item = helmet.m_41720_();
        return Component.m_237115_(item.m_5524_());
    }

    private static void sendMessage(ServerPlayer player, String messageKey) {
        player.m_5661_(Component.m_237115_(messageKey), false);
    }

    private static void sendSOSMessage(CommandContext<CommandSourceStack> ctx, Component targetHelmetName, Component sourceHelmetName) {
        // The target's helmet fills the first format argument and the caller's helmet the second.
        MutableComponent sosMessage = Component.m_237110_("message.sos", targetHelmetName, sourceHelmetName);
        // One shared component is sent to every player in the list the server's player list
        // returns.
        for (ServerPlayer p : ctx.getSource().m_81377_().m_6846_().m_11314_()) {
            p.m_5661_(sosMessage, false);
        }
    }
}
