// Stand-in for Minecraft's EntityRenderers: the vanilla renderer providers the stand-in draws, plus those registered through Fabric; creating them fires Fabric's living layer registration.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityRenderLayerRegistrationCallback;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();
	private static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Map<EntityType<?>, EntityRenderer<?, ?>> createEntityRenderers(EntityRendererProvider.Context context) {
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>(PROVIDERS);
		providers.putAll(EntityRendererRegistry.PROVIDERS);
		Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
		providers.forEach((type, provider) -> {
			EntityRenderer<?, ?> r = provider.create(context);
			if (r instanceof LivingEntityRenderer lr)
				LivingEntityRenderLayerRegistrationCallback.EVENT.invoker().registerRenderers((EntityType) type, lr, new LivingEntityRenderLayerRegistrationCallback.RegistrationHelper() {
					@Override public <S extends LivingEntityRenderState, M extends EntityModel<? super S>> void register(RenderLayer<S, M> layer) { lr.addLayer(layer); }
				}, context);
			renderers.put(type, r);
		});
		return renderers;
	}
	/**
	 * One fixed texture per type; Minecraft's pig, cow and chicken renderers pick the texture from
	 * the entity's variant.
	 */
	private static <T extends Mob> EntityRendererProvider<T> simple(ModelLayerLocation adult, ModelLayerLocation baby, String texture, float shadow) {
		Identifier tex = Identifier.withDefaultNamespace("textures/entity/" + texture + ".png");
		return ctx -> new AgeableMobRenderer<T, LivingEntityRenderState, EntityModel<LivingEntityRenderState>>(ctx, new EntityModel<>(ctx.bakeLayer(adult)) {}, new EntityModel<>(ctx.bakeLayer(baby)) {}, shadow) {
			@Override public LivingEntityRenderState createRenderState() { return new LivingEntityRenderState(); }
			@Override public Identifier getTextureLocation(LivingEntityRenderState state) { return tex; }
		};
	}
	static {
		register(EntityTypes.PIG, simple(ModelLayers.PIG, ModelLayers.PIG_BABY, "pig/pig", 0.7F));
		register(EntityTypes.COW, simple(ModelLayers.COW, ModelLayers.COW_BABY, "cow/cow", 0.7F));
		register(EntityTypes.CHICKEN, simple(ModelLayers.CHICKEN, ModelLayers.CHICKEN_BABY, "chicken/chicken", 0.3F));
		register(EntityTypes.SHEEP, SheepRenderer::new);
		register(EntityTypes.WOLF, WolfRenderer::new);
		register(EntityTypes.ZOMBIE, ZombieRenderer::new);
		// The husk reuses the zombie renderer here; Minecraft gives it its own renderer and
		// texture.
		register(EntityTypes.HUSK, ZombieRenderer::new);
		register(EntityTypes.SKELETON, SkeletonRenderer::new);
		register(EntityTypes.CREEPER, CreeperRenderer::new);
		Identifier steve = Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png");
		// Always the wide model with the Steve texture; Minecraft picks wide or slim and the
		// texture from each player's skin.
		register(EntityTypes.PLAYER, ctx -> new LivingEntityRenderer<Player, AvatarRenderState, PlayerModel>(ctx, new PlayerModel(ctx.bakeLayer(ModelLayers.PLAYER), false), 0.5F) {
			@Override public AvatarRenderState createRenderState() { return new AvatarRenderState(); }
			@Override
			public void extractRenderState(Player player, AvatarRenderState state, float partialTick) {
				super.extractRenderState(player, state, partialTick);
				HumanoidMobRenderer.extractHumanoidRenderState(player, state, partialTick, itemModelResolver);
				state.id = player.getId();
				// Every outer skin layer is shown; Minecraft takes these from the player's model
				// customisation settings.
				state.showHat = state.showJacket = state.showLeftPants = state.showRightPants = state.showLeftSleeve = state.showRightSleeve = true;
			}
			@Override public Identifier getTextureLocation(AvatarRenderState state) { return steve; }
		});
	}
}
