// Stand-in for Minecraft's Consumable component: how long an item takes to consume.
package net.minecraft.world.item.component;
public record Consumable(float consumeSeconds) {
}
