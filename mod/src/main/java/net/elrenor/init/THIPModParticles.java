/*
 * Connects each of the fifteen particle types from THIPModParticleTypes to the client code that
 * builds and draws it. On the client, during RegisterParticleProvidersEvent on the mod bus,
 * registerSpriteSet receives a type and a factory. The factory takes the sprite set loaded for
 * that type and returns a provider, here each particle class's static provider method. The .get()
 * calls rely on the types having been registered before this event fires.
 */
package net.elrenor.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.client.particle.BlueSpark;
import net.elrenor.client.particle.ColorfulSpark;
import net.elrenor.client.particle.CyanSpark;
import net.elrenor.client.particle.GreenSpark;
import net.elrenor.client.particle.GreenThunder;
import net.elrenor.client.particle.OrangaSpark;
import net.elrenor.client.particle.PurpleSpark;
import net.elrenor.client.particle.PurpleThunder;
import net.elrenor.client.particle.RedSpark;
import net.elrenor.client.particle.Spark;
import net.elrenor.client.particle.Thunder;
import net.elrenor.client.particle.UltraSign;
import net.elrenor.client.particle.UltraSignSpark;
import net.elrenor.client.particle.WhiteSpark;
import net.elrenor.client.particle.YellowSpark;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class THIPModParticles {

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Each type needs exactly one entry here; a type with no provider has nothing on the
        // client to create or render it.
        event.registerSpriteSet(THIPModParticleTypes.RED_SPARK.get(), RedSpark::provider);
        event.registerSpriteSet(THIPModParticleTypes.ORANGA_SPARK.get(), OrangaSpark::provider);
        event.registerSpriteSet(THIPModParticleTypes.YELLOW_SPARK.get(), YellowSpark::provider);
        event.registerSpriteSet(THIPModParticleTypes.GREEN_SPARK.get(), GreenSpark::provider);
        event.registerSpriteSet(THIPModParticleTypes.CYAN_SPARK.get(), CyanSpark::provider);
        event.registerSpriteSet(THIPModParticleTypes.BLUE_SPARK.get(), BlueSpark::provider);
        event.registerSpriteSet(THIPModParticleTypes.PURPLE_SPARK.get(), PurpleSpark::provider);
        event.registerSpriteSet(THIPModParticleTypes.WHITE_SPARK.get(), WhiteSpark::provider);
        event.registerSpriteSet(THIPModParticleTypes.COLORFUL_SPARK.get(), ColorfulSpark::provider);
        event.registerSpriteSet(THIPModParticleTypes.SPARK.get(), Spark::provider);
        event.registerSpriteSet(THIPModParticleTypes.THUNDER.get(), Thunder::provider);
        event.registerSpriteSet(THIPModParticleTypes.PURPLE_THUNDER.get(), PurpleThunder::provider);
        event.registerSpriteSet(THIPModParticleTypes.GREEN_THUNDER.get(), GreenThunder::provider);
        event.registerSpriteSet(THIPModParticleTypes.ULTRA_SIGN.get(), UltraSign::provider);
        event.registerSpriteSet(THIPModParticleTypes.ULTRA_SIGN_SPARK.get(), UltraSignSpark::provider);
    }
}
