// Stand-in for Minecraft's game client: loads the mod from its jar the way Forge does, and plays it.
package net.minecraft.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.IItemDecorator;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterItemDecorationsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Unlike the game client, this class builds all its state in the constructor by scanning the mod's
 * own classes and data files.
 */
public class Minecraft {
    public final Level level = new Level(true);
    public final Map<ResourceLocation, CustomRecipe> recipes = new LinkedHashMap<>();
    public final Map<ResourceLocation, CustomRecipe> clientRecipes = new LinkedHashMap<>();
    public final Map<Item, List<IItemDecorator>> decorators;
    private final PlayerRenderer playerRenderer = new PlayerRenderer();

    @SuppressWarnings("unchecked")
    public Minecraft() throws Exception {
        ClassLoader loader = Minecraft.class.getClassLoader();
        URI toml = loader.getResource("META-INF/mods.toml").toURI();
        if (toml.getScheme().equals("jar")) FileSystems.newFileSystem(toml, Map.of());
        Path root = Path.of(toml).getParent().getParent();
        String id = Files.readString(Path.of(toml)).split("modId=\"")[1].split("\"")[0];

        IEventBus modBus = new IEventBus();
        List<Path> files = Files.walk(root).sorted().toList();
        for (Path file : files) {
            String name = root.relativize(file).toString();
            if (!name.endsWith(".class")) continue;
            // Classes are loaded without running their static initializers. Only @Mod classes
            // matching the modId are constructed, and only subscribers that list Dist.CLIENT are
            // registered.
            Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(id)) {
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
            }
            var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(id) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }

        // Only these setup events are posted, each once, in this fixed order and all on the mod
        // bus.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        var layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        modBus.post(new EntityRenderersEvent.AddLayers(Map.of("default", playerRenderer), new EntityModelSet(layers.definitions)));
        var decorations = new RegisterItemDecorationsEvent();
        modBus.post(decorations);
        decorators = decorations.decorators;

        for (Path file : files) {
            String name = root.relativize(file).toString();
            if (!name.startsWith("data/" + id + "/recipes/")) continue;
            JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            // Recipe ids keep only the file name, so a file in a subfolder loses its folder,
            // unlike vanilla recipe loading.
            ResourceLocation recipeId = new ResourceLocation(id, name.substring(name.lastIndexOf('/') + 1).replace(".json", ""));
            recipes.put(recipeId, ForgeRegistries.RECIPE_SERIALIZERS.get(new ResourceLocation(json.get("type").getAsString())).m_6729_(recipeId, json));
        }

        // A joining player's client gets every recipe through its serializer.
        for (CustomRecipe recipe : recipes.values()) {
            // Each recipe is written to a buffer and read back through its serializer, so
            // clientRecipes hold what the client side would rebuild.
            var serializer = (RecipeSerializer<CustomRecipe>) recipe.m_7707_();
            var buf = new FriendlyByteBuf(Unpooled.buffer());
            serializer.m_6178_(buf, recipe);
            clientRecipes.put(recipe.id, serializer.m_8005_(recipe.id, buf));
        }
    }

    public static Item item(String name) { return ForgeRegistries.ITEMS.get(new ResourceLocation(name)); }

    public ItemStack craft(Map<ResourceLocation, CustomRecipe> recipes, ItemStack... items) {
        ItemStack[] grid = new ItemStack[9];
        Arrays.fill(grid, ItemStack.f_41583_);
        System.arraycopy(items, 0, grid, 0, items.length);
        return CraftingMenu.craft(recipes.values(), new CraftingContainer(grid), level);
    }

    public List<String> slot(ItemStack stack) {
        return ItemRenderer.renderDecorations(decorators.getOrDefault(stack.m_41720_(), List.of()), stack, 0, 0);
    }

    public static void tick(Level level, Player player, int ticks) {
        for (int i = 0; i < ticks; i++, level.time++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    public static List<String> lights(Level level) {
        List<String> lights = new ArrayList<>();
        level.blocks.forEach((pos, state) -> {
            if (state.m_60713_(Blocks.f_152480_)) lights.add("level " + state.m_61143_(LightBlock.f_153657_) + " at " + pos);
        });
        return lights;
    }

    public List<String> render(Player player) {
        MultiBufferSource buffers = new MultiBufferSource();
        playerRenderer.render(player, buffers);
        return buffers.drawn;
    }
}
