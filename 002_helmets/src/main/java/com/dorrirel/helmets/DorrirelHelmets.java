/*
 * Sets up the mod's registrations and client hooks. The constructor registers one recipe
 * serializer, "helmet_light", through a deferred register tied to the mod event bus, and adds
 * setup listeners that only log. The client-only ClientEvents class registers six armor layer
 * definitions and adds a DorrirelArmorLayer to every player renderer. It also attaches
 * DorrirelItemDecorator to every head ArmorItem. DorrirelRecipe.m_7707_ reads
 * DORRIREL_RECIPE_SERIALIZER.get(), so that entry must be registered before recipes are loaded.
 */
package com.dorrirel.helmets;

import com.mojang.logging.LogUtils;
import com.dorrirel.helmets.client.DorrirelArmorLayer;
import com.dorrirel.helmets.client.DorrirelItemDecorator;
import com.dorrirel.helmets.recipe.DorrirelRecipe;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterItemDecorationsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(DorrirelHelmets.MODID)
public class DorrirelHelmets {
    /**
     * This is the namespace for the deferred register, the event subscribers and the decorator's
     * texture paths. The NBT key "dorrirel:light_type" uses the same text, but written out as a
     * literal, so changing MODID does not change that key.
     */
    public static final String MODID = "dorrirel";
    private static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);

    /**
     * A single serializer serves both DorrirelRecipe and its Reverse subclass. The recipe JSON's
     * "reverse" flag picks which one is built.
     */
    public static final RegistryObject<RecipeSerializer<?>> DORRIREL_RECIPE_SERIALIZER =
            RECIPE_SERIALIZERS.register("helmet_light", DorrirelRecipe.Serializer::new);

    public DorrirelHelmets(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        // The serializer entry is only registered if the register is bound to the mod bus here.
        // Without it, DORRIREL_RECIPE_SERIALIZER would hold no value when recipes ask for it.
        RECIPE_SERIALIZERS.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Dorrirel Helmets initialized");
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Dorrirel Helmets common setup");
    }

    private void clientSetup(FMLClientSetupEvent event) {
        LOGGER.info("Dorrirel Helmets client setup");
    }

    /**
     * Runs on the mod bus and only on the client, so the rendering classes it touches are never
     * loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // The two torch variants share one torch geometry and the two lantern variants share
            // one lantern geometry, but each still gets its own layer location.
            event.registerLayerDefinition(DorrirelArmorLayer.LAYER_TORCH, DorrirelArmorLayer::createTorchLayer);
            event.registerLayerDefinition(DorrirelArmorLayer.LAYER_SOUL_TORCH, DorrirelArmorLayer::createTorchLayer);
            event.registerLayerDefinition(DorrirelArmorLayer.LAYER_LANTERN, DorrirelArmorLayer::createLanternLayer);
            event.registerLayerDefinition(DorrirelArmorLayer.LAYER_SOUL_LANTERN, DorrirelArmorLayer::createLanternLayer);
            event.registerLayerDefinition(DorrirelArmorLayer.LAYER_CANDLE, DorrirelArmorLayer::createCandleLayer);
            event.registerLayerDefinition(DorrirelArmorLayer.LAYER_GLOWSTONE, DorrirelArmorLayer::createGlowstoneLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.AddLayers event) {
            // Only renderers that are PlayerRenderer instances get the layer, one per skin variant
            // the event reports.
            for (String skin : event.getSkins()) {
                if (event.getSkin(skin) instanceof PlayerRenderer playerRenderer) {
                    playerRenderer.m_115326_(new DorrirelArmorLayer<>(playerRenderer, event.getEntityModels()));
                }
            }
        }

        @SubscribeEvent
        public static void registerItemDecorations(RegisterItemDecorationsEvent event) {
            // Uses the same head-slot ArmorItem test as DorrirelRecipe.isHelmet, so any item that
            // can take the light tag also shows the overlay. The test covers every registered
            // item, including helmets from other mods.
            for (Item item : ForgeRegistries.ITEMS) {
                if (item instanceof ArmorItem armor && armor.m_40402_() == EquipmentSlot.HEAD) {
                    event.register(item, DorrirelItemDecorator.INSTANCE);
                }
            }
        }
    }
}
