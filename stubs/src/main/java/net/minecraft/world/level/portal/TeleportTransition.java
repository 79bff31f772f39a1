// Stand-in for Minecraft's TeleportTransition: where an entity goes to (level, position, motion, rotation) and what runs after.
package net.minecraft.world.level.portal;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
public record TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot, PostTeleportTransition postTeleportTransition) {
	public static final PostTeleportTransition PLAY_PORTAL_SOUND = e -> {}, PLACE_PORTAL_TICKET = e -> {};
	public interface PostTeleportTransition {
		void onTransition(Entity entity);
		default PostTeleportTransition then(PostTeleportTransition next) { return e -> { onTransition(e); next.onTransition(e); }; }
	}
}
