/*
 * Hooks the client's pick-block action so that, outside creative mode, an item missing from the
 * inventory but stored in a carried shulker box is requested from the server instead. The targeted
 * block or entity gives the wanted stack. The inventory is checked first, then boxes are searched
 * hotbar-first. On a hit the box and inner slot are sent and vanilla picking is cancelled.
 */
package midevio.skatric.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import midevio.skatric.ShulkerPickPayload;
import midevio.skatric.MideVioPackets;
import midevio.skatric.ShulkerSearchResult;

@OnlyIn(Dist.CLIENT)
@Mixin(Minecraft.class)
public class PickBlockMixin {

    /**
     * Shadowed fields read Minecraft's current hit result, world and player.
     */
    @Shadow
    public HitResult hitResult;
    @Shadow
    public ClientLevel level;
    @Shadow
    public LocalPlayer player;

    /**
     * Runs before vanilla pickBlock; every early return leaves vanilla behaviour unchanged.
     */
    @Inject(method = "pickBlock", at = @At("HEAD"), cancellable = true)
    private void mideVio$onPickBlock(CallbackInfo ci) {
        // Nothing can be picked without a loaded world and player.
        if (player == null || level == null) return;

        // Creative mode is left to vanilla
        if (player.getAbilities().instabuild) return;
        if (hitResult == null || hitResult.getType() == HitResult.Type.MISS) return;

        ItemStack pickTarget;

        if (hitResult.getType() == HitResult.Type.BLOCK) {
            BlockPos pos = ((BlockHitResult) hitResult).getBlockPos();
            BlockState state = level.getBlockState(pos);
            if (state.isAir()) return;
            // The clone stack is the item vanilla would give when picking this block.
            pickTarget = state.getBlock().getCloneItemStack(level, pos, state);
        } else if (hitResult.getType() == HitResult.Type.ENTITY) {
            Entity entity = ((EntityHitResult) hitResult).getEntity();
            ItemStack pickResult = entity.getPickResult();
            // A null pick result is treated as empty, so the check below ends the injection.
            pickTarget = pickResult != null ? pickResult : ItemStack.EMPTY;
        } else {
            return;
        }

        if (pickTarget.isEmpty()) return;

        // If the player already has the item anywhere in main inventory, let vanilla handle
        if (isInInventory(player, pickTarget)) return;

        // Search inside shulkers — hotbar first, then main inventory
        ShulkerSearchResult result = findInShulkers(player, pickTarget);
        if (result == null) return;

        // Only the two indices are sent; the server reads the box itself and repeats the checks.
        PacketDistributor.sendToServer(new ShulkerPickPayload(result.shulkerSlot(), result.itemSlot()));
        // Cancelling keeps vanilla from also handling the pick.
        ci.cancel();
    }

    /**
     * isSameItem compares item type only, so a stack with different components still counts as
     * present. Slots 0-35 are the hotbar and main inventory.
     */
    private static boolean isInInventory(LocalPlayer player, ItemStack target) {
        for (int i = 0; i < 36; i++) {
            ItemStack slot = player.getInventory().getItem(i);
            if (!slot.isEmpty() && ItemStack.isSameItem(slot, target)) return true;
        }
        return false;
    }

    /**
     * Returns the first match while scanning slots 0-8 and then 9-35, or null. Example: if boxes
     * in slots 12 and 3 both hold the item, slot 3 is returned.
     */
    private static ShulkerSearchResult findInShulkers(LocalPlayer player, ItemStack target) {
        // Pass 0: hotbar (slots 0-8). Pass 1: main inventory (slots 9-35)
        for (int pass = 0; pass < 2; pass++) {
            int start = pass == 0 ? 0 : 9;
            int end = pass == 0 ? 9 : 36;

            for (int slot = start; slot < end; slot++) {
                ItemStack stack = player.getInventory().getItem(slot);
                if (!MideVioPackets.isShulkerBox(stack)) continue;

                int itemSlot = findItemInShulker(stack, target);
                if (itemSlot != -1) return new ShulkerSearchResult(slot, itemSlot);
            }
        }
        return null;
    }

    /**
     * Returns the index 0-26 of the first stack of the same item in the box's stored contents, or
     * -1 when the box has no container component or no match.
     */
    private static int findItemInShulker(ItemStack shulker, ItemStack target) {
        ItemContainerContents contents = shulker.get(DataComponents.CONTAINER);
        if (contents == null) return -1;

        NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
        contents.copyInto(items);

        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty() && ItemStack.isSameItem(items.get(i), target)) {
                return i;
            }
        }
        return -1;
    }
}
