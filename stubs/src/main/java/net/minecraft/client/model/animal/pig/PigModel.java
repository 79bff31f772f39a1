// Stand-in for Minecraft's PigModel: the pig body.
package net.minecraft.client.model.animal.pig;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/**
 * Adds no head turn or leg walk; the real model, a quadruped, has both.
 */
public class PigModel extends EntityModel<LivingEntityRenderState> {
	public PigModel(ModelPart root) { super(root); }
}
