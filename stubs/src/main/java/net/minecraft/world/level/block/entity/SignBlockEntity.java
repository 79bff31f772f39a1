// Stand-in for Minecraft's SignBlockEntity: the front and back texts of a sign.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
public class SignBlockEntity extends BlockEntity {
	private SignText frontText = new SignText(), backText = new SignText();
	public SignBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
	public boolean setText(SignText text, boolean front) { if (front) frontText = text; else backText = text; setChanged(); return true; }
}
