// Stand-in for Forge's ForgeRegistry: entries by name, iterated in the order they came.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> extends LinkedHashMap<ResourceLocation, V> implements Iterable<V> {
    public Iterator<V> iterator() { return values().iterator(); }
}
