// Stand-in for net.minecraft.client.model.EntityModel (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.model;

import java.util.function.Function;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** A model posed from an entity's state before each render. */
public abstract class EntityModel<T extends Entity> extends Model {
    public float f_102608_;      // attack progress
    public boolean f_102609_;    // riding
    public boolean f_102610_;    // young

    protected EntityModel() {
        this(RenderType::m_110458_);
    }

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    public void m_102624_(EntityModel<T> other) {
        other.f_102608_ = f_102608_;
        other.f_102609_ = f_102609_;
        other.f_102610_ = f_102610_;
    }
}
