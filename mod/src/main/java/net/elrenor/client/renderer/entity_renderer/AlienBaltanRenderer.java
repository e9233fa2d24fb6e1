/*
 * Renders Alien Baltan with a vanilla mob model and a layer that always draws a translucent glow
 * over it. While the entity's shadow data flag is set, the layer also draws a staged shadow
 * texture chosen from the ShadowTick persistent value, plus fading copies of the model at each
 * position in shadowTrail. m_5478_ picks the broken texture from persistent data first, then
 * blank.png while the shadow flag is set, and otherwise the normal texture.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.elrenor.client.model.AlienBaltanModel;
import net.elrenor.entity.ultraman.AlienBaltan;

public class AlienBaltanRenderer extends MobRenderer<AlienBaltan, AlienBaltanModel<AlienBaltan>> {
	public AlienBaltanRenderer(EntityRendererProvider.Context context) {
		super(context,
				new AlienBaltanModel<>(context.m_174023_(AlienBaltanModel.LAYER_LOCATION)),
				0.6f);

		this.m_115326_(new RenderLayer<>(this) {
			final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/alien_baltan_glow.png");
			// Index 0 holds shadow_2, so the files count down as ShadowTick grows.
			final ResourceLocation[] SHADOEW_LAYERS = {
					new ResourceLocation("thip:textures/entities/alien_baltan_layer/alien_baltan_shadow_2.png"),
					new ResourceLocation("thip:textures/entities/alien_baltan_layer/alien_baltan_shadow_1.png"),
					new ResourceLocation("thip:textures/entities/alien_baltan_layer/alien_baltan_shadow_0.png"),
			};

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, AlienBaltan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110460_(GLOW_LAYER, true));
				// The glow is drawn with a fixed light value rather than the layer's light
				// argument, so it does not follow the world's lighting.
				this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
				int shadowTick = entity.getPersistentData().m_128451_("ShadowTick");

				if (entity.m_20088_().m_135370_(AlienBaltan.shadow)) {
					// Ticks 0 to 29 give frame 0, 30 to 59 frame 1, and 60 to 89 frame 2; from 90
					// on, or below -29, the bounds check skips the staged layer.
					int frame = shadowTick / 30;
					if (frame >= 0 && frame < SHADOEW_LAYERS.length) {
						VertexConsumer shadowConsumer = bufferSource.m_6299_(RenderType.m_110460_(SHADOEW_LAYERS[frame], true));
						this.m_117386_().m_7695_(poseStack, shadowConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1);
					}

					// Every trail copy uses the shadow_2 texture from one shared buffer.
					if (!entity.shadowTrail.isEmpty()) {
						VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110460_(SHADOEW_LAYERS[0], true));

						for (int i = 0; i < entity.shadowTrail.size(); i++) {
							Vec3 trailPos = entity.shadowTrail.get(i);
							poseStack.m_85836_();
							double dx = trailPos.f_82479_ - entity.m_20185_();
							double dy = trailPos.f_82480_ - entity.m_20186_();
							double dz = trailPos.f_82481_ - entity.m_20189_();
							// The interpolated body yaw is the same for every copy; it is
							// recomputed on each pass of the loop.
							double bodyYaw = Math.toRadians(Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_));
							double cos = Math.cos(bodyYaw);
							double sin = Math.sin(bodyYaw);
							// Offsets are relative to the entity's current position and are turned
							// into the model's rotated, flipped space, so each copy lands at its
							// recorded spot.
							poseStack.m_85837_(dx * cos + dz * sin, -dy, dx * sin - dz * cos);

							// Example: a trail of 4 gives alphas 1, 0.75, 0.5 and 0.25, so the
							// first entry is opaque and later ones fade without reaching zero.
							float alpha = 1.0f - (float) i / entity.shadowTrail.size();

							this.m_117386_().m_7695_(poseStack, consumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, alpha);
							poseStack.m_85849_();
						}
					}
				}
			}
		});
	}

	@Override
	public ResourceLocation m_5478_(AlienBaltan entity) {
		CompoundTag tag = entity.getPersistentData();

		if (tag.m_128471_("broken")) {
			return new ResourceLocation("thip:textures/entities/alien_baltan_layer/alien_baltan_broken.png");
		}

		if (entity.m_20088_().m_135370_(AlienBaltan.shadow)) {
			return new ResourceLocation("thip:textures/models/armor/blank.png");
		}

		return new ResourceLocation("thip:textures/entities/alien_baltan.png");
	}
}
