// Stand-in for Minecraft's InteractionResult: the outcome of a use/interaction (consumed, failed or passed on).
package net.minecraft.world;
public enum InteractionResult { SUCCESS, CONSUME, FAIL, PASS, TRY_WITH_EMPTY_HAND }
