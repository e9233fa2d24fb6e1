/*
 * Renders a Barrier entity in one of three looks, chosen by the string in its synced Model value:
 * "seven", "jack", or anything else, which counts as ultra. The render override puts the matching
 * model in place before each draw. The main texture is blank, so what is seen comes from an extra
 * layer that redraws the current model with a texture for that look at fixed full brightness. The
 * jack and ultra looks switch between two textures on a timer driven by ticks.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.JackBarrierModel;
import net.elrenor.client.model.SevenBarrierModel;
import net.elrenor.client.model.UltraBarrierModel;
import net.elrenor.entity.Barrier;

public class BarrierRenderer extends MobRenderer<Barrier, EntityModel<Barrier>> {

	/**
	 * There is one model per look, and the render override picks among these three. The model
	 * passed to the superclass constructor is therefore replaced before anything is drawn.
	 */
	private final UltraBarrierModel<Barrier> ultra;
	private final SevenBarrierModel<Barrier> seven;
	private final JackBarrierModel<Barrier> jack;

	public BarrierRenderer(EntityRendererProvider.Context context) {
		super(context, new UltraBarrierModel<Barrier>(context.m_174023_(UltraBarrierModel.LAYER_LOCATION)), 0.5F);
		this.ultra = new UltraBarrierModel<>(context.m_174023_(UltraBarrierModel.LAYER_LOCATION));
		this.seven = new SevenBarrierModel<>(context.m_174023_(SevenBarrierModel.LAYER_LOCATION));
		this.jack = new JackBarrierModel<>(context.m_174023_(JackBarrierModel.LAYER_LOCATION));

		// The layer draws with whatever model the render override just put in place. Its texture
		// choice must follow the same string branches as that method, or a texture would be mapped
		// onto the wrong model.
		this.m_115326_(new RenderLayer<Barrier, EntityModel<Barrier>>(this) {
			@Override
			public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int light, Barrier entity,
					float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
					float headPitch) {

				String model = entity.m_20088_().m_135370_(Barrier.Model);
				ResourceLocation texture;

				if ("seven".equals(model)) {
					texture = new ResourceLocation("thip:textures/entities/barrier/seven_barrier.png");

				} else if ("jack".equals(model)) {
					// Integer division gives frame 0 for ticks 0 to 6, frame 1 for ticks 7 to 13,
					// and frame 0 again from tick 14. The two jack textures therefore alternate
					// every 7 ticks.
					int tick = entity.f_19797_;
					int frame = tick / 7 % 2;

					texture = frame == 1
							? new ResourceLocation("thip:textures/entities/barrier/jack_barrier_2.png")
							: new ResourceLocation("thip:textures/entities/barrier/jack_barrier_1.png");

				} else {
					// This uses the same 7-tick timer as the jack branch. Frame 0 shows the plain
					// ultra texture and frame 1 shows the numbered one.
					int tick = entity.f_19797_;
					int frame = tick / 7 % 2;

					texture = frame == 1
							? new ResourceLocation("thip:textures/entities/barrier/ultra_barrier_1.png")
							: new ResourceLocation("thip:textures/entities/barrier/ultra_barrier.png");
				}

				VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110460_(texture, true));

				// The packed light 15728640 takes the place of the incoming light, so the barrier
				// is drawn fully bright whatever its surroundings. All colour and alpha arguments
				// are 1, so the texture is not tinted.
				this.m_117386_().m_7695_(poseStack, consumer, 15728640,
						LivingEntityRenderer.m_115338_(entity, 0f), 1f, 1f, 1f, 1f);
			}
		});
	}

	@Override
	public void m_7392_(Barrier entity, float entityYaw, float partialTicks, PoseStack poseStack,
			MultiBufferSource bufferSource, int packedLight) {

		// The model must be chosen before the superclass render call, because that call draws with
		// whichever model is stored in the field at that moment.
		String model = entity.m_20088_().m_135370_(Barrier.Model);

		if ("seven".equals(model)) {
			this.f_115290_ = seven;
		} else if ("jack".equals(model)) {
			this.f_115290_ = jack;
		} else {
			this.f_115290_ = ultra;
		}

		super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(Barrier entity) {
		// The base pass uses a blank texture, so everything visible comes from the layer added in
		// the constructor.
		return new ResourceLocation("thip:textures/models/armor/blank.png");
	}
}
