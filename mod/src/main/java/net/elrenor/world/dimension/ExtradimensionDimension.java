/*
 * Registers client-side dimension effects for the id thip:extradimension on the mod event bus. One
 * anonymous effects object is built as a static constant and handed to the registration event
 * together with that id, so its two overrides are what get paired with the dimension.
 */
package net.elrenor.world.dimension;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = { Dist.CLIENT })
public class ExtradimensionDimension {
        private static final ResourceLocation EXTRADIMENSION = new ResourceLocation("thip", "extradimension");
        private static final DimensionSpecialEffects EXTRADIMENSION_EFFECT = new DimensionSpecialEffects(Float.NaN, true,
                        DimensionSpecialEffects.SkyType.NONE, false, false) {
                @Override
                public Vec3 m_5927_(Vec3 color, float sunHeight) {
                        // Ignores the incoming color and sun height and always returns about
                        // (0.196, 0.200, 0.180), that is 50, 51 and 46 out of 255.
                        return new Vec3(50d / 255d, 51d / 255d, 46d / 255d);
                }

                @Override
                public boolean m_5781_(int x, int y) {
                        // Returns true for every x and y pair.
                        return true;
                }
        };

        @SubscribeEvent
        public static void registerDimensionSpecialEffects(RegisterDimensionSpecialEffectsEvent event) {
                // Registration happens only in this event, so the effects take effect only on the
                // client, as limited by the subscriber's Dist.CLIENT value.
                event.register(EXTRADIMENSION, EXTRADIMENSION_EFFECT);
        }
}
