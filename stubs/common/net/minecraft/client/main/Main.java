// Stand-in for Minecraft's client entry point: plays the items named on the command line.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class Main {
    /**
     * Unlike Minecraft's Main, which starts the game client, this crafts the items named in args,
     * then wears, moves, draws and uncrafts the result, printing each step.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft();
        mc.clientRecipes.forEach((id, recipe) -> System.out.println("Client got " + id + ": " + recipe.getClass().getSimpleName()));
        ItemStack[] grid = new ItemStack[args.length];
        for (int i = 0; i < args.length; i++) {
            if (Minecraft.item(args[i]) == null) {
                System.out.println("Unknown item: " + args[i]);
                return;
            }
            grid[i] = new ItemStack(Minecraft.item(args[i]));
        }
        ItemStack helmet = mc.craft(mc.recipes, grid);
        System.out.println(helmet.m_41619_() ? "No recipe matches " + String.join(" + ", args) : "Crafted: " + helmet);
        if (!(helmet.m_41720_() instanceof ArmorItem armor && armor.m_40402_() == EquipmentSlot.HEAD)) return;
        System.out.println("Slot icon: " + mc.slot(helmet));
        Player player = new Player(mc.level, 0.5, 64, 0.5);
        player.items.put(EquipmentSlot.HEAD, helmet);
        Minecraft.tick(mc.level, player, 3);
        System.out.println("Worn, lights: " + Minecraft.lights(mc.level));
        player.x++;
        Minecraft.tick(mc.level, player, 3);
        System.out.println("A block east, lights: " + Minecraft.lights(mc.level));
        System.out.println("Player drawn: " + mc.render(player));
        player.items.clear();
        Minecraft.tick(mc.level, player, 1);
        System.out.println("Taken off, lights: " + Minecraft.lights(mc.level));
        System.out.println("Crafted alone: " + mc.craft(mc.recipes, helmet));
    }
}
