/*
 * On the client, places a light block state at the eye-height block of each player who wears a
 * tagged helmet, and moves it as the player moves. lastLightPos remembers where a block was last
 * placed for each player UUID. That position is cleared once the player leaves it or takes the
 * helmet off, and the block there is removed only if it is still of the f_152480_ type. The block
 * is set again on every tick the player stays put, which lets the candle's changing level show up.
 */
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class DorrirelLightSource {

    /**
     * Holds an entry only after a placement succeeds. The removal branches below delete it again,
     * so each player has at most one remembered position.
     */
    private static final Map<UUID, BlockPos> lastLightPos = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Handling only the END phase makes this run once per player per tick instead of twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (!event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        Level level = player.m_9236_();
        UUID uuid = player.m_20148_();

        // X and Z come from the player and Y is the floored eye height. For example, feet at Y
        // 63.0 and eyes at 64.62 give block row 64.
        BlockPos currentPos = new BlockPos(
                player.m_146903_(),
            (int)Math.floor(player.m_20188_()),
                player.m_146907_()
        );

        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);

        // Handles movement first: the old block is cleared only if it is still the placed block
        // type, so a block that has since replaced it is left alone.
        if (lastLightPos.containsKey(uuid)) {
            BlockPos oldPos = lastLightPos.get(uuid);
            if (!oldPos.equals(currentPos)) {
                BlockState oldState = level.m_8055_(oldPos);
                if (oldState.m_60713_(Blocks.f_152480_)) {
                    level.m_7471_(oldPos, false);
                }
                lastLightPos.remove(uuid);
            }
        }

        // Taking the helmet off, or wearing an untagged one, clears the light even when the player
        // has not moved.
        if (helmet.m_41619_() || !DorrirelRecipe.hasLightTag(helmet)) {
            if (lastLightPos.containsKey(uuid)) {
                BlockPos oldPos = lastLightPos.get(uuid);
                BlockState oldState = level.m_8055_(oldPos);
                if (oldState.m_60713_(Blocks.f_152480_)) {
                    level.m_7471_(oldPos, false);
                }
                lastLightPos.remove(uuid);
            }
            return;
        }

        String lightId = helmet.m_41784_().m_128461_("dorrirel:light_type");
        LightType lightType = LightType.fromId(lightId);
        if (lightType == null) return;

        long gameTick = level.m_46467_();
        int luminance = lightType.getLightLevel(gameTick);
        // None of the six shown types return zero or less. Candle levels stay between 10 and 15.
        if (luminance <= 0) return;

        BlockState currentState = level.m_8055_(currentPos);
        // Only air or an existing light block is replaced, so solid blocks are never overwritten.
        // If the spot is blocked, nothing is recorded and nothing needs clearing later.
        if (currentState.m_60795_() || currentState.m_60713_(Blocks.f_152480_)) {
            BlockState lightState = Blocks.f_152480_.m_49966_()
                    .m_61124_(LightBlock.f_153657_, luminance);
            level.m_7731_(currentPos, lightState, 2);
            lastLightPos.put(uuid, currentPos);
        }
    }
}
