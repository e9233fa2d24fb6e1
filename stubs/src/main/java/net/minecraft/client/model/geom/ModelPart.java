// Stand-in for net.minecraft.client.model.geom.ModelPart (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.stream.Stream;
import org.joml.Quaternionf;

/** A node of a baked model: its pose, its cubes and its children by name. */
public class ModelPart {
    public float f_104200_, f_104201_, f_104202_;       // offset x, y, z
    public float f_104203_, f_104204_, f_104205_;       // rotation x, y, z (radians)
    public float f_233553_ = 1, f_233554_ = 1, f_233555_ = 1; // scale x, y, z
    public boolean f_104207_ = true;                    // visible
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.m_171419_(0, 0, 0);

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.children = new LinkedHashMap<>(children);
    }

    /** Sets the pose the part starts with and returns to on m_233569_. */
    public void setInitialPose(PartPose pose) {
        this.initialPose = pose;
        m_233569_();
    }

    public void m_233569_() {
        PartPose p = initialPose;
        f_104200_ = p.x; f_104201_ = p.y; f_104202_ = p.z;
        f_104203_ = p.xRot; f_104204_ = p.yRot; f_104205_ = p.zRot;
        f_233553_ = f_233554_ = f_233555_ = 1;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public List<Cube> cubes() { return cubes; }

    /** A part of that name below this one: a direct child first, else the first found deeper. */
    public Optional<ModelPart> descendant(String name) {
        ModelPart child = children.get(name);
        if (child != null) return Optional.of(child);
        return children.values().stream().map(c -> c.descendant(name)).flatMap(Optional::stream).findFirst();
    }

    /** This part and all its descendants. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        m_104306_(poseStack, consumer, light, overlay, 1, 1, 1, 1);
    }

    /** Walks the visible tree with the pose applied; drawing the cubes themselves does nothing. */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) return;
        poseStack.m_85836_();
        translateAndRotate(poseStack);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    private void translateAndRotate(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0)
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        if (f_233553_ != 1 || f_233554_ != 1 || f_233555_ != 1) poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    /** A box: its corner, size, growth, texture offset and mirroring. */
    public static class Cube {
        public final float minX, minY, minZ, width, height, depth, grow;
        public final int texU, texV;
        public final boolean mirror;

        public Cube(int texU, int texV, float minX, float minY, float minZ, float width, float height, float depth, float grow, boolean mirror) {
            this.texU = texU; this.texV = texV;
            this.minX = minX; this.minY = minY; this.minZ = minZ;
            this.width = width; this.height = height; this.depth = depth;
            this.grow = grow; this.mirror = mirror;
        }
    }
}
