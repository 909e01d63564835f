// Stand-in for Item Alchemy's EMCManager: each player's EMC and each item's EMC, kept in memory.
package net.pitan76.itemalchemy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1792;
import net.pitan76.mcpitanlib.api.entity.Player;

public class EMCManager {
    static final Map<UUID, Long> PLAYER_EMC = new HashMap<>();
    static final Map<class_1792, Long> ITEM_EMC = new HashMap<>();

    public static long getEmcFromPlayer(Player player) { return PLAYER_EMC.getOrDefault(player.getUUID(), 0L); }

    public static void setEMCtoPlayer(Player player, long emc) { PLAYER_EMC.put(player.getUUID(), emc); }

    /** Sends the player's EMC to that player's client for Item Alchemy's own screens, which are not stood in. */
    public static void syncS2C(Player player) {}

    public static long getEmc(class_1792 item) { return ITEM_EMC.getOrDefault(item, 0L); }

    public static void setEmc(class_1792 item, long emc) { ITEM_EMC.put(item, emc); }
}
