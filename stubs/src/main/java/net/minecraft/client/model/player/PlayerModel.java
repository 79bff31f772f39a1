// Stand-in for Minecraft's PlayerModel: the humanoid body with wide or slim arms; the hat shows as the state says.
package net.minecraft.client.model.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerModel extends HumanoidModel<AvatarRenderState> {
	public final boolean slim;
	public PlayerModel(ModelPart root, boolean slim) { super(root); this.slim = slim; }
	@Override
	public void setupAnim(AvatarRenderState s) { super.setupAnim(s); hat.visible = s.showHat; }
}
