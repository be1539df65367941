// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public Item item;

    public ItemStack getCloneItemStack(Object level, BlockPos pos, BlockState state) { return new ItemStack(item); }
}
