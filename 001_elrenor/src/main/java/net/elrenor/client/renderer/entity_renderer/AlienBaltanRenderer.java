/*
 * Draws the entity's model with a base texture chosen from its state, then an added layer redraws
 * the same model with a glow texture. While the synced shadow flag is set, the layer also draws
 * one shadow frame picked from the ShadowTick counter in persistent data, plus a faded copy of the
 * model at each point in the entity's shadowTrail list. Per-entity state is only read here, never
 * written.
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

	public AlienBaltanRenderer(EntityRendererProvider.Context context){
		// The 0.6F passed to the MobRenderer constructor is the shadow radius.
		super(context,new AlienBaltanModel<>(context.m_174023_(AlienBaltanModel.LAYER_LOCATION)),0.6F);
		this.m_115326_(new RenderLayer<AlienBaltan, AlienBaltanModel<AlienBaltan>>(this) {
			final ResourceLocation GLOW_LAYER = new ResourceLocation("thip:textures/entities/glow/alien_baltan_glow.png");
			// Entries run from shadow_2 down to shadow_0, so frame 0 shows the _2 image, and every
			// trail copy below uses that image too.
			final ResourceLocation[] SHADOEW_LAYERS = {
					new ResourceLocation("thip:textures/entities/alien_baltan_layer/alien_baltan_shadow_2.png"),
					new ResourceLocation("thip:textures/entities/alien_baltan_layer/alien_baltan_shadow_1.png"),
					new ResourceLocation("thip:textures/entities/alien_baltan_layer/alien_baltan_shadow_0.png")
			};

			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, AlienBaltan entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
				VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110460_(GLOW_LAYER, true));
				this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1.0F);

				int shadowTick = entity.getPersistentData().m_128451_("ShadowTick");
				// shadow
				if (entity.m_20088_().m_135370_(AlienBaltan.shadow)) {
					// Each frame lasts 30 ticks: a ShadowTick of 45 gives 45 / 30 = 1 and picks
					// shadow_1, while 90 or more gives index 3 or higher, fails the bounds check
					// and draws no frame.
					int frame = shadowTick / 30;
					if (frame >= 0 && frame < SHADOEW_LAYERS.length) {
						VertexConsumer shadowConsumer = bufferSource.m_6299_(RenderType.m_110460_(SHADOEW_LAYERS[frame], true));
						this.m_117386_().m_7695_(poseStack, shadowConsumer, 15728640, LivingEntityRenderer.m_115338_(entity, 0), 1, 1, 1, 1.0F);
					}

					// ========== トレイル描画 ==========
					if (!entity.shadowTrail.isEmpty()) {
						// One consumer is fetched before the loop and shared by every trail copy,
						// since they all use the same texture.
						VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110460_(SHADOEW_LAYERS[0], true));
						for (int i = 0; i < entity.shadowTrail.size(); i++) {
							Vec3 pos = entity.shadowTrail.get(i);

							// Brackets each copy with the pose call after drawing, so every
							// translation starts from the entity's own pose instead of piling onto
							// the previous copy's offset.
							poseStack.m_85836_();

							// World-space difference from the entity's current coordinates to the
							// stored trail point.
							double dx = pos.f_82479_ - entity.m_20185_();
							double dy = pos.f_82480_ - entity.m_20186_();
							double dz = pos.f_82481_ - entity.m_20189_();

							// The offset is turned into the model's rotated, flipped space.
							double bodyYaw = Math.toRadians(Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_));
							double cos = Math.cos(bodyYaw);
							double sin = Math.sin(bodyYaw);
							// At yaw 0 (cos 1, sin 0) the offset becomes (dx, -dy, -dz); at yaw 90
							// degrees (cos 0, sin 1) it becomes (dz, -dy, dx).
							poseStack.m_85837_(dx * cos + dz * sin, -dy, dx * sin - dz * cos); // エンティティ位置からトレイル位置へ移動

							// The first entry is fully opaque and later ones fade linearly: with 4
							// points the alphas are 1, 0.75, 0.5 and 0.25, never reaching 0.
							float alpha = 1.0F - (float) i / entity.shadowTrail.size();
							this.m_117386_().m_7695_(
									poseStack,
									consumer,
									15728640,
									LivingEntityRenderer.m_115338_(entity, 0),
									1, 1, 1,
									alpha
							);
							poseStack.m_85849_();
						}
					}
				}
			}
		});
	}
	@Override
	public ResourceLocation m_5478_(AlienBaltan entity) {
		CompoundTag data = entity.getPersistentData();
		// The broken flag is checked first, so it wins even while the shadow flag is also set.
		if (data.m_128471_("broken")) return new ResourceLocation("thip:textures/entities/alien_baltan_layer/alien_baltan_broken.png");
		if (entity.m_20088_().m_135370_(AlienBaltan.shadow)) return new ResourceLocation("thip:textures/models/armor/blank.png");
		return new ResourceLocation("thip:textures/entities/alien_baltan.png");
	}
}
