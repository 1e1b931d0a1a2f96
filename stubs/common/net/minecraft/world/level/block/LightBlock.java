// Stand-in for Minecraft's LightBlock; its level property is known by its name.
package net.minecraft.world.level.block;

public class LightBlock extends Block {
    public static final String f_153657_ = "level";
}
