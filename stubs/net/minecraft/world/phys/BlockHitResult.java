// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos pos, boolean miss) implements HitResult {
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
    public BlockPos getBlockPos() { return pos; }
}
