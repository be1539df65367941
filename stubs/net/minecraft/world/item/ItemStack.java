// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponents;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final Map<DataComponents.Type<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.item == b.item; }
    /**
     * Only a null item is empty; Minecraft also counts air and zero count.
     */
    public boolean isEmpty() { return item == null; }
    public Item getItem() { return item; }
    public <T> T get(DataComponents.Type<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponents.Type<T> type, T value) { components.put(type, value); }
    public String toString() { return isEmpty() ? "-" : item.toString(); }
    public ItemStack copy() { ItemStack copy = new ItemStack(item); copy.components.putAll(components); return copy; }
}
