// Stand-in for Minecraft's UndeadRenderState: render state of undead humanoids.
package net.minecraft.client.renderer.entity.state;

public class UndeadRenderState extends HumanoidRenderState {}
