// Stand-in for Minecraft's FlowerBlock: a flower with its suspicious-stew effect.
package net.minecraft.world.level.block;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
public class FlowerBlock extends Block {
	public FlowerBlock(Holder<MobEffect> stewEffect, float seconds, Properties properties) { super(properties); }
}
