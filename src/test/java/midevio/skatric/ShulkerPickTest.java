/*
 * Checks the shulker-box pick feature through the example Host: ShulkerPickPayload requests travel
 * through the loopback registrar to the server handler, which edits the inventory both players
 * share, and pick runs the client mixin to learn whether vanilla pick block still runs. JUnit
 * builds a fresh instance per test, so each test gets a new inventory, client and server player,
 * aimed at a stone block at POS.
 */
package midevio.skatric;

import static example.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ShulkerPickTest {
    static final BlockItem STONE = new BlockItem("stone", new Block());
    static final Item TORCH = new Item("torch");
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final Inventory inventory = new Inventory();
    /**
     * Must be declared after inventory, which join needs.
     */
    final Minecraft client = join(inventory);

    static {
        load();
    }

    {
        client.level.setBlockAndUpdate(POS, new BlockState(STONE.getBlock()));
        client.hitResult = new BlockHitResult(POS, false);
    }

    Item item(int slot) {
        return inventory.getItem(slot).getItem();
    }

    /**
     * An emptied box index gives null, since EMPTY has no item.
     */
    Item boxed(int slot, int index) {
        return contents(inventory.getItem(slot)).get(index).getItem();
    }

    void send(int shulkerSlot, int itemSlot) {
        PacketDistributor.sendToServer(new ShulkerPickPayload(shulkerSlot, itemSlot));
    }

    @Test
    void serverMovesToSelectedThenFirstEmptyHotbarSlotThenDisplacesOrDrops() {
        // Selected slot 0 is empty, so the stone at box index 0 goes there.
        inventory.setItem(35, box(STONE, TORCH, STONE, STONE, STONE));
        send(35, 0);
        assertEquals(List.of(STONE, TORCH), List.of(item(0), boxed(35, 1)));
        assertNull(boxed(35, 0));
        // Slot 0 is now full, so this stone goes to empty slot 1, which becomes selected.
        send(35, 2);
        assertEquals(List.of(STONE, 1, new ClientboundSetCarriedItemPacket(1)),
                List.of(item(1), inventory.selected, PacketDistributor.integratedServerPlayer.connection.get(1)));
        // Leaves the hotbar full and slot 9 as the only free slot.
        for (int i = 2; i < 35; i++) if (i != 9) inventory.setItem(i, new ItemStack(TORCH));
        inventory.selected = 4;
        // The torch in selected slot 4 moves to slot 9 and the stone takes its place.
        send(35, 3);
        assertEquals(List.of(STONE, TORCH, 4), List.of(item(4), item(9), inventory.selected));
        ItemStack displaced = inventory.getItem(4);
        // With nothing free, the stack in slot 4 is dropped.
        send(35, 4);
        assertEquals(List.of(displaced), PacketDistributor.integratedServerPlayer.dropped);
    }

    @Test
    void serverIgnoresRequestsOutsideTheRules() {
        for (int slot : new int[] {9, 36, 40}) inventory.setItem(slot, box(TORCH, STONE));
        inventory.setItem(0, new ItemStack(TORCH));
        inventory.setItem(11, new ItemStack(SHULKER_BOX));
        // Refused in order: a negative slot, slots 36 and 40, a non-box, a box without contents,
        // index 27, and an empty index.
        for (int[] request : new int[][] {{-1, 0}, {36, 0}, {40, 0}, {0, 0}, {11, 0}, {9, 27}, {9, 2}}) send(request[0], request[1]);
        assertEquals(List.of(STONE, STONE, STONE), List.of(boxed(9, 1), boxed(36, 1), boxed(40, 1)));
        // Any accepted request would have filled empty slot 1 and selected it.
        assertEquals(0, inventory.selected);
    }

    @Test
    void clientLeavesOtherPicksToVanillaThenTakesFromHotbarBoxFirst() throws Exception {
        inventory.setItem(7, box(TORCH, STONE));
        inventory.setItem(9, box(STONE, TORCH));
        // Creative mode, an item already carried, a miss, air and entities without a boxed pick
        // result all leave the pick to vanilla.
        client.player.getAbilities().instabuild = true;
        assertTrue(pick(client));
        client.player.getAbilities().instabuild = false;
        inventory.setItem(35, new ItemStack(STONE));
        assertTrue(pick(client));
        inventory.setItem(35, ItemStack.EMPTY);
        for (HitResult target : List.of(new BlockHitResult(POS, true), new BlockHitResult(new BlockPos(0, 0, 0), false),
                new EntityHitResult(new Entity(null)), new EntityHitResult(new Entity(new ItemStack(new Item("bread")))))) {
            client.hitResult = target;
            assertTrue(pick(client));
        }
        assertNull(item(0));
        client.hitResult = new BlockHitResult(POS, false);
        assertFalse(pick(client));
        client.hitResult = new EntityHitResult(new Entity(new ItemStack(TORCH)));
        assertFalse(pick(client));
        // Both items came from the hotbar box in slot 7; slot 9's box is unchanged.
        assertEquals(List.of(STONE, TORCH, STONE, TORCH), List.of(item(0), item(1), boxed(9, 0), boxed(9, 1)));
    }
}
