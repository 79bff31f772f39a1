// Stand-in for Minecraft's Foods: the food values of vanilla foods the mod names.
package net.minecraft.world.food;
public class Foods {
    public static final FoodProperties ENCHANTED_GOLDEN_APPLE = new FoodProperties.Builder().nutrition(4).saturationModifier(1.2F).alwaysEdible().build();
}
