/*
 * Registers the mod's blocks, items, entity types, particle, sounds, screen handlers, oxidation
 * chains and network handlers when onInitialize runs, either directly or through the copper,
 * steel, mold and head helper classes. The results go into public static fields that other classes
 * read, so each field stays null until its register step has run. The order of steps matters:
 * block entity types are built from the machine block fields, the steel ingot oxidation chain and
 * the dispenser binding read item fields set in registerItems, and the gun items read Config
 * values. Small private helpers turn a path into an id under MOD_ID, call the registry, and return
 * the stored instance so it can be assigned to a field.
 */
package com.landevio;

import com.landevio.block.AlloyForgeBlock;
import com.landevio.block.CopperBlocks;
import com.landevio.block.GlassSmelterBlock;
import com.landevio.block.PulverizerBlock;
import com.landevio.block.SteelBlocks;
import com.landevio.block.ToolFoundryBlock;
import com.landevio.blockentity.AlloyForgeBlockEntity;
import com.landevio.blockentity.GlassSmelterBlockEntity;
import com.landevio.blockentity.PulverizerBlockEntity;
import com.landevio.blockentity.ToolFoundryBlockEntity;
import com.landevio.dispenser.SteelRoundDispenserBehavior;
import com.landevio.entity.BulletEntity;
import com.landevio.entity.GrenadeEntity;
import com.landevio.item.CopperItems;
import com.landevio.item.GrenadeItem;
import com.landevio.item.RevolverCarbineItem;
import com.landevio.item.RevolverItem;
import com.landevio.item.SteelItems;
import com.landevio.item.ToolHeads;
import com.landevio.item.ToolMolds;
import com.landevio.network.GunRecoilS2CPacket;
import com.landevio.network.GunVisualModeC2SPacket;
import com.landevio.oxidation.CopperBlockInteractionHandler;
import com.landevio.oxidation.OxidationInteractionHandler;
import com.landevio.oxidation.OxidationManager;
import com.landevio.oxidation.OxidationTickHandler;
import com.landevio.oxidation.SteelBlockInteractionHandler;
import com.landevio.screen.AlloyForgeScreenHandler;
import com.landevio.screen.GlassSmelterScreenHandler;
import com.landevio.screen.PulverizerScreenHandler;
import com.landevio.screen.ToolFoundryScreenHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2315;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3620;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main entrypoint. Every field below stays null until onInitialize has run.
 */
public class PulverizerMod implements ModInitializer {
    /**
     * Namespace for every id that id() builds and the name of the shared logger; changing it moves
     * every registry id made in this class to a different namespace.
     */
    public static final String MOD_ID = "pulverizer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Machines
    public static class_2248 PULVERIZER_BLOCK;
    public static class_2248 ALLOY_FORGE_BLOCK;
    public static class_2248 TOOL_FOUNDRY_BLOCK;
    public static class_2248 GLASS_SMELTER_BLOCK;

    /**
     * Each type is bound to one machine block when it is registered. PulverizerBlockEntity's
     * constructor passes PULVERIZER_BLOCK_ENTITY to its super constructor, so a pulverizer block
     * entity created before registerMachines runs would get a null type.
     */
    public static class_2591<PulverizerBlockEntity> PULVERIZER_BLOCK_ENTITY;
    public static class_2591<AlloyForgeBlockEntity> ALLOY_FORGE_BLOCK_ENTITY;
    public static class_2591<ToolFoundryBlockEntity> TOOL_FOUNDRY_BLOCK_ENTITY;
    public static class_2591<GlassSmelterBlockEntity> GLASS_SMELTER_BLOCK_ENTITY;

    /**
     * These types wrap the handler constructors passed in registerMachines.
     * PulverizerBlockEntity.createMenu instead builds its PulverizerScreenHandler directly,
     * handing over its own inventory and property delegate.
     */
    public static class_3917<PulverizerScreenHandler> PULVERIZER_SCREEN_HANDLER;
    public static class_3917<AlloyForgeScreenHandler> ALLOY_FORGE_SCREEN_HANDLER;
    public static class_3917<ToolFoundryScreenHandler> TOOL_FOUNDRY_SCREEN_HANDLER;
    public static class_3917<GlassSmelterScreenHandler> GLASS_SMELTER_SCREEN_HANDLER;

    // Entities and particles
    public static class_1299<GrenadeEntity> GRENADE_ENTITY_TYPE;
    public static class_1299<BulletEntity> BULLET_ENTITY_TYPE;
    /**
     * Assigned in registerEntities alongside the two entity types. FabricParticleTypes.simple()
     * gives a particle type that carries no extra parameters.
     */
    public static class_2400 MUZZLE_FLASH_PARTICLE;

    // Items
    public static class_1792 REVOLVER_ITEM;
    public static class_1792 REVOLVER_CARBINE_ITEM;
    public static class_1792 STEEL_INGOT;
    public static class_1792 STEEL_CASING;
    public static class_1792 STEEL_ROUND;
    public static class_1792 SAND_DUST;
    public static class_1792 RAW_IRON_DUST;
    public static class_1792 RAW_GOLD_DUST;
    public static class_1792 RAW_COPPER_DUST;
    public static class_1792 GRENADE_ITEM;
    /**
     * Registered as a plain item with default settings. Unlike GRENADE_ITEM, addToCreativeTabs
     * does not place it in any tab.
     */
    public static class_1792 GRENADE_THROWN_ITEM;

    // Sounds
    public static class_3414 PULVERIZER_RUNNING_SOUND;
    public static class_3414 REVOLVER_FIRE_SOUND;
    public static class_3414 REVOLVER_FIRE_DISTANT_SOUND;
    public static class_3414 CARBINE_FIRE_SOUND;
    public static class_3414 CARBINE_FIRE_DISTANT_SOUND;
    public static class_3414 REVOLVER_READY_SOUND;
    public static class_3414 REVOLVER_RELOAD_SOUND;
    /**
     * Three load sounds, numbered 0 to 2 in both the field name and the registry path.
     */
    public static class_3414 GUN_LOAD_0_SOUND;
    public static class_3414 GUN_LOAD_1_SOUND;
    public static class_3414 GUN_LOAD_2_SOUND;
    public static class_3414 BULLET_FLY_BY_SOUND;

    @Override
    public void onInitialize() {
        // The guns read their durability from Config when they are built.
        Config.init(FabricLoader.getInstance().getGameDir());

        // These run before registerOxidation, which passes their CopperItems and SteelItems fields
        // into the oxidation chains.
        CopperBlocks.registerAll();
        SteelBlocks.registerAll();
        CopperItems.registerAll();
        SteelItems.registerAll();
        ToolMolds.register();
        ToolHeads.register();

        registerSounds();
        // Must come before any machine block entity is created, since the block entity type fields
        // are only assigned inside this call.
        registerMachines();
        registerEntities();
        // Assigns STEEL_INGOT and STEEL_ROUND, which registerOxidation and the dispenser binding
        // below both read.
        registerItems();

        // Adds all chains first and registers the oxidation handlers only at the end of the call.
        registerOxidation();
        registerNetworking();

        // Binds SteelRoundDispenserBehavior to STEEL_ROUND. This line has to stay after
        // registerItems, or null would be passed as the item.
        class_2315.method_10009(STEEL_ROUND, new SteelRoundDispenserBehavior());

        // The tab listeners read the static fields only when the tab entries are built, and by
        // then the fields they list have been set.
        addToCreativeTabs();

        LOGGER.info("Pulverizer initialized");
    }

    /**
     * Pairs MOD_ID with the given path, so every helper below produces ids in the pulverizer
     * namespace; for example, id("bullet") is the id of the bullet entity type.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /**
     * Returns the registered item so the caller can keep it in a field. registerBlock also uses
     * this helper for block items, so a block and its item share one path.
     */
    private static class_1792 registerItem(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, id(path), item);
    }

    /**
     * Registers the block, then a block item under the same id.
     */
    private static class_2248 registerBlock(String path, class_2248 block) {
        // The block item on the next line wraps this returned instance, so the item and the
        // registry refer to the same block.
        class_2248 registeredBlock = class_2378.method_10230(class_7923.field_41175, id(path), block);
        // The block item gets fresh default settings and is not kept in any field; only the block
        // is returned to the caller.
        registerItem(path, new class_1747(registeredBlock, new class_1792.class_1793()));
        return registeredBlock;
    }

    /**
     * The type is built with just the one block passed in, so each machine needs its own type and
     * must pass its own block.
     */
    private static <T extends class_2586> class_2591<T> registerBlockEntity(String path, class_2591.class_5559<T> factory, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41181, id(path), class_2591.class_2592.method_20528(factory, block).method_11034(null));
    }

    private static <T extends class_1703> class_3917<T> registerScreenHandler(String path, class_3917.class_3918<T> factory) {
        return class_2378.method_10230(class_7923.field_41187, id(path), new class_3917<>(factory, class_7701.field_40182));
    }

    /**
     * The same id is used twice, as the registry key and as the identifier of the sound event
     * itself, so a sound's field, registry path and event id all line up.
     */
    private static class_3414 registerSound(String path) {
        return class_2378.method_10230(class_7923.field_41172, id(path), class_3414.method_47908(id(path)));
    }

    /**
     * Builds a new settings object on each call, so each of the four machine blocks gets its own
     * copy with the same values, including 3.5f for both arguments of method_9629.
     */
    private static class_4970.class_2251 machineSettings() {
        return class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16005)
            .method_29292()
            .method_9629(3.5f, 3.5f);
    }

    private static void registerSounds() {
        PULVERIZER_RUNNING_SOUND = registerSound("pulverizer_running");
        REVOLVER_FIRE_SOUND = registerSound("revolver_fire");
        REVOLVER_FIRE_DISTANT_SOUND = registerSound("revolver_fire_distant");
        CARBINE_FIRE_SOUND = registerSound("carbine_fire");
        CARBINE_FIRE_DISTANT_SOUND = registerSound("carbine_fire_distant");
        REVOLVER_READY_SOUND = registerSound("revolver_ready");
        REVOLVER_RELOAD_SOUND = registerSound("revolver_reload");
        GUN_LOAD_0_SOUND = registerSound("gun_load_0");
        GUN_LOAD_1_SOUND = registerSound("gun_load_1");
        GUN_LOAD_2_SOUND = registerSound("gun_load_2");
        BULLET_FLY_BY_SOUND = registerSound("bullet_fly_by");
    }

    /**
     * Blocks are registered first because each block entity type below is built from the block
     * field assigned just above it.
     */
    private static void registerMachines() {
        PULVERIZER_BLOCK = registerBlock("pulverizer", new PulverizerBlock(machineSettings()));
        ALLOY_FORGE_BLOCK = registerBlock("alloy_forge", new AlloyForgeBlock(machineSettings()));
        TOOL_FOUNDRY_BLOCK = registerBlock("tool_foundry", new ToolFoundryBlock(machineSettings()));
        GLASS_SMELTER_BLOCK = registerBlock("glass_smelter", new GlassSmelterBlock(machineSettings()));

        // Each type gets the block registered a few lines up; swapping a block argument here would
        // bind a block entity type to the wrong machine.
        PULVERIZER_BLOCK_ENTITY = registerBlockEntity("pulverizer", PulverizerBlockEntity::new, PULVERIZER_BLOCK);
        ALLOY_FORGE_BLOCK_ENTITY = registerBlockEntity("alloy_forge", AlloyForgeBlockEntity::new, ALLOY_FORGE_BLOCK);
        TOOL_FOUNDRY_BLOCK_ENTITY = registerBlockEntity("tool_foundry", ToolFoundryBlockEntity::new, TOOL_FOUNDRY_BLOCK);
        GLASS_SMELTER_BLOCK_ENTITY = registerBlockEntity("glass_smelter", GlassSmelterBlockEntity::new, GLASS_SMELTER_BLOCK);

        // The screen handler types depend only on the constructors passed in, not on the blocks or
        // block entity types.
        PULVERIZER_SCREEN_HANDLER = registerScreenHandler("pulverizer", PulverizerScreenHandler::new);
        ALLOY_FORGE_SCREEN_HANDLER = registerScreenHandler("alloy_forge", AlloyForgeScreenHandler::new);
        TOOL_FOUNDRY_SCREEN_HANDLER = registerScreenHandler("tool_foundry", ToolFoundryScreenHandler::new);
        GLASS_SMELTER_SCREEN_HANDLER = registerScreenHandler("glass_smelter", GlassSmelterScreenHandler::new);
    }

    /**
     * Both entity types use the same class_1311.field_17715 category. They differ only in the size
     * pair, 0.25 for the grenade and 0.1 for the bullet, and in the name string, which matches the
     * registry path.
     */
    private static void registerEntities() {
        GRENADE_ENTITY_TYPE = class_2378.method_10230(class_7923.field_41177, id("grenade"),
            class_1299.class_1300.<GrenadeEntity>method_5903(GrenadeEntity::new, class_1311.field_17715)
                .method_17687(0.25f, 0.25f)
                .method_5905("grenade"));
        BULLET_ENTITY_TYPE = class_2378.method_10230(class_7923.field_41177, id("bullet"),
            class_1299.class_1300.<BulletEntity>method_5903(BulletEntity::new, class_1311.field_17715)
                .method_17687(0.1f, 0.1f)
                .method_5905("bullet"));
        MUZZLE_FLASH_PARTICLE = class_2378.method_10230(class_7923.field_41180, id("muzzle_flash"), FabricParticleTypes.simple());
    }

    private static void registerItems() {
        // Each gun's Config value is read once, here, and passed to method_7895, so later changes
        // to the Config field do not reach the registered item. Both guns also pass 1 to
        // method_7889.
        REVOLVER_ITEM = registerItem("revolver", new RevolverItem(new class_1792.class_1793().method_7889(1).method_7895(Config.revolverDurability)));
        REVOLVER_CARBINE_ITEM = registerItem("revolver_carbine", new RevolverCarbineItem(new class_1792.class_1793().method_7889(1).method_7895(Config.carbineDurability)));
        // The remaining items are plain instances with default settings. PulverizerBlockEntity
        // produces the four dust items, and STEEL_ROUND is read by the dispenser binding in
        // onInitialize.
        STEEL_INGOT = registerItem("steel_ingot", new class_1792(new class_1792.class_1793()));
        STEEL_CASING = registerItem("steel_casing", new class_1792(new class_1792.class_1793()));
        STEEL_ROUND = registerItem("steel_round", new class_1792(new class_1792.class_1793()));
        SAND_DUST = registerItem("sand_dust", new class_1792(new class_1792.class_1793()));
        RAW_IRON_DUST = registerItem("raw_iron_dust", new class_1792(new class_1792.class_1793()));
        RAW_GOLD_DUST = registerItem("raw_gold_dust", new class_1792(new class_1792.class_1793()));
        RAW_COPPER_DUST = registerItem("raw_copper_dust", new class_1792(new class_1792.class_1793()));
        GRENADE_ITEM = registerItem("grenade", new GrenadeItem(new class_1792.class_1793()));
        GRENADE_THROWN_ITEM = registerItem("grenade_thrown", new class_1792(new class_1792.class_1793()));
    }

    /**
     * OxidationManager.register() runs before any chain is added. Each chain then passes four
     * items in a fixed order: the base item, then the EXPOSED, WEATHERED and OXIDIZED variants.
     */
    private static void registerOxidation() {
        OxidationManager.register();

        OxidationManager.registerOxidationChain(CopperItems.COPPER_SWORD, CopperItems.EXPOSED_COPPER_SWORD, CopperItems.WEATHERED_COPPER_SWORD, CopperItems.OXIDIZED_COPPER_SWORD);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_PICKAXE, CopperItems.EXPOSED_COPPER_PICKAXE, CopperItems.WEATHERED_COPPER_PICKAXE, CopperItems.OXIDIZED_COPPER_PICKAXE);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_AXE, CopperItems.EXPOSED_COPPER_AXE, CopperItems.WEATHERED_COPPER_AXE, CopperItems.OXIDIZED_COPPER_AXE);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_SHOVEL, CopperItems.EXPOSED_COPPER_SHOVEL, CopperItems.WEATHERED_COPPER_SHOVEL, CopperItems.OXIDIZED_COPPER_SHOVEL);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_HOE, CopperItems.EXPOSED_COPPER_HOE, CopperItems.WEATHERED_COPPER_HOE, CopperItems.OXIDIZED_COPPER_HOE);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_HELMET, CopperItems.EXPOSED_COPPER_HELMET, CopperItems.WEATHERED_COPPER_HELMET, CopperItems.OXIDIZED_COPPER_HELMET);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_CHESTPLATE, CopperItems.EXPOSED_COPPER_CHESTPLATE, CopperItems.WEATHERED_COPPER_CHESTPLATE, CopperItems.OXIDIZED_COPPER_CHESTPLATE);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_LEGGINGS, CopperItems.EXPOSED_COPPER_LEGGINGS, CopperItems.WEATHERED_COPPER_LEGGINGS, CopperItems.OXIDIZED_COPPER_LEGGINGS);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_BOOTS, CopperItems.EXPOSED_COPPER_BOOTS, CopperItems.WEATHERED_COPPER_BOOTS, CopperItems.OXIDIZED_COPPER_BOOTS);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_HORSE_ARMOR, CopperItems.EXPOSED_COPPER_HORSE_ARMOR, CopperItems.WEATHERED_COPPER_HORSE_ARMOR, CopperItems.OXIDIZED_COPPER_HORSE_ARMOR);
        OxidationManager.registerOxidationChain(CopperItems.COPPER_NUGGET, CopperItems.EXPOSED_COPPER_NUGGET, CopperItems.WEATHERED_COPPER_NUGGET, CopperItems.OXIDIZED_COPPER_NUGGET);
        // The ingot and brush chains start from existing class_1802 items rather than CopperItems
        // fields, so their base stage is an item this mod does not register.
        OxidationManager.registerOxidationChain(class_1802.field_27022, CopperItems.EXPOSED_COPPER_INGOT, CopperItems.WEATHERED_COPPER_INGOT, CopperItems.OXIDIZED_COPPER_INGOT);
        OxidationManager.registerOxidationChain(class_1802.field_42716, CopperItems.EXPOSED_COPPER_BRUSH, CopperItems.WEATHERED_COPPER_BRUSH, CopperItems.OXIDIZED_COPPER_BRUSH);

        OxidationManager.registerOxidationChain(SteelItems.STEEL_SWORD, SteelItems.EXPOSED_STEEL_SWORD, SteelItems.WEATHERED_STEEL_SWORD, SteelItems.OXIDIZED_STEEL_SWORD);
        OxidationManager.registerOxidationChain(SteelItems.STEEL_PICKAXE, SteelItems.EXPOSED_STEEL_PICKAXE, SteelItems.WEATHERED_STEEL_PICKAXE, SteelItems.OXIDIZED_STEEL_PICKAXE);
        OxidationManager.registerOxidationChain(SteelItems.STEEL_AXE, SteelItems.EXPOSED_STEEL_AXE, SteelItems.WEATHERED_STEEL_AXE, SteelItems.OXIDIZED_STEEL_AXE);
        OxidationManager.registerOxidationChain(SteelItems.STEEL_SHOVEL, SteelItems.EXPOSED_STEEL_SHOVEL, SteelItems.WEATHERED_STEEL_SHOVEL, SteelItems.OXIDIZED_STEEL_SHOVEL);
        OxidationManager.registerOxidationChain(SteelItems.STEEL_HOE, SteelItems.EXPOSED_STEEL_HOE, SteelItems.WEATHERED_STEEL_HOE, SteelItems.OXIDIZED_STEEL_HOE);
        OxidationManager.registerOxidationChain(SteelItems.STEEL_HELMET, SteelItems.EXPOSED_STEEL_HELMET, SteelItems.WEATHERED_STEEL_HELMET, SteelItems.OXIDIZED_STEEL_HELMET);
        OxidationManager.registerOxidationChain(SteelItems.STEEL_CHESTPLATE, SteelItems.EXPOSED_STEEL_CHESTPLATE, SteelItems.WEATHERED_STEEL_CHESTPLATE, SteelItems.OXIDIZED_STEEL_CHESTPLATE);
        OxidationManager.registerOxidationChain(SteelItems.STEEL_LEGGINGS, SteelItems.EXPOSED_STEEL_LEGGINGS, SteelItems.WEATHERED_STEEL_LEGGINGS, SteelItems.OXIDIZED_STEEL_LEGGINGS);
        OxidationManager.registerOxidationChain(SteelItems.STEEL_BOOTS, SteelItems.EXPOSED_STEEL_BOOTS, SteelItems.WEATHERED_STEEL_BOOTS, SteelItems.OXIDIZED_STEEL_BOOTS);
        OxidationManager.registerOxidationChain(SteelItems.STEEL_HORSE_ARMOR, SteelItems.EXPOSED_STEEL_HORSE_ARMOR, SteelItems.WEATHERED_STEEL_HORSE_ARMOR, SteelItems.OXIDIZED_STEEL_HORSE_ARMOR);
        // The steel ingot chain starts from this class's STEEL_INGOT, which is still null unless
        // registerItems has already run.
        OxidationManager.registerOxidationChain(STEEL_INGOT, SteelItems.EXPOSED_STEEL_INGOT, SteelItems.WEATHERED_STEEL_INGOT, SteelItems.OXIDIZED_STEEL_INGOT);

        // The four handlers are registered only after every chain above is in place.
        OxidationTickHandler.register();
        OxidationInteractionHandler.register();
        CopperBlockInteractionHandler.register();
        SteelBlockInteractionHandler.register();
    }

    /**
     * Both payload types are registered with their codecs before the receiver that handles one of
     * them. Client packets update per-player GunVisualState, and that state is cleared when the
     * player's connection drops.
     */
    private static void registerNetworking() {
        // GunRecoilS2CPacket is registered for server-to-client sending and GunVisualModeC2SPacket
        // for client-to-server, matching the playS2C and playC2S registries they go into.
        PayloadTypeRegistry.playS2C().register(GunRecoilS2CPacket.ID, GunRecoilS2CPacket.PACKET_CODEC);
        PayloadTypeRegistry.playC2S().register(GunVisualModeC2SPacket.ID, GunVisualModeC2SPacket.PACKET_CODEC);

        // Each received packet overwrites the flag stored for the sending player with the value
        // the packet carries.
        ServerPlayNetworking.registerGlobalReceiver(GunVisualModeC2SPacket.ID, (packet, context) ->
            GunVisualState.setFreshAnimationsPlayerActive(context.player(), packet.freshAnimationsPlayerActive()));

        // Clearing on disconnect keeps GunVisualState from holding entries for players who have
        // left.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> GunVisualState.clear(handler.field_14140));
    }

    /**
     * Each listener adds items to one tab: the four machines to the first; the guns, rounds,
     * casings and GRENADE_ITEM to the second; the ingot and dusts to the third. The copper and
     * steel tools and GRENADE_THROWN_ITEM are not added here.
     */
    private static void addToCreativeTabs() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(PULVERIZER_BLOCK);
            entries.method_45421(ALLOY_FORGE_BLOCK);
            entries.method_45421(TOOL_FOUNDRY_BLOCK);
            entries.method_45421(GLASS_SMELTER_BLOCK);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(REVOLVER_ITEM);
            entries.method_45421(REVOLVER_CARBINE_ITEM);
            entries.method_45421(STEEL_ROUND);
            entries.method_45421(STEEL_CASING);
            entries.method_45421(GRENADE_ITEM);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(STEEL_INGOT);
            entries.method_45421(SAND_DUST);
            entries.method_45421(RAW_IRON_DUST);
            entries.method_45421(RAW_GOLD_DUST);
            entries.method_45421(RAW_COPPER_DUST);
        });
    }
}
