// Stand-in for Minecraft's StructurePlaceSettings: rotation and clipping box for placing a template.
package net.minecraft.world.level.levelgen.structure.templatesystem;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
public class StructurePlaceSettings {
	private Rotation rotation = Rotation.NONE; private BoundingBox boundingBox;
	public StructurePlaceSettings setRotation(Rotation rotation) { this.rotation = rotation; return this; }
	public Rotation getRotation() { return rotation; }
	public StructurePlaceSettings setBoundingBox(BoundingBox box) { boundingBox = box; return this; }
	public BoundingBox getBoundingBox() { return boundingBox; }
}
