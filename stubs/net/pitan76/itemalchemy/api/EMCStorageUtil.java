// Stand-in for Item Alchemy's EMCStorageUtil: the EMC storages (here EMC collectors) on the six sides of a position.
package net.pitan76.itemalchemy.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.pitan76.itemalchemy.tile.EMCCollectorTile;

public class EMCStorageUtil {
    public static List<EMCCollectorTile> getNearEMCStorages(class_1937 world, class_2338 pos) {
        List<EMCCollectorTile> storages = new ArrayList<>();
        for (class_2350 direction : class_2350.values()) {
            if (world.method_8321(pos.method_10093(direction)) instanceof EMCCollectorTile storage) storages.add(storage);
        }
        return storages;
    }
}
