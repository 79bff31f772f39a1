// Stand-in for Minecraft's SheepModel: the sheep body.
package net.minecraft.client.model.animal.sheep;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.SheepRenderState;

/**
 * Adds no head or leg movement; the real model, a quadruped, poses both.
 */
public class SheepModel extends EntityModel<SheepRenderState> {
	public SheepModel(ModelPart root) { super(root); }
}
