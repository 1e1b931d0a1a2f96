// Stand-in for Minecraft's PlayerRenderer: a head at the model's origin.
package net.minecraft.client.renderer.entity.player;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer extends LivingEntityRenderer<Player, HumanoidModel<Player>> {
    /**
     * Unlike Minecraft's, takes no context and bakes no model.
     */
    public PlayerRenderer() { super(new HumanoidModel<>(new ModelPart(List.of(), PartPose.f_171404_, Map.of()))); }
}
