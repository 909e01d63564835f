// Stand-in for Item Alchemy's EMCUtil: item and player EMC through EMCManager.
package net.pitan76.itemalchemy.api;

import net.minecraft.class_1792;
import net.pitan76.itemalchemy.EMCManager;
import net.pitan76.mcpitanlib.api.entity.Player;

public class EMCUtil {
    public static class ITEM {
        /** 0 when the item has none. */
        public static long getEMC(class_1792 item) { return EMCManager.getEmc(item); }

        public static void setEMC(class_1792 item, long emc) { EMCManager.setEmc(item, emc); }
    }

    public static class PLAYER {
        public static long getEMC(Player player) { return EMCManager.getEmcFromPlayer(player); }

        public static void incrementEMC(Player player, long amount) {
            EMCManager.setEMCtoPlayer(player, EMCManager.getEmcFromPlayer(player) + amount);
        }

        public static void decrementEMC(Player player, long amount) {
            EMCManager.setEMCtoPlayer(player, Math.max(0, EMCManager.getEmcFromPlayer(player) - amount));
        }
    }
}
