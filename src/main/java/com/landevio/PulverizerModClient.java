/*
 * Client-side setup that stops startup unless Continuity is installed. It then registers screens,
 * a particle factory, entity and block-entity renderers, render layers and item model predicates
 * for the mod's machines and guns. A per-tick callback drives the machine sound system: every
 * fourth tick it scans block entities in a 7×7 chunk square around the player and starts or stops
 * sounds in PulverizerSoundManager to match each pulverizer's LIT property. Gun visuals live in
 * GunClientHelper, which is fed by recoil packets from the server and read by the fired model
 * predicate. Disconnecting clears both the sound state and the gun state.
 */
package com.landevio;

import com.landevio.block.CopperBlocks;
import com.landevio.block.PulverizerBlock;
import com.landevio.client.AlloyForgeEmissiveRenderer;
import com.landevio.client.BulletEntityRenderer;
import com.landevio.client.GlassFurnaceEmissiveRenderer;
import com.landevio.client.GrenadeEntityRenderer;
import com.landevio.client.GunClientHelper;
import com.landevio.client.MuzzleFlashParticle;
import com.landevio.client.PulverizerEmissiveRenderer;
import com.landevio.client.ToolFoundryEmissiveRenderer;
import com.landevio.client.sound.PulverizerSoundManager;
import com.landevio.compat.CoolRainIntegration;
import com.landevio.item.GunItem;
import com.landevio.network.GunRecoilS2CPacket;
import com.landevio.screen.AlloyForgeScreen;
import com.landevio.screen.GlassSmelterScreen;
import com.landevio.screen.PulverizerScreen;
import com.landevio.screen.ToolFoundryScreen;
import com.landevio.spears.SpearsClient;

import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_5272;
import net.minecraft.class_5616;

/**
 * Client-side initialization for the Pulverizer mod.
 * Handles screen registration and sound management.
 */
public class PulverizerModClient implements ClientModInitializer {
    /**
     * Radius in blocks for the sound scan; checkNearbyPulverizers compares squared distances
     * against its square, 1024.
     */
    private static final int PULVERIZER_CHECK_RANGE = 32;
    /**
     * Ticks counted since the last scan; it is reset to 0 each time it reaches 4, so the scan runs
     * on every fourth client tick.
     */
    private int tickCounter = 0;
    
    @Override
    public void onInitializeClient() {
        // Throwing here aborts client startup before any registration, so the "Continuity
        // detected" log line below is reached only when that mod is present.
        if (!FabricLoader.getInstance().isModLoaded("continuity")) {
            throw new IllegalStateException(
                "Vanilla Industrialization now requires Continuity on the client for emissive machine-frame support with Iris/shaders. " +
                "Install Continuity 3.0.0-beta.5+ and relaunch.");
        }
        CoolRainIntegration.registerClient();
        // Register all screen handlers
        class_3929.method_17542(PulverizerMod.PULVERIZER_SCREEN_HANDLER, PulverizerScreen::new);
        class_3929.method_17542(PulverizerMod.ALLOY_FORGE_SCREEN_HANDLER, AlloyForgeScreen::new);
        class_3929.method_17542(PulverizerMod.TOOL_FOUNDRY_SCREEN_HANDLER, ToolFoundryScreen::new);
        class_3929.method_17542(PulverizerMod.GLASS_SMELTER_SCREEN_HANDLER, GlassSmelterScreen::new);
        ParticleFactoryRegistry.getInstance().register(PulverizerMod.MUZZLE_FLASH_PARTICLE, MuzzleFlashParticle.Factory::new);

        // Register entity renderers
        EntityRendererRegistry.register(PulverizerMod.GRENADE_ENTITY_TYPE, GrenadeEntityRenderer::new);
        EntityRendererRegistry.register(PulverizerMod.BULLET_ENTITY_TYPE, BulletEntityRenderer::new);
        // Each of the four machine block entity types is paired with its emissive renderer
        // constructor, the same four machines whose screens are registered above.
        class_5616.method_32144(PulverizerMod.PULVERIZER_BLOCK_ENTITY, PulverizerEmissiveRenderer::new);
        class_5616.method_32144(PulverizerMod.ALLOY_FORGE_BLOCK_ENTITY, AlloyForgeEmissiveRenderer::new);
        class_5616.method_32144(PulverizerMod.TOOL_FOUNDRY_BLOCK_ENTITY, ToolFoundryEmissiveRenderer::new);
        class_5616.method_32144(PulverizerMod.GLASS_SMELTER_BLOCK_ENTITY, GlassFurnaceEmissiveRenderer::new);

        // Machines and copper chains/bars render in the cutout-mipped layer
        BlockRenderLayerMap.INSTANCE.putBlock(PulverizerMod.PULVERIZER_BLOCK, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(PulverizerMod.ALLOY_FORGE_BLOCK, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(PulverizerMod.TOOL_FOUNDRY_BLOCK, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(PulverizerMod.GLASS_SMELTER_BLOCK, class_1921.method_23581());

        // The sixteen copper variants, eight chains and eight bars covering each oxidation stage
        // and its waxed form, get the same layer as the machines.
        for (class_2248 b : new class_2248[] {
            CopperBlocks.COPPER_CHAIN, CopperBlocks.EXPOSED_COPPER_CHAIN,
            CopperBlocks.WEATHERED_COPPER_CHAIN, CopperBlocks.OXIDIZED_COPPER_CHAIN,
            CopperBlocks.WAXED_COPPER_CHAIN, CopperBlocks.WAXED_EXPOSED_COPPER_CHAIN,
            CopperBlocks.WAXED_WEATHERED_COPPER_CHAIN, CopperBlocks.WAXED_OXIDIZED_COPPER_CHAIN,
            CopperBlocks.COPPER_BARS, CopperBlocks.EXPOSED_COPPER_BARS,
            CopperBlocks.WEATHERED_COPPER_BARS, CopperBlocks.OXIDIZED_COPPER_BARS,
            CopperBlocks.WAXED_COPPER_BARS, CopperBlocks.WAXED_EXPOSED_COPPER_BARS,
            CopperBlocks.WAXED_WEATHERED_COPPER_BARS, CopperBlocks.WAXED_OXIDIZED_COPPER_BARS
        })
            BlockRenderLayerMap.INSTANCE.putBlock(b, class_1921.method_23581());

        registerGunModelPredicates();

        PulverizerMod.LOGGER.info("Continuity detected. Using OptiFine-format emissive textures (_e) for machine-frame glow.");

        // Register client tick event for sound system
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The whole tick is skipped while field_1687 or field_1724 is null, so the sound tick,
            // the scan and the gun state sync run only while both are set.
            if (client.field_1687 == null || client.field_1724 == null) {
                return;
            }
            
            // The sound manager ticks on every client tick, while the scan below only acts on
            // every fourth one.
            PulverizerSoundManager.tick();
            
            // Periodically check for lit Pulverizers nearby
            checkNearbyPulverizers(client);

            GunClientHelper.syncFreshAnimationsPlayerStateToServer();
        });

        // Each recoil packet carries an entity id, a hand, a duration and an empty-tail flag;
        // execute hands the update to the client's executor so GunClientHelper is changed on the
        // client thread rather than inside the receiver callback.
        ClientPlayNetworking.registerGlobalReceiver(GunRecoilS2CPacket.ID, (packet, context) ->
                context.client().execute(() ->
                        GunClientHelper.markEntityShotRecoil(packet.entityId(), packet.hand(), packet.duration(),
                                packet.emptyTail())));

        // Clearing on disconnect keeps sounds keyed by block position and recoil state keyed by
        // entity id from carrying into the next session.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            PulverizerSoundManager.clearAll();
            GunClientHelper.resetGunVisualState();
        });

        // Gives SpearsClient a sender that forwards any payload through ClientPlayNetworking.send
        // and reports success by always returning true.
        SpearsClient.sendPacketUniversal = (payload) -> {
            ClientPlayNetworking.send(payload);
            return true;
        };
        
        PulverizerMod.LOGGER.info("Pulverizer client initialized with SPR-compatible sound system");
    }
    
    /**
     * Checks for lit Pulverizer blocks near the player and manages their sounds.
     */
    private void checkNearbyPulverizers(class_310 client) {
        // Re-checks the same nulls as the tick callback so the method can also be called on its
        // own.
        class_1937 world = client.field_1687;
        if (world == null || client.field_1724 == null) {
            return;
        }
        
        // Only check every few ticks to reduce overhead
        tickCounter++;
        if (tickCounter < 4) {
            return;
        }
        tickCounter = 0;
        
        // Example: with chunkRange 3 the loops visit 7×7 = 49 chunk positions centred on the
        // player's chunk, so at least 48 blocks along x and z on every side of the player are
        // covered, which holds the whole 32-block radius.
        class_2338 playerPos = client.field_1724.method_24515();
        int chunkRange = 3;
        
        class_1923 playerChunkPos = new class_1923(playerPos);
        
        for (int cx = -chunkRange; cx <= chunkRange; cx++) {
            for (int cz = -chunkRange; cz <= chunkRange; cz++) {
                class_1923 chunkPos = new class_1923(playerChunkPos.field_9181 + cx, playerChunkPos.field_9180 + cz);
                // Chunks that method_8393 rejects are skipped, so method_8497 is only called for
                // positions it accepts.
                if (world.method_8393(chunkPos.field_9181, chunkPos.field_9180)) {
                    class_2818 chunk = world.method_8497(chunkPos.field_9181, chunkPos.field_9180);
                    // Only positions holding a block entity are visited, so pulverizers are found
                    // without reading every block in the 49 chunks.
                    Map<class_2338, class_2586> blockEntities = chunk.method_12214();
                    for (Map.Entry<class_2338, class_2586> entry : blockEntities.entrySet()) {
                        class_2338 pos = entry.getKey();
                        // Squared distances avoid a square root: with no height difference, a
                        // block entity 30 blocks east and 10 north gives 900 + 100 = 1000, within
                        // 1024, while one 30 and 12 away gives 1044 and is skipped.
                        if (pos.method_10262(playerPos) <= PULVERIZER_CHECK_RANGE * PULVERIZER_CHECK_RANGE) {
                            checkPulverizerAt(world, pos);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Checks if a Pulverizer block at the given position is lit and manages its sound.
     */
    private void checkPulverizerAt(class_1937 world, class_2338 pos) {
        // Block entities of any other block fall through untouched; only a state matching
        // PULVERIZER_BLOCK is acted on.
        class_2680 state = world.method_8320(pos);
        
        if (state.method_27852(PulverizerMod.PULVERIZER_BLOCK)) {
            boolean isLit = state.method_11654(PulverizerBlock.LIT);
            boolean isPlaying = PulverizerSoundManager.isPlaying(pos);
            
            // Starting and stopping happen only when LIT and the playing state disagree, so a
            // running sound is not restarted on every scan and a silent one is not stopped again.
            if (isLit && !isPlaying) {
                // Start the sound
                PulverizerSoundManager.startSound(pos, world);
            } else if (!isLit && isPlaying) {
                // Stop the sound
                PulverizerSoundManager.stopSound(pos);
            }
        }
    }

    /**
     * Predicates drive the revolver item model overrides: {@code loaded} while a round is chambered,
     * {@code loading} while the holder is using this stack, and {@code fired} during the visual recoil kick.
     */
    private void registerGunModelPredicates() {
        // The three property ids share the "pulverizer" namespace, and the item model overrides
        // have to refer to these exact names.
        class_2960 loadedId = class_2960.method_60655("pulverizer", "loaded");
        class_2960 loadingId = class_2960.method_60655("pulverizer", "loading");
        class_2960 firedId = class_2960.method_60655("pulverizer", "fired");
        // Both revolver items get identical predicates, and each returns only 1 or 0, so the model
        // overrides see a plain on/off value.
        class_5272.method_27879(PulverizerMod.REVOLVER_ITEM, loadedId,
                (stack, world, entity, seed) -> GunItem.isLoaded(stack) ? 1f : 0f);
        class_5272.method_27879(PulverizerMod.REVOLVER_CARBINE_ITEM, loadedId,
                (stack, world, entity, seed) -> GunItem.isLoaded(stack) ? 1f : 0f);
        // The holder counts as loading only while method_6115 is true and the stack in the hand
        // given by method_6058 is this very object (==), so an equal stack in the other hand does
        // not match.
        class_5272.method_27879(PulverizerMod.REVOLVER_ITEM, loadingId,
                (stack, world, entity, seed) -> entity != null && entity.method_6115()
                        && entity.method_5998(entity.method_6058()) == stack ? 1f : 0f);
        class_5272.method_27879(PulverizerMod.REVOLVER_CARBINE_ITEM, loadingId,
                (stack, world, entity, seed) -> entity != null && entity.method_6115()
                        && entity.method_5998(entity.method_6058()) == stack ? 1f : 0f);
        class_5272.method_27879(PulverizerMod.REVOLVER_ITEM, firedId,
                (stack, world, entity, seed) -> isGunFiredModelActive(stack, entity) ? 1f : 0f);
        class_5272.method_27879(PulverizerMod.REVOLVER_CARBINE_ITEM, firedId,
                (stack, world, entity, seed) -> isGunFiredModelActive(stack, entity) ? 1f : 0f);
    }

    /**
     * The fired pose is active only while the hand actually holding this stack has a visual recoil kick.
     */
    private static boolean isGunFiredModelActive(class_1799 stack, class_1309 entity) {
        // A stack with no holding entity never shows the fired pose.
        if (entity == null) {
            return false;
        }
        // Each hand slot is checked against its own class_1268 constant, so a kick on one hand
        // does not move a gun held in the other.
        if (entity.method_6047() == stack && GunClientHelper.hasEntityGunVisualKick(entity, class_1268.field_5808)) {
            return true;
        }
        if (entity.method_6079() == stack && GunClientHelper.hasEntityGunVisualKick(entity, class_1268.field_5810)) {
            return true;
        }
        return false;
    }
}
