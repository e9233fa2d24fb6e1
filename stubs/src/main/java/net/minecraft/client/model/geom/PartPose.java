// Stand-in for net.minecraft.client.model.geom.PartPose (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.model.geom;

public class PartPose {
}
