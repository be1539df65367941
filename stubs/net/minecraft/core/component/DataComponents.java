// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.world.item.component.ItemContainerContents;

public class DataComponents {
    public static final class Type<T> {}

    public static final Type<ItemContainerContents> CONTAINER = new Type<>();
}
