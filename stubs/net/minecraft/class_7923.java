// Stand-in for the game's Registries: the four registries that the mod writes to and reads.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>("item", "air");
    public static final class_2378<class_2248> field_41175 = new class_2378<>("block", null);
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>("block_entity_type", null);
    public static final class_2378<class_1761> field_44687 = new class_2378<>("item_group", null);
}
