/*
 * Registers the server command ultra_sign tp <target>, which moves the calling player to another
 * online player identified by UUID. The caller must have the invisible flag set in their
 * player-variables capability, must not target themselves, and needs at least 30 energy. A
 * successful jump costs 10 energy and sends a translated SOS line naming both players' helmets to
 * every online player. Each failure sends the caller a translated message key and returns 0.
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
        event.getDispatcher().register(
                Commands.m_82127_("ultra_sign")
                        .then(Commands.m_82127_("tp")
                                .then(Commands.m_82129_("target", UuidArgument.m_113850_())
                                        .executes((source) -> {
                                    ServerPlayer player = source.getSource().m_81375_();
                                    UUID uuid = UuidArgument.m_113853_(source,"target");
                                    // The capability's invisible flag is what gates teleporting;
                                    // the command reads it once, before any energy or target
                                    // checks.
                                    boolean hasHenshin = isInvisible(player);
                                    // Energy is read from the attribute's base value, which is
                                    // also where the cost is written back below.
                                    double energy = player.m_21051_(THIPModAttributes.ENERGY.get()).m_22115_();
                            //是否可瞬移
                            if (!(player.m_20148_().equals(uuid))&&hasHenshin){
                                // The threshold is 30 but the charge is 10: with 30 energy a jump
                                // succeeds and leaves 20, so the next attempt stops here.
                                if (energy < 30) {
                                    sendMessage(player,"message.energy_ins");
                                    return 0;
                                }
                                // Only connected players are searched, so null means the UUID is
                                // not online; no energy has been spent at this point.
                                ServerPlayer target = source.getSource().m_81377_().m_6846_().m_11259_(uuid);
                                if (target == null) {
                                    sendMessage(player,"message.sos_warning");
                                    return 0;
                                }
                                // The caller takes the target's level, position, yaw and pitch, so
                                // they arrive facing the same way even when the target is in
                                // another level.
                                player.m_8999_((ServerLevel) target.m_9236_(),target.m_20185_(),target.m_20186_(),target.m_20189_(),target.m_146908_(),target.m_146909_());
                                player.m_6915_();
                                //获得头盔
                                Component sourceHelmetName = getHelmetName(player);
                                //获得目标头盔
                                Component targetHelmetName = getHelmetName(target);
                                // The target's helmet name fills the first message argument and
                                // the caller's fills the second.
                                sendSOSMessage(source,targetHelmetName,sourceHelmetName);
                                // Charged only after the teleport has happened; Math.max keeps the
                                // stored value from going below zero.
                                player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(Math.max(0, energy - 10));
                                return 1;
                            }else if (player.m_20148_().equals(uuid)) {
                                sendMessage(player, "message.no_teleport");
                            } else sendMessage(player, "message.no_henshin");
                            return 0;
                        }))));
    }
    private static boolean isInvisible(ServerPlayer player) {
        // When the capability is absent, a fresh PlayerVariables supplies the default flag value.
        THIPModVariables.PlayerVariables playerVariables = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
        return playerVariables.invisible;
    }
    private static Component getHelmetName(ServerPlayer player) {
        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);
        return getHelmetName(head);
    }
    /**
     * An empty head slot yields the message.what key; otherwise the item's description id is used
     * as the translation key.
     */
    private static Component getHelmetName(ItemStack head) {
        if (head.m_41619_()){
            return Component.m_237115_("message.what");
        }else{
            Item item = head.m_41720_();
            return Component.m_237115_(item.m_5524_());
        }
    }
    private static void sendMessage(ServerPlayer p,String key) {
        p.m_5661_(Component.m_237115_(key), false);
    }
    private static void sendSOSMessage(CommandContext<CommandSourceStack> source,Component targetHelmetName,Component sourceHelmetName) {
        // The component is built once and reused for every recipient.
        MutableComponent soscomponent = Component.m_237110_("message.sos",targetHelmetName,sourceHelmetName);
        for (ServerPlayer p1 : source.getSource().m_81377_().m_6846_().m_11314_()) {
            // The false argument sends it as a chat line rather than an action-bar message.
            p1.m_5661_(soscomponent, false);
        }
    }
}
