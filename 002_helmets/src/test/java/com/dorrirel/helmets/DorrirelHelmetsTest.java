/*
 * Runs the helmet mod inside the stubbed game: one Minecraft, built before all tests, holds the
 * recipe maps, item decorators and a level, and it crafts, ticks, lists lights and draws. Tests
 * cover crafting and uncrafting lit helmets, the light that follows the wearer, the slot icon, the
 * drawing on the head, client recipes, rejected grids and the candle's flicker.
 */
package com.dorrirel.helmets;

import static com.dorrirel.helmets.recipe.DorrirelRecipe.hasLightTag;
import static com.dorrirel.helmets.recipe.DorrirelRecipe.isHelmet;
import static org.junit.jupiter.api.Assertions.*;

import com.dorrirel.helmets.light.LightType;

import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.stream.LongStream;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DorrirelHelmetsTest {
    /**
     * Built once in load and shared by every test, so tests that set blocks make their own Level
     * instead.
     */
    static Minecraft mc;

    @BeforeAll
    static void load() throws Exception {
        mc = new Minecraft();
    }

    static ItemStack stack(String name) {
        return new ItemStack(Minecraft.item(name));
    }

    static ItemStack lit(String light) {
        // Crafts a two-item grid, iron helmet first and the named light second, with mc.recipes.
        return mc.craft(mc.recipes, stack("iron_helmet"), stack(light));
    }

    static Player wearer(Level level, ItemStack helmet) {
        // Stands at 0.5, 64, 0.5, so the tests expect the light at (0, 65, 0), one block above the
        // feet.
        Player player = new Player(level, 0.5, 64, 0.5);
        player.items.put(EquipmentSlot.HEAD, helmet);
        return player;
    }

    static String kinds(Map<?, ?> recipes) {
        // Gives the simple class names of the values in iteration order, e.g. "[DorrirelRecipe,
        // Reverse]", so the asserts pin both the kinds and their order.
        return recipes.values().stream().map(recipe -> recipe.getClass().getSimpleName()).toList().toString();
    }

    @Test
    void modLoads() {
        assertEquals("[DorrirelRecipe, Reverse]", kinds(mc.recipes));
        assertTrue(mc.decorators.containsKey(Minecraft.item("iron_helmet")));
        assertFalse(mc.decorators.containsKey(Minecraft.item("iron_chestplate")));
    }

    @Test
    void helmetWithLightSourceCraftsLitHelmet() {
        for (LightType type : LightType.values()) {
            ItemStack helmet = lit(type.id);
            assertTrue(isHelmet(helmet));
            // Each type's id names both the light item it is crafted with and the value stored
            // under dorrirel:light_type.
            assertEquals(type.id, helmet.m_41784_().m_128461_("dorrirel:light_type"));
        }
    }

    @Test
    void litHelmetAloneCraftsBareHelmet() {
        ItemStack bare = mc.craft(mc.recipes, lit("torch"));
        assertTrue(isHelmet(bare) && !hasLightTag(bare));
    }

    @Test
    void lightFollowsWearer() {
        Level level = new Level(true);
        Player player = wearer(level, lit("torch"));
        Minecraft.tick(level, player, 1);
        assertEquals(List.of("level 14 at " + new BlockPos(0, 65, 0)), Minecraft.lights(level));
        // x goes from 0.5 to 1.5, so the light must move to (1, 65, 0) and the list must hold only
        // that one position.
        player.x++;
        Minecraft.tick(level, player, 1);
        assertEquals(List.of("level 14 at " + new BlockPos(1, 65, 0)), Minecraft.lights(level));
        player.items.clear();
        Minecraft.tick(level, player, 1);
        assertEquals(List.of(), Minecraft.lights(level));
    }

    @Test
    void lightNeverReplacesABlockNorShowsOnAServer() {
        Level level = new Level(true);
        // Stone is placed first where the light would go, and after the tick it must still be
        // stone.
        level.m_7731_(new BlockPos(0, 65, 0), Blocks.STONE.m_49966_(), 3);
        Minecraft.tick(level, wearer(level, lit("torch")), 1);
        assertTrue(level.m_8055_(new BlockPos(0, 65, 0)).m_60713_(Blocks.STONE));
        // A Level built with false counts as the server, and ticking there must set no block at
        // all.
        Level server = new Level(false);
        Minecraft.tick(server, wearer(server, lit("torch")), 1);
        assertTrue(server.blocks.isEmpty());
    }

    @Test
    void slotShowsIconOfLitHelmetOnly() {
        // The torch helmet's icon is drawn at 8,8 in size 8x8, a bare helmet draws nothing, and
        // the icon texture must be on the classpath.
        assertEquals(List.of("dorrirel:textures/item/helmet_torch.png at 8,8 size 8x8"), mc.slot(lit("torch")));
        assertEquals(List.of(), mc.slot(stack("iron_helmet")));
        assertNotNull(getClass().getResource("/assets/dorrirel/textures/item/helmet_torch.png"));
    }

    @Test
    void lightIsDrawnOnHead() {
        Player player = wearer(mc.level, lit("torch"));
        // Splitting at " from" drops the cube's offset, so only the render type, texture and cube
        // size are compared: a 2x10x2 torch, then a 4x4x4 glowstone.
        assertEquals("[entity_cutout_no_cull minecraft:textures/block/torch.png cube 2.0x10.0x2.0", mc.render(player).toString().split(" from")[0]);
        player.items.put(EquipmentSlot.HEAD, lit("glowstone"));
        assertEquals("[entity_cutout_no_cull minecraft:textures/block/glowstone.png cube 4.0x4.0x4.0", mc.render(player).toString().split(" from")[0]);
        player.items.put(EquipmentSlot.HEAD, stack("iron_helmet"));
        assertEquals(List.of(), mc.render(player));
    }

    @Test
    void recipesReachClientAsTheirOwnKind() {
        assertEquals("[DorrirelRecipe, Reverse]", kinds(mc.clientRecipes));
        ItemStack bare = mc.craft(mc.clientRecipes, lit("torch"));
        assertTrue(isHelmet(bare) && !hasLightTag(bare));
    }

    @Test
    void wrongGridsMatchNothing() {
        for (String grid : List.of("iron_helmet torch lantern", "iron_helmet golden_helmet torch", "iron_helmet stick", "iron_chestplate torch")) {
            // The grids hold two lights, two helmets, a helmet with a non-light item, or a light
            // with a chestplate; each result must pass m_41619_, and the grid text names the case
            // that fails.
            assertTrue(mc.craft(mc.recipes, Stream.of(grid.split(" ")).map(DorrirelHelmetsTest::stack).toArray(ItemStack[]::new)).m_41619_(), grid);
        }
        // A lit helmet takes no second light, and is not uncrafted beside another item.
        assertTrue(mc.craft(mc.recipes, lit("torch"), stack("candle")).m_41619_());
    }

    @Test
    void candleFlickersWithinTenToFifteenOthersStayFixed() {
        // Samples the candle at ticks 0 to 999: every level must lie in 10 to 15 and at least two
        // must differ, so a constant level fails; each other type must give its base level at tick
        // 999.
        IntSummaryStatistics levels = LongStream.range(0, 1000).mapToInt(LightType.CANDLE::getLightLevel).summaryStatistics();
        assertTrue(levels.getMin() >= 10 && levels.getMax() <= 15 && levels.getMin() < levels.getMax(), levels::toString);
        for (LightType type : LightType.values()) {
            if (type != LightType.CANDLE) assertEquals(type.baseLightLevel, type.getLightLevel(999));
        }
    }
}
