// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

public class Player {
    public static class Abilities { public boolean instabuild; }

    private final Inventory inventory;
    private final Abilities abilities = new Abilities();

    public Player(Inventory inventory) { this.inventory = inventory; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
}
