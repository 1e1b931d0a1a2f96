// Stand-in for Minecraft's HumanoidModel: only its head.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart f_102808_;

    public HumanoidModel(ModelPart head) { f_102808_ = head; }
}
