// Example standing in for the game: it loads the mod, applies its mixin, and main() picks a block once.
package example;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.stream.*;
import midevio.skatric.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Host {
    private static String clientMixin;

    public static void load() {
        new MideVio();
        IEventBus modBus = BusBuilder.builder().build();
        modBus.register(MideVioPackets.class);
        modBus.post(new RegisterPayloadHandlersEvent());
        JsonObject config = new Gson().fromJson(new InputStreamReader(Host.class.getResourceAsStream("/midevio.mixins.json")), JsonObject.class);
        clientMixin = config.get("package").getAsString() + "." + config.getAsJsonArray("client").get(0).getAsString();
    }

    // A client in a level, joined to the integrated server; both players share the inventory.
    public static Minecraft join(Inventory inventory) {
        Minecraft client = new Minecraft();
        client.player = new LocalPlayer(inventory);
        client.level = new ClientLevel();
        // In the game, client and server players hold separate inventories kept in sync by
        // packets.
        PacketDistributor.integratedServerPlayer = new ServerPlayer(inventory);
        return client;
    }

    // Runs the client mixin's injection at the head of pickBlock; true when vanilla pick block still runs.
    public static boolean pick(Minecraft client) throws Exception {
        Class<?> mixin = Class.forName(clientMixin);
        Object instance = mixin.getConstructor().newInstance();
        // Unlike the Mixin framework, which weaves the handler into Minecraft itself, this copies
        // the mixin's public fields from the client by name and calls each @Inject method with a
        // fresh cancellable CallbackInfo.
        for (var field : mixin.getFields()) field.set(instance, Minecraft.class.getField(field.getName()).get(client));
        CallbackInfo ci = new CallbackInfo("pickBlock", true);
        for (Method handler : mixin.getDeclaredMethods()) {
            if (!handler.isAnnotationPresent(Inject.class)) continue;
            handler.setAccessible(true);
            handler.invoke(instance, ci);
        }
        if (ci.isCancelled()) return false;
        client.pickBlock();
        return true;
    }

    public static final Item SHULKER_BOX = new BlockItem("shulker_box", new ShulkerBoxBlock());

    public static ItemStack box(Item... items) {
        ItemStack box = new ItemStack(SHULKER_BOX);
        box.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(Stream.of(items).map(ItemStack::new).toList()));
        return box;
    }

    public static NonNullList<ItemStack> contents(ItemStack box) {
        NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
        box.get(DataComponents.CONTAINER).copyInto(items);
        return items;
    }

    public static void main(String[] args) throws Exception {
        load();
        Block stone = new Block();
        Inventory inventory = new Inventory();
        inventory.setItem(0, new ItemStack(new Item("sword")));
        inventory.setItem(9, box(new Item("torch"), new BlockItem("stone", stone), new Item("bread")));
        Minecraft client = join(inventory);
        BlockPos pos = new BlockPos(0, 64, 0);
        client.level.setBlockAndUpdate(pos, new BlockState(stone));
        client.hitResult = new BlockHitResult(pos, false);
        print("before", inventory);
        boolean vanillaRan = pick(client);
        print("after", inventory);
        System.out.println("vanilla pick block ran: " + vanillaRan);
    }

    private static void print(String when, Inventory inventory) {
        System.out.println(when + ": hotbar " + IntStream.range(0, 9).mapToObj(inventory::getItem).toList()
                + ", selected slot " + inventory.selected + ", box " + contents(inventory.getItem(9)).subList(0, 3));
    }
}
