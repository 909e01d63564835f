// Stand-in for the game's GenericContainerScreenHandler: rows of 9 slots over an inventory.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    public class_1707(class_3917 type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        this.inventory = inventory;
        this.rows = rows;
    }

    public class_1263 method_7629() { return inventory; }

    public int method_17388() { return rows; }
}
