// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    // Shares the client's inventory.
    public static class Menu { public void sendAllDataToRemote() {} }
    /**
     * Records packets instead of sending them.
     */
    public static class Connection extends ArrayList<Object> { public void send(Object packet) { add(packet); } }

    public final Connection connection = new Connection();
    public final Menu inventoryMenu = new Menu();
    public final List<ItemStack> dropped = new ArrayList<>();

    public ServerPlayer(Inventory inventory) { super(inventory); }
    /**
     * Only records; spawns no item entity.
     */
    public void drop(ItemStack stack, boolean throwRandomly) { dropped.add(stack); }
    public String getScoreboardName() { return "Dev"; }
}
