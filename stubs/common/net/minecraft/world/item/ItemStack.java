// Stand-in for Minecraft's ItemStack: an item and its tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }
    /**
     * A stack is empty only when its item is null, whereas Minecraft also treats air and zero
     * counts as empty.
     */
    public boolean m_41619_() { return item == null; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }
    public String toString() { return item + (tag == null ? "" : " " + tag); }
}
