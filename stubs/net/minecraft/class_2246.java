// Stand-in for the game's Blocks: the vanilla blocks the mod copies settings from, and the chest.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10085 = register("iron_block", new class_2248(new class_4970.class_2251().method_9629(5.0F, 6.0F).method_29292()));
    public static final class_2248 field_10201 = register("diamond_block", new class_2248(new class_4970.class_2251().method_9629(5.0F, 6.0F).method_29292()));
    public static final class_2248 field_22108 = register("netherite_block", new class_2248(new class_4970.class_2251().method_9629(50.0F, 1200.0F).method_29292()));
    public static final class_2248 field_10171 = register("glowstone", new class_2248(new class_4970.class_2251().method_9629(0.3F, 0.3F).method_9631(state -> 15)));
    public static final class_2248 field_10034 = register("chest", new class_2281(new class_4970.class_2251().method_9629(2.5F, 2.5F)));

    private static class_2248 register(String id, class_2248 block) {
        class_2960 identifier = new class_2960("minecraft", id);
        // Registers the block item here too; in the game, Blocks registers only blocks and Items
        // adds block items.
        class_2378.method_10230(class_7923.field_41178, identifier, new class_1747(block, new class_1792.class_1793()));
        return class_2378.method_10230(class_7923.field_41175, identifier, block);
    }
}
