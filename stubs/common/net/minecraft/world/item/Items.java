// Stand-in for Minecraft's Items: the vanilla items the game client can name.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistry;

public class Items {
    public static final ForgeRegistry<Item> REGISTRY = new ForgeRegistry<>();
    public static final Item f_42000_ = new Item("torch");
    public static final Item f_42778_ = new Item("lantern");
    public static final Item f_42053_ = new Item("soul_torch");
    public static final Item f_42779_ = new Item("soul_lantern");
    public static final Item f_151065_ = new Item("candle");
    public static final Item f_42054_ = new Item("glowstone");

    static {
        // These helmets, the chestplate and the stick get no fields here, unlike Minecraft's
        // Items.
        for (String helmet : new String[] {"leather_helmet", "iron_helmet", "golden_helmet", "diamond_helmet"}) {
            new ArmorItem(helmet, EquipmentSlot.HEAD);
        }
        new ArmorItem("iron_chestplate", EquipmentSlot.CHEST);
        new Item("stick");
    }
}
