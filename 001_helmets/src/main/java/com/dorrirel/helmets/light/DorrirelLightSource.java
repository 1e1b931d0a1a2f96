package com.dorrirel.helmets.light;

import static com.dorrirel.helmets.DorrirelHelmets.MODID;

import com.dorrirel.helmets.recipe.DorrirelRecipe;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps a light block at the eye position of each client-side player
 * wearing a helmet with a Dorrirel Light tag, re-applying it every tick.
 *
 * Each tick, for every client-side player:
 *  1. Remove the previous-tick light block (if the player has moved).
 *  2. Check the helmet slot; if it has a valid Dorrirel Light tag,
 *     place a light block (Blocks.f_152480_) with its f_153657_ level set
 *     to the light type's current level at the player's eye position.
 */
@Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE,
                        value = Dist.CLIENT)
public class DorrirelLightSource {

    // uuid → last block position where we placed light, so we can clean up
    private static final Map<UUID, BlockPos> lastLightPos = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in two phases; handling only the end phase avoids doing the work
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        // Only the level flagged here as client-side is touched. This class never puts the light
        // block into any other level.
        if (!event.player.f_19853_.f_46443_) return;

        Player player = event.player;
        var level = player.f_19853_;
        UUID uuid = player.m_20148_();

        // Flooring keeps negative heights correct where an int cast would not: eye y -0.5 maps to
        // block -1, while a cast gives 0.
        BlockPos eyePos = new BlockPos(
            player.m_146903_(),
            (int) Math.floor(player.m_20188_()),
            player.m_146907_()
        );

        // ── Step 1: remove stale light block if player moved ──────────────
        if (lastLightPos.containsKey(uuid)) {
            BlockPos prev = lastLightPos.get(uuid);
            // The old block is removed only while it is still our light block. The entry is
            // dropped either way, so a replacing block is never checked again.
            if (!prev.equals(eyePos)) {
                BlockState prevState = level.m_8055_(prev);
                if (prevState.m_60713_(Blocks.f_152480_)) {
                    level.m_7471_(prev, false);
                }
                // If a real block replaced our light, leave it untouched
                lastLightPos.remove(uuid);
            }
        }

        // ── Step 2: check helmet ──────────────────────────────────────────
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);

        // Covers a helmet removed or untagged while the player stands still. Step 1 did not fire
        // then, so the old light is cleared here.
        if (helmet.m_41619_() || !DorrirelRecipe.hasLightTag(helmet)) {
            // No valid helmet — clean up if we had light
            if (lastLightPos.containsKey(uuid)) {
                BlockPos prev = lastLightPos.get(uuid);
                BlockState prevState = level.m_8055_(prev);
                if (prevState.m_60713_(Blocks.f_152480_)) level.m_7471_(prev, false);
                lastLightPos.remove(uuid);
            }
            return;
        }

        String lightId = helmet.m_41784_().m_128461_("dorrirel:light_type");
        LightType type = LightType.fromId(lightId);
        if (type == null) return;

        long gameTick = level.m_46467_();
        // The level is derived from game time, so a type's brightness can change from tick to
        // tick.
        int luminance = type.getLightLevel(gameTick);

        if (luminance <= 0) return; // no light at this moment

        // ── Step 3: place / refresh light block at eye position ───────────
        BlockState eyeState = level.m_8055_(eyePos);

        // Only place if the eye-level block is air or is already our light
        if (eyeState.m_60795_() || eyeState.m_60713_(Blocks.f_152480_)) {
            // Non-air blocks other than our light are never replaced, and no position is recorded
            // for them.
            level.m_7731_(eyePos, Blocks.f_152480_.m_49966_()
                .m_61124_(LightBlock.f_153657_, luminance), 2);

            // A position is recorded only after placing, so cleanup only targets positions this
            // class filled.
            lastLightPos.put(uuid, eyePos);
        }
    }
}
