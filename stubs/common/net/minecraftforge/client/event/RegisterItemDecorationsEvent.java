// Stand-in for Forge's RegisterItemDecorationsEvent.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraftforge.client.IItemDecorator;

public class RegisterItemDecorationsEvent {
    public final Map<Item, List<IItemDecorator>> decorators = new HashMap<>();

    public void register(Item item, IItemDecorator decorator) {
        decorators.computeIfAbsent(item, i -> new ArrayList<>()).add(decorator);
    }
}
