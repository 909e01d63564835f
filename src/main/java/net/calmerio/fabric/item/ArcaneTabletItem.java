/*
 * Item whose use sends the user four text lines: a header, their EMC balance, their known-item
 * count and a /emce bank hint. Both numbers are fetched by reflection, wrapping the player in
 * mcpitanlib's Player and calling a static Item Alchemy method; any failure yields 0, so the item
 * still works without those mods.
 */
package net.calmerio.fabric.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class ArcaneTabletItem extends class_1792 {
    private static final class_2561 DISPLAY_NAME = class_2561.method_43471("item.calmerio.arcane_tablet");

    public ArcaneTabletItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return DISPLAY_NAME;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // If the world has field_9236 set, the held stack is returned through method_22427 with no
        // lookups or messages, so they happen only when it is unset.
        if (world.field_9236) {
            return class_1271.method_22427(user.method_5998(hand));
        }

        // Get player's EMC balance and known items count
        long emc = getPlayerEMC(user);
        int known = countKnownItems(user);

        user.method_7353(class_2561.method_43470("§6=== Arcane Tablet ==="), false);
        // %,d groups digits by the default locale, e.g. 1234567 becomes 1,234,567 in English; a
        // failed lookup shows 0.
        user.method_7353(class_2561.method_43470("§eEMC Balance: §a" + String.format("%,d", emc)), false);
        user.method_7353(class_2561.method_43470("§eKnown Items: §a" + known), false);
        user.method_7353(class_2561.method_43470("§7Use §e/emce bank §7to manage EMC"), false);

        return class_1271.method_22427(user.method_5998(hand));
    }

    // Reflection-based lookups into Item Alchemy
    private static long getPlayerEMC(class_1657 player) {
        try {
            Class<?> mcpClass = Class.forName("net.pitan76.mcpitanlib.api.entity.Player");
            Object mcp = mcpClass.getConstructor(class_1657.class).newInstance(player);
            Class<?> util = Class.forName("net.pitan76.itemalchemy.api.EMCUtil$PLAYER");
            return (Long) util.getMethod("getEMC", mcpClass).invoke(null, mcp);
        } catch (Exception e) {
            return 0L;
        }
    }

    private static int countKnownItems(class_1657 player) {
        try {
            Class<?> mcpClass = Class.forName("net.pitan76.mcpitanlib.api.entity.Player");
            Object mcp = mcpClass.getConstructor(class_1657.class).newInstance(player);
            Class<?> util = Class.forName("net.pitan76.itemalchemy.api.PlayerRegisteredItemUtil");
            List<?> items = (List<?>) util.getMethod("getItems", mcpClass).invoke(null, mcp);
            // A null list counts as 0, and a non-List result throws ClassCastException inside the
            // try, which also yields 0.
            return items == null ? 0 : items.size();
        } catch (Exception e) {
            return 0;
        }
    }
}
