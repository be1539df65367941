// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(null)); }
    /**
     * Stores only; no neighbour updates.
     */
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
}
