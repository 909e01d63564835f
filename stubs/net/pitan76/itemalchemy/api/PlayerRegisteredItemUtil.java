// Stand-in for Item Alchemy's PlayerRegisteredItemUtil: the items each player has learned.
package net.pitan76.itemalchemy.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1792;
import net.pitan76.mcpitanlib.api.entity.Player;

public class PlayerRegisteredItemUtil {
    private static final Map<UUID, Set<class_1792>> LEARNED = new HashMap<>();

    public static List<class_1792> getItems(Player player) {
        return new ArrayList<>(LEARNED.getOrDefault(player.getUUID(), Set.of()));
    }

    /** The player learns an item, as when putting it into a transmutation table. */
    public static void addItem(Player player, class_1792 item) {
        LEARNED.computeIfAbsent(player.getUUID(), uuid -> new LinkedHashSet<>()).add(item);
    }
}
