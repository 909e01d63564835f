/*
 * A block entity that generates EMC every tick into an internal buffer and hands it on. The
 * generation rate is chosen by tier and multiplied by ten when a MiniatureSunBlockEntity lies
 * within five blocks. Every fifth tick, pushToPlayer adds part of the buffer to the owner's EMC
 * through reflected calls into another mod's EMC manager, and pushToAdjacent then spreads up to
 * 2048 more over nearby EMC storages. The stored amount, tier and owner are written to and read
 * from NBT.
 */
package net.calmerio.fabric.block.entity;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.calmerio.fabric.CalmeRio;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_5558;

public class PowerFlowerBlockEntity extends class_2586 implements class_5558<PowerFlowerBlockEntity> {
    /**
     * setType must be called before the first instance is built, because the constructor passes
     * this value straight to the superclass.
     */
    private static class_2591<PowerFlowerBlockEntity> cachedType = null;

    public static void setType(class_2591<PowerFlowerBlockEntity> type) {
        cachedType = type;
    }

    /**
     * Generation per tick, indexed by tier; tier 0 yields 4 and tier 5 yields 3072.
     */
    private static final long[] TIER_RATES = {4, 12, 48, 192, 768, 3072};
    public static final long MAX_INTERNAL_BUFFER = 1_000_000_000L; // 1B max buffer

    public long storedEMC = 0;
    private int tier = 0;
    private int tickCounter = 0;
    private UUID ownerUUID = null;
    
    private static Class<?> mcpPlayerClass = null;
    private static Method mGetEmc = null;
    private static Method mSetEmc = null;
    private static Method mSyncS2C = null;

    public PowerFlowerBlockEntity(class_2338 pos, class_2680 state) {
        super(cachedType, pos, state);
    }

    public void setOwner(UUID uuid) { this.ownerUUID = uuid; }
    /**
     * Clamps the tier into the table's range, so setTier(9) stores 5 and setTier(-2) stores 0.
     */
    public void setTier(int t) { this.tier = Math.max(0, Math.min(t, TIER_RATES.length - 1)); }
    public int getTier() { return tier; }

    @Override
    public void tick(class_1937 world, class_2338 pos, class_2680 state, PowerFlowerBlockEntity be) {
        // Nothing is generated when the world is null or its field_9236 flag is set.
        if (world == null || world.field_9236) return;
        be.tickCounter++;

        long genRate = be.getGenerationRate();

        // Sunlight boost: if near a Miniature Sun
        if (be.hasNearbySun()) {
            // With the boost, tier 1 makes 12 * 10 = 120 per tick.
            genRate *= 10;
        }

        // Generate into buffer (cap at 1B)
        if (be.storedEMC < MAX_INTERNAL_BUFFER) {
            // The sum is capped, so 999,999,950 + 120 stores exactly 1,000,000,000.
            be.storedEMC = Math.min(MAX_INTERNAL_BUFFER, be.storedEMC + genRate);
        }

        // Push to owner and adjacent storages every 5 ticks
        if (be.tickCounter % 5 == 0) {
            be.pushToPlayer();
            be.pushToAdjacent();
        }

        // Mark dirty every second
        if (be.tickCounter % 20 == 0) {
            be.method_5431();
        }
    }

    

    private boolean hasNearbySun() {
        if (field_11863 == null) return false;
        // Check a 5-block radius via chunk block entities
        int minX = (field_11867.method_10263() - 5) >> 4;
        int maxX = (field_11867.method_10263() + 5) >> 4;
        int minZ = (field_11867.method_10260() - 5) >> 4;
        int maxZ = (field_11867.method_10260() + 5) >> 4;
        for (int cx = minX; cx <= maxX; cx++) {
            for (int cz = minZ; cz <= maxZ; cz++) {
                // Only chunks that pass the method_8393 check are fetched and searched.
                if (field_11863.method_8393(cx, cz)) {
                    var chunk = field_11863.method_8497(cx, cz);
                    for (var entry : chunk.method_12214().entrySet()) {
                        if (entry.getValue() instanceof MiniatureSunBlockEntity) {
                            double dx = entry.getKey().method_10263() - field_11867.method_10263();
                            double dy = entry.getKey().method_10264() - field_11867.method_10264();
                            double dz = entry.getKey().method_10260() - field_11867.method_10260();
                            // The squared distance is compared with 5², so an offset of (3, 4, 0)
                            // gives 25 and still counts.
                            if (dx*dx + dy*dy + dz*dz <= 25) return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void pushToPlayer() {
        if (field_11863 == null || ownerUUID == null || storedEMC <= 0) return;
        class_1657 player = field_11863.method_18470(ownerUUID);
        if (player == null) return;

        initReflection();
        // If any method wasn't found, nothing is sent and EMC stays buffered. The lookup is retried
        // on the next push while getEmcFromPlayer is missing.
        if (mcpPlayerClass == null || mSetEmc == null || mGetEmc == null || mSyncS2C == null) return;
        try {
            Object mcp = mcpPlayerClass.getConstructor(class_1657.class).newInstance(player);
            long current = (long) mGetEmc.invoke(null, mcp);
            // Sends at most five ticks of the unboosted rate, so tier 2 sends up to 240 even near
            // a sun, and the remainder stays buffered.
            long toSend = Math.min(storedEMC, getGenerationRate() * 5);
            if (toSend <= 0) return;
            // The buffer is reduced only after the set and sync calls return; an exception from
            // any reflected call leaves storedEMC untouched.
            mSetEmc.invoke(null, mcp, Math.max(0, current + toSend));
            mSyncS2C.invoke(null, mcp);
            storedEMC -= toSend;
        } catch (Exception ignored) {}
    }

    public long getGenerationRate() {
        return TIER_RATES[Math.min(tier, TIER_RATES.length - 1)];
    }

    private void pushToAdjacent() {
        if (field_11863 == null || storedEMC <= 0) return;
        try {
            Class<?> su = Class.forName("net.pitan76.itemalchemy.api.EMCStorageUtil");
            Method getNear = su.getMethod("getNearEMCStorages", class_1937.class, class_2338.class);
            List<Object> storages = (List<Object>) getNear.invoke(null, field_11863, field_11867);
            // At most 2048 leaves per push, and storages are filled in list order, each getting
            // the smaller of what remains and its free space.
            long toTransfer = Math.min(storedEMC, 2048);
            for (Object s : storages) {
                if (toTransfer <= 0) break;
                if (!((Boolean)s.getClass().getMethod("canInsert").invoke(s))) continue;
                long max = (long)s.getClass().getMethod("getMaxEMC").invoke(s);
                long cur = (long)s.getClass().getMethod("getStoredEMC").invoke(s);
                long space = max - cur;
                if (space <= 0) continue;
                long add = Math.min(toTransfer, space);
                s.getClass().getMethod("addEMC", long.class).invoke(s, add);
                storedEMC -= add;
                toTransfer -= add;
            }
        } catch (Exception ignored) {}
    }

    private static void initReflection() {
        // Only mGetEmc marks the setup as done, so a failed lookup is attempted again on the next
        // call.
        if (mGetEmc != null) return;
        try {
            mcpPlayerClass = Class.forName("net.pitan76.mcpitanlib.api.entity.Player");
            Class<?> mgr = Class.forName("net.pitan76.itemalchemy.EMCManager");
            mGetEmc = mgr.getMethod("getEmcFromPlayer", mcpPlayerClass);
            mSetEmc = mgr.getMethod("setEMCtoPlayer", mcpPlayerClass, long.class);
            mSyncS2C = mgr.getMethod("syncS2C", mcpPlayerClass);
        } catch (Exception e) {
            CalmeRio.LOGGER.error("PF reflection failed", e);
        }
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        nbt.method_10544("storedEMC", storedEMC);
        nbt.method_10569("tier", tier);
        if (ownerUUID != null) {
            nbt.method_25927("owner", ownerUUID);
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Keys that are absent read as 0, so an entity saved without data starts with an empty
        // buffer at tier 0.
        storedEMC = nbt.method_10537("storedEMC");
        tier = nbt.method_10550("tier");
        // The owner is replaced only when the tag holds one, so an unowned save keeps the current
        // ownerUUID.
        if (nbt.method_25928("owner")) {
            ownerUUID = nbt.method_25926("owner");
        }
    }
}
