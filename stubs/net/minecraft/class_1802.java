// Stand-in for the game's Items: AIR and the vanilla items that the mod's default config names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");

    static {
        for (String id : new String[] {"coal", "charcoal", "iron_ingot", "gold_ingot", "diamond", "netherite_ingot",
                "redstone", "lapis_lazuli", "emerald", "quartz", "copper_ingot", "amethyst_shard"}) {
            register(id);
        }
    }

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), new class_1792(new class_1792.class_1793()));
    }
}
