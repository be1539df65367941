// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final NonNullList<ItemStack> slots = NonNullList.withSize(41, ItemStack.EMPTY);
    public int selected;

    public ItemStack getItem(int slot) { return slots.get(slot); }
    public void setItem(int slot, ItemStack stack) { slots.set(slot, stack); }
}
