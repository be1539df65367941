// Stand-in for Minecraft's ItemContainerContents.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public record ItemContainerContents(List<ItemStack> items) {
    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }

    public void copyInto(NonNullList<ItemStack> list) {
        for (int i = 0; i < list.size(); i++) list.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
    }
}
