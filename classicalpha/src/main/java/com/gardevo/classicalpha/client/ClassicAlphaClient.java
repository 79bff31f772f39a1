/*
 * Model layers are registered under mod ids and then baked, together with vanilla layers, through
 * the renderer context each time a renderer is built, so a layer must be registered under the same
 * location a renderer bakes. Most renderers are chosen per type by a lambda, with constructor
 * arguments picking the model, texture and held-item layer. The red dragon and Herobrine get
 * anonymous subclasses of vanilla renderers. Assigning two lambdas to ClientHooks fields at the
 * end is what connects that class to client-only types such as Minecraft and LockedChestScreen.
 */
package com.gardevo.classicalpha.client;

import com.gardevo.classicalpha.ClassicAlpha;
import com.gardevo.classicalpha.ClientHooks;
import com.gardevo.classicalpha.client.md3.IndevMobRenderer;
import com.gardevo.classicalpha.entity.Herobrine;
import com.gardevo.classicalpha.entity.RedDragon;
import com.gardevo.classicalpha.init.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.animal.chicken.ChickenModel;
import net.minecraft.client.model.animal.cow.CowModel;
import net.minecraft.client.model.animal.pig.PigModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshTransformer;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EnderDragonRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EnderDragonRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;

/**
 * Client entry point. Registers the model layers and a renderer for every entity type, then the
 * client-only features, and installs the client side of {@link ClientHooks}.
 */
public class ClassicAlphaClient implements ClientModInitializer {
	/**
	 * Public, so other classes can bake these layers by key; each pairs a mod id with the "main"
	 * layer name.
	 */
	public static final ModelLayerLocation PIGMAN = new ModelLayerLocation(ClassicAlpha.id("alpha_zombie_pigman"), "main");
	public static final ModelLayerLocation VILLAGER = new ModelLayerLocation(ClassicAlpha.id("classic_villager"), "main");
	public static final ModelLayerLocation VILLAGER_BABY = new ModelLayerLocation(ClassicAlpha.id("classic_villager_baby"), "main");

	private static final Identifier HEROBRINE = ClassicAlpha.id("textures/entity/herobrine.png");

	@Override
	public void onInitializeClient() {
		// The vanilla humanoid mesh with no cube inflation and no Y offset, on a 64×64 texture.
		EntityModelLayerRegistry.registerModelLayer(PIGMAN, () -> LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64));
		EntityModelLayerRegistry.registerModelLayer(VILLAGER, OldVillagerModel::createBodyLayer);
		// The baby is the adult body at half size.
		EntityModelLayerRegistry.registerModelLayer(VILLAGER_BABY, () -> OldVillagerModel.createBodyLayer().apply(MeshTransformer.scaling(0.5F)));

		// The adult and baby models are baked from vanilla layers when the renderer is built, not
		// here at registration.
		EntityRendererRegistry.register(ModEntities.CLASSIC_COW, ctx -> new ClassicAnimalRenderer<>(ctx,
				new CowModel(ctx.bakeLayer(ModelLayers.COW)), new CowModel(ctx.bakeLayer(ModelLayers.COW_BABY)), 0.7F, "classic_cow"));
		EntityRendererRegistry.register(ModEntities.CLASSIC_PIG, ctx -> new ClassicAnimalRenderer<>(ctx,
				new PigModel(ctx.bakeLayer(ModelLayers.PIG)), new PigModel(ctx.bakeLayer(ModelLayers.PIG_BABY)), 0.7F, "classic_pig"));
		EntityRendererRegistry.register(ModEntities.CLASSIC_CHICKEN, ctx -> new ClassicChickenRenderer(ctx,
				new ChickenModel(ctx.bakeLayer(ModelLayers.CHICKEN)), new ChickenModel(ctx.bakeLayer(ModelLayers.CHICKEN_BABY))));
		EntityRendererRegistry.register(ModEntities.CLASSIC_VILLAGER, ClassicVillagerRenderer::new);
		EntityRendererRegistry.register(ModEntities.ALPHA_ZOMBIE_PIGMAN, AlphaZombiePigmanRenderer::new);
		EntityRendererRegistry.register(ModEntities.CAMERA, CameraRenderer::new);
		EntityRendererRegistry.register(ModEntities.DEADMAU5, Deadmau5Renderer::new);
		// The arguments are geo model id, texture name and held-item flag, so this texture
		// resolves to textures/entity/classic_steve_64.png. Only the builder passes true, so only
		// its geo model needs a "RightHandItem" bone.
		EntityRendererRegistry.register(ModEntities.CLASSIC_HUMAN, ctx -> new ClassicHumanRenderer<>(ctx, "human_mob", "classic_steve_64", false));
		EntityRendererRegistry.register(ModEntities.BUILDER, ctx -> new ClassicHumanRenderer<>(ctx, "builder", "builder", true));
		EntityRendererRegistry.register(ModEntities.NOTCH, ctx -> new ClassicHumanRenderer<>(ctx, "notch", "notch", false));
		EntityRendererRegistry.register(ModEntities.HEROBRINE, ClassicAlphaClient::herobrine);
		EntityRendererRegistry.register(ModEntities.RANA, ctx -> new IndevMobRenderer(ctx, "rana", "rana"));
		EntityRendererRegistry.register(ModEntities.INDEV_STEVE, ctx -> new IndevMobRenderer(ctx, "indev_steve", "indev_steve"));
		EntityRendererRegistry.register(ModEntities.BLACK_STEVE, ctx -> new IndevMobRenderer(ctx, "black_steve", "black_steve"));
		EntityRendererRegistry.register(ModEntities.BEAST_BOY, ctx -> new IndevMobRenderer(ctx, "beast_boy", "beast_boy"));
		// The vanilla dragon renderer drawn uniformly scaled by RedDragon.SCALE on all three axes.
		EntityRendererRegistry.register(ModEntities.RED_DRAGON, ctx -> new EnderDragonRenderer(ctx) {
			@Override
			public void submit(EnderDragonRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
				// The push and pop restore the pose stack afterwards, so the scale does not carry
				// over into what is drawn next with the same stack.
				poseStack.pushPose();
				poseStack.scale(RedDragon.SCALE, RedDragon.SCALE, RedDragon.SCALE);
				super.submit(state, poseStack, collector, camera);
				poseStack.popPose();
			}
		});

		ClassicMonsterRenderers.register();
		ClassicSheepWolfRenderers.register();
		BetaHud.register();
		VoidFog.register();
		HauntClient.register();
		HauntEyesLayer.register();
		QuiverKey.register();

		ClientHooks.openLockedChest = () -> Minecraft.getInstance().setScreen(new LockedChestScreen());
		// The id is compared with the local player's entity id; with no player loaded, or on other
		// clients, nothing happens. The message callback is passed through mc.execute so the chat
		// line is added on the client thread.
		ClientHooks.cameraPicture = id -> {
			Minecraft mc = Minecraft.getInstance();
			// Only the photographer's own client takes the picture, as the screenshot key would.
			if (mc.player != null && mc.player.getId() == id)
				Screenshot.grab(mc.gameDirectory, mc.getMainRenderTarget(),
						message -> mc.execute(() -> mc.gui.getChat().addMessage(message)));
		};
	}

	/** Herobrine is a plain mob drawn on the player model with his own skin. */
	private static HumanoidMobRenderer<Herobrine, AvatarRenderState, PlayerModel> herobrine(EntityRendererProvider.Context ctx) {
		// PlayerModel with slim set to false, so wide arms, and a shadow radius of 0.5;
		// AvatarRenderState is created because it is the state type that PlayerModel draws.
		return new HumanoidMobRenderer<>(ctx, new PlayerModel(ctx.bakeLayer(ModelLayers.PLAYER), false), 0.5F) {
			@Override
			public AvatarRenderState createRenderState() {
				return new AvatarRenderState();
			}

			@Override
			public Identifier getTextureLocation(AvatarRenderState state) {
				// The same fixed texture for every Herobrine, whatever the render state holds.
				return HEROBRINE;
			}
		};
	}
}
