// Stand-in for Minecraft's LivingEntity: a position, an id and the worn items.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final UUID uuid = UUID.randomUUID();
    public final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    public double x, y, z;

    public LivingEntity(Level level, double x, double y, double z) {
        super(level);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID m_20148_() { return uuid; }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146907_() { return (int) Math.floor(z); }
    /**
     * Eye height is fixed at 1.62 above y, unlike Minecraft, where it depends on entity type and
     * pose.
     */
    public double m_20188_() { return y + 1.62; }
    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.f_41583_); }
}
