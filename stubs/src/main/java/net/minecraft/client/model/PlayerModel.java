// Stand-in for net.minecraft.client.model.PlayerModel (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;

/** The humanoid model with the outer skin layer: sleeves, trousers and jacket follow the limbs they cover. */
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final ModelPart f_103374_; // left sleeve
    public final ModelPart f_103375_; // right sleeve
    public final ModelPart f_103376_; // left trouser leg
    public final ModelPart f_103377_; // right trouser leg
    public final ModelPart f_103378_; // jacket
    public final boolean slim;

    public PlayerModel(ModelPart root, boolean slim) {
        super(root, RenderType::m_110473_);
        this.slim = slim;
        f_103374_ = root.m_171324_("left_sleeve");
        f_103375_ = root.m_171324_("right_sleeve");
        f_103376_ = root.m_171324_("left_pants");
        f_103377_ = root.m_171324_("right_pants");
        f_103378_ = root.m_171324_("jacket");
    }

    @Override
    protected List<ModelPart> parts() {
        List<ModelPart> parts = new ArrayList<>(super.parts());
        parts.addAll(List.of(f_103374_, f_103375_, f_103376_, f_103377_, f_103378_));
        return parts;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        copyRotation(f_102812_, f_103374_);
        copyRotation(f_102811_, f_103375_);
        copyRotation(f_102814_, f_103376_);
        copyRotation(f_102813_, f_103377_);
        copyRotation(f_102810_, f_103378_);
    }

    private static void copyRotation(ModelPart from, ModelPart to) {
        to.f_104203_ = from.f_104203_;
        to.f_104204_ = from.f_104204_;
        to.f_104205_ = from.f_104205_;
    }
}
