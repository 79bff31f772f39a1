// Stand-in for Minecraft's TintedParticleLeavesBlock: leaves that drop tinted leaf particles at the given chance.
package net.minecraft.world.level.block;
public class TintedParticleLeavesBlock extends LeavesBlock {
	public TintedParticleLeavesBlock(float leafParticleChance, Properties properties) { super(properties); }
}
