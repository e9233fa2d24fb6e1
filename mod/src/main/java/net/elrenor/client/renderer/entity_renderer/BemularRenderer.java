/*
 * Renders Bemular with one of two models, chosen on each frame from the synced NINETEEN_SIXTY_SIX
 * flag. When the flag is set it uses the 1966 model, a 0.6 shadow size and the 1966 texture;
 * otherwise it uses the normal model, a 0.7 shadow size and the normal texture. The render
 * override sets the model and shadow before passing control to the superclass, and the texture
 * method tests the same flag.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.elrenor.client.model.Bemular1966Model;
import net.elrenor.client.model.BemularModel;
import net.elrenor.entity.ultraman.Bemular;

public class BemularRenderer extends MobRenderer<Bemular, EntityModel<Bemular>> {

	private static final ResourceLocation NORMAL_TEXTURE = new ResourceLocation("thip", "textures/entities/bemular.png");
	private static final ResourceLocation NINETEEN_SIXTY_SIX_TEXTURE = new ResourceLocation("thip", "textures/entities/bemular_1966.png");

	private final EntityModel<Bemular> normalModel;
	private final EntityModel<Bemular> nineteenSixtySixModel;

	public BemularRenderer(EntityRendererProvider.Context context) {
		super(context, new BemularModel<>(context.m_174023_(BemularModel.LAYER_LOCATION)), 0.7F);
		// A separate normal instance is kept so the override can switch back to it after drawing a
		// 1966 entity.
		this.normalModel = new BemularModel<>(context.m_174023_(BemularModel.LAYER_LOCATION));
		this.nineteenSixtySixModel = new Bemular1966Model<>(context.m_174023_(Bemular1966Model.LAYER_LOCATION));

		// 默认使用普通模型
		this.f_115290_ = this.normalModel;
	}

	@Override
	public void m_7392_(Bemular entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		// 根据1966布尔值选择模型和设置阴影大小
		boolean is1966 = entity.m_20088_().m_135370_(Bemular.NINETEEN_SIXTY_SIX);
		if (is1966) {
			this.f_115290_ = this.nineteenSixtySixModel;
			// The shadow size is set on every frame in both branches. Without that, a value set
			// while drawing one Bemular would carry over to the next one drawn by this renderer.
			this.f_114477_ = 0.6F;
		} else {
			this.f_115290_ = this.normalModel;
			this.f_114477_ = 0.7F;
		}
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(Bemular entity) {
		if (entity.m_20088_().m_135370_(Bemular.NINETEEN_SIXTY_SIX)) {
			return NINETEEN_SIXTY_SIX_TEXTURE;
		}
		return NORMAL_TEXTURE;
	}
}
