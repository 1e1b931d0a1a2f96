// Stand-in for Minecraft's Entity (1.19.2): its level is the field f_19853_.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    public Level f_19853_;

    public Entity(Level level) { f_19853_ = level; }
}
