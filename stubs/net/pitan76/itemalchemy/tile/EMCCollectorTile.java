// Stand-in for Item Alchemy's EMC collector block entity: an EMC storage up to maxEMC. Its own collecting
// from light is not stood in.
package net.pitan76.itemalchemy.tile;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.pitan76.itemalchemy.ItemAlchemy;

public class EMCCollectorTile extends class_2586 {
    public long maxEMC = 10000;
    private long storedEMC;

    public EMCCollectorTile(class_2338 pos, class_2680 state) { super(ItemAlchemy.EMC_COLLECTOR_TILE, pos, state); }

    /** Ticks per collecting cycle. */
    public int getMaxCoolDown() { return 20; }

    public boolean canInsert() { return true; }
    public boolean canExtract() { return true; }
    public long getMaxEMC() { return maxEMC; }
    public long getStoredEMC() { return storedEMC; }
    public void addEMC(long amount) { storedEMC = Math.min(maxEMC, storedEMC + amount); }
    public void removeEMC(long amount) { storedEMC = Math.max(0, storedEMC - amount); }

    @Override
    protected void method_11007(class_2487 nbt) { nbt.method_10544("storedEMC", storedEMC); }

    @Override
    public void method_11014(class_2487 nbt) { storedEMC = nbt.method_10537("storedEMC"); }
}
