// Stand-in for Minecraft's CompoundTag: string values only.
package net.minecraft.nbt;

import java.util.TreeMap;

public class CompoundTag {
    private final TreeMap<String, String> tags = new TreeMap<>();

    public String m_128461_(String key) { return tags.getOrDefault(key, ""); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128473_(String key) { tags.remove(key); }
    public CompoundTag m_6426_() { CompoundTag copy = new CompoundTag(); copy.tags.putAll(tags); return copy; }
    public String toString() { return tags.toString(); }
}
