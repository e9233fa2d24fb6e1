/*
 * Clears a GeckoLib animation marker on held items once per player tick, and also holds a
 * reflective routine that pins the item-in-hand renderer's hand heights. On the Forge bus,
 * animatedItems runs at the start of each player tick and passes both held stacks to
 * handleItemAnimation, which empties the geckoAnim string on IAnimatable items that are not
 * GeoArmorItem.
 */
package net.elrenor.init.geckoLib;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.item.GeoArmorItem;

@Mod.EventBusSubscriber
public class ItemAnimation {
    private static void disableItemAnimation() {
        try {
            ItemInHandRenderer renderer = Minecraft.m_91087_().f_91063_.f_109055_;
            // Set all the item height values to 1 to remove the animation
            setField(renderer, "mainHandHeight", 1.0F);
            setField(renderer, "oMainHandHeight", 1.0F);
            setField(renderer, "offHandHeight", 1.0F);
            setField(renderer, "oOffHandHeight", 1.0F);
        } catch (Exception e) {
            // All four writes share one try block, so a missing field name skips the writes after
            // it, and fields already written keep 1.0.
            e.printStackTrace();
        }
    }

    /**
     * getDeclaredField searches ItemInHandRenderer itself, not its superclasses; an unknown name
     * throws NoSuchFieldException to the caller.
     */
    private static void setField(ItemInHandRenderer renderer, String fieldName, float value) throws NoSuchFieldException, IllegalAccessException {
        Field field = ItemInHandRenderer.class.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.setFloat(renderer, value);
    }
    @SubscribeEvent
    public static void animatedItems(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            // Check only the main hand and off hand items
            handleItemAnimation(event.player.m_21205_(), event.player);
            handleItemAnimation(event.player.m_21206_(), event.player);
        }
    }

    private static void handleItemAnimation(ItemStack itemStack, Player player) {
        if (itemStack.m_41720_() instanceof IAnimatable) {
            String animation = itemStack.m_41784_().m_128461_("geckoAnim");
            // The value is rewritten only when it is non-empty, so a cleared stack is not written
            // again every tick.
            if (!animation.isEmpty() && !(itemStack.m_41720_() instanceof GeoArmorItem)) {
                itemStack.m_41784_().m_128359_("geckoAnim", "");
            }
        }
    }
}
