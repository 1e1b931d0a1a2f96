// Stand-in for Minecraft's ModelPart: its cubes, pose and children; drawing records the cubes.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

public record ModelPart(List<String> cubes, PartPose pose, Map<String, ModelPart> children) {
    public ModelPart m_171324_(String name) { return children.get(name); }
    /**
     * Only translates by the pose offset in sixteenths, whereas the real ModelPart also applies
     * the pose rotation.
     */
    public void m_104299_(PoseStack poseStack) { poseStack.m_85837_(pose.x() / 16, pose.y() / 16, pose.z() / 16); }
    public void m_104301_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) {
        poseStack.m_85836_();
        m_104299_(poseStack);
        for (String cube : cubes) buffer.draw(cube + " at " + poseStack);
        poseStack.m_85849_();
    }
}
