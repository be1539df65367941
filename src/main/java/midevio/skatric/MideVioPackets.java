/*
 * Registers the client-to-server shulker pick payload and performs the pick on the server. The
 * handler moves to the main thread, checks both indices again, removes the chosen stack from the
 * box's stored contents, and places it in the hotbar while selecting that slot. The box test is
 * shared with the client mixin so both sides agree on what a shulker box is.
 */
package midevio.skatric;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = MideVio.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class MideVioPackets {

    @SubscribeEvent
    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(MideVio.MOD_ID);
        registrar.playToServer(
                ShulkerPickPayload.TYPE,
                ShulkerPickPayload.STREAM_CODEC,
                MideVioPackets::handlePayload
        );
    }

    private static void handlePayload(ShulkerPickPayload payload, IPayloadContext context) {
        // Handlers may be called off the main thread, so inventory work is queued onto it, and
        // senders that are not server players are ignored.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) return;
            handleShulkerPick(player, payload.shulkerSlot(), payload.itemSlot());
        });
    }

    private static void handleShulkerPick(ServerPlayer player, int shulkerSlot, int itemSlot) {
        try {
            Inventory inv = player.getInventory();
            // Indices come from the client, so both are checked here; 0-35 covers the hotbar and
            // main inventory, which leaves out armor and offhand.
            if (shulkerSlot < 0 || shulkerSlot > 35) return;

            ItemStack shulkerStack = inv.getItem(shulkerSlot);
            if (!isShulkerBox(shulkerStack)) return;

            ItemContainerContents contents = shulkerStack.get(DataComponents.CONTAINER);
            if (contents == null) return;

            // A shulker box holds 27 slots; copyInto fills this list, and positions the box does
            // not use stay empty.
            NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
            contents.copyInto(items);

            if (itemSlot < 0 || itemSlot >= items.size()) return;

            ItemStack toExtract = items.get(itemSlot);
            if (toExtract.isEmpty()) return;

            // The copy is taken before the slot is cleared, then the box's container component is
            // replaced with the reduced list.
            ItemStack extracted = toExtract.copy();
            items.set(itemSlot, ItemStack.EMPTY);
            shulkerStack.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));

            inv.setItem(shulkerSlot, shulkerStack);

            // The selected slot is used if it is empty, otherwise the first empty hotbar slot;
            // with a full hotbar the selected slot is overwritten. Example: selected slot 2 holds
            // torches and slot 5 is empty, so the item lands in slot 5 and nothing is displaced.
            int targetSlot = inv.selected;
            if (!inv.getItem(targetSlot).isEmpty()) {
                targetSlot = -1;
                for (int i = 0; i < 9; i++) {
                    if (inv.getItem(i).isEmpty()) { targetSlot = i; break; }
                }
                if (targetSlot == -1) targetSlot = inv.selected;
            }

            ItemStack displaced = inv.getItem(targetSlot);
            inv.setItem(targetSlot, extracted);
            inv.selected = targetSlot;
            // Selection changed only on the server, so the client is told the new held slot.
            player.connection.send(new ClientboundSetCarriedItemPacket(targetSlot));

            if (!displaced.isEmpty()) {
                boolean placed = false;
                for (int i = 9; i < 36; i++) {
                    if (inv.getItem(i).isEmpty()) {
                        inv.setItem(i, displaced);
                        placed = true;
                        break;
                    }
                }
                // With no empty slot among 9-35, the displaced stack is dropped into the world.
                if (!placed) player.drop(displaced, false);
            }

            // Resyncs the whole inventory menu so the client sees the box and hotbar changes.
            player.inventoryMenu.sendAllDataToRemote();

        } catch (Exception e) {
            MideVio.LOGGER.warn("MideVio pick failed for {}: {}",
                    player.getScoreboardName(), e.getMessage());
        }
    }

    public static boolean isShulkerBox(ItemStack stack) {
        return !stack.isEmpty()
                && stack.getItem() instanceof BlockItem bi
                && bi.getBlock() instanceof ShulkerBoxBlock;
    }
}
