// Stand-in for Minecraft's Item: registers itself under its name.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
        Items.REGISTRY.put(new ResourceLocation(name), this);
    }

    public String toString() { return name; }
}
