// Stand-in for Minecraft's SheepFurModel: the sheep's wool.
package net.minecraft.client.model.animal.sheep;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.SheepRenderState;

/**
 * Adds no head or leg movement; the real model, a quadruped, poses both.
 */
public class SheepFurModel extends EntityModel<SheepRenderState> {
	public SheepFurModel(ModelPart root) { super(root); }
}
