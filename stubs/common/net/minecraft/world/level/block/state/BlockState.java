// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block, Map<String, Comparable<?>> values) {
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_60795_() { return block == Blocks.AIR; }
    public BlockState m_61124_(String property, Comparable<?> value) {
        Map<String, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }
    /**
     * Gives null for an absent property, where Minecraft throws.
     */
    public Comparable<?> m_61143_(String property) { return values.get(property); }
}
