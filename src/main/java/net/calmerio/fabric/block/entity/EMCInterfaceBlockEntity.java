package net.calmerio.fabric.block.entity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.calmerio.fabric.CalmeRio;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_268;
import net.minecraft.class_2680;

/**
 * EMC Interface.
 * <p>
 * Exposes all registered (unlocked) items as an inventory.
 * <p>
 * Slot 0: input buffer — items placed here are sold and their EMC credited to the owner.
 * Slots 1+: output:
 *   - getStack() returns a fresh stack computed from the owner's CURRENT EMC
 *   - setStack() deducts EMC from the owner when items are moved out
 * Owner and online teammates are looked up through the scoreboard teams.
 */
public class EMCInterfaceBlockEntity extends class_2586 implements class_1263 {
    private static class_2591<EMCInterfaceBlockEntity> cachedType = null;

    public static void setType(class_2591<EMCInterfaceBlockEntity> type) {
        cachedType = type;
    }

    private class_1799 slot0Buffer = class_1799.field_8037;
    private UUID ownerUUID = null;
    private List<class_1792> unlockedItems = null;
    private boolean unlockedItemsLoaded = false;
    // Track how many items were shown per slot (for getStack) so setStack
    // can deduct the exact amount taken.
    private final Map<Integer, Integer> lastShown = new HashMap<>();

    public EMCInterfaceBlockEntity(class_2338 pos, class_2680 state) {
        super(cachedType, pos, state);
    }

    public void setOwner(UUID uuid) { this.ownerUUID = uuid; }

    public void tick(class_1937 world, class_2338 pos, class_2680 state, EMCInterfaceBlockEntity be) {
        if (world == null || world.field_9236) return;

        // Lazy-load unlocked items once
        if (!be.unlockedItemsLoaded && be.ownerUUID != null) {
            be.loadUnlockedItems();
            be.unlockedItemsLoaded = true;
        }

        // Refresh items list every 5 seconds
        if (be.unlockedItemsLoaded && be.ownerUUID != null && (world.method_8510() % 100 == 0)) {
            be.loadUnlockedItems();
        }

        // Auto-sell items placed in slot 0
        if (!be.slot0Buffer.method_7960() && be.ownerUUID != null) {
            long emc = getItemEMC(be.slot0Buffer.method_7909()) * be.slot0Buffer.method_7947();
            if (emc > 0) {
                class_1657 player = world.method_18470(be.ownerUUID);
                if (player != null) {
                    long current = getPlayerEMC(player);
                    if (setPlayerEMC(player, current + emc)) {
                        be.slot0Buffer = class_1799.field_8037;
                        be.method_5431();
                    }
                }
            }
        }

        // Mark dirty every 2 seconds
        if (world.method_8510() % 40 == 0) {
            be.method_5431();
        }
    }

    // =========================================================================
    // EMCManager reflection
    // =========================================================================

    private static Class<?> mcpPlayerClass = null;
    private static Method mGetEmc = null;
    private static Method mSetEmc = null;
    private static Method mSyncS2C = null;

    private static void initReflection() {
        if (mGetEmc != null) return;
        try {
            mcpPlayerClass = Class.forName("net.pitan76.mcpitanlib.api.entity.Player");
            Class<?> mgr = Class.forName("net.pitan76.itemalchemy.EMCManager");
            mGetEmc = mgr.getMethod("getEmcFromPlayer", mcpPlayerClass);
            mSetEmc = mgr.getMethod("setEMCtoPlayer", mcpPlayerClass, long.class);
            mSyncS2C = mgr.getMethod("syncS2C", mcpPlayerClass);
        } catch (Exception e) {
            CalmeRio.LOGGER.error("Reflection failed", e);
        }
    }

    private long getPlayerEMC(class_1657 player) {
        initReflection();
        if (mcpPlayerClass == null || mGetEmc == null) return 0;
        try {
            // EMCManager.getEmcFromPlayer requires MCP Player, not vanilla PlayerEntity
            Object mcp = mcpPlayerClass.getConstructor(class_1657.class).newInstance(player);
            return (long) mGetEmc.invoke(null, mcp);
        } catch (Exception e) {
            return 0;
        }
    }

    private boolean setPlayerEMC(class_1657 player, long newVal) {
        initReflection();
        if (mcpPlayerClass == null || mSetEmc == null || mSyncS2C == null) return false;
        try {
            Object mcp = mcpPlayerClass.getConstructor(class_1657.class).newInstance(player);
            mSetEmc.invoke(null, mcp, Math.max(0L, newVal));
            mSyncS2C.invoke(null, mcp);
            return true;
        } catch (Exception e) { return false; }
    }

    // =========================================================================
    // Inventory
    // =========================================================================

    @Override public int method_5439() {
        return unlockedItems == null ? 1 : unlockedItems.size() + 1;
    }

    @Override public boolean method_5442() {
        // Empty only when there are no unlocked items to show
        return unlockedItems == null || unlockedItems.isEmpty();
    }

    @Override public class_1799 method_5438(int slot) {
        if (slot == 0) return slot0Buffer;
        if (unlockedItems == null || slot < 1 || slot > unlockedItems.size()) return class_1799.field_8037;
        class_1792 item = unlockedItems.get(slot - 1);
        long itemEMC = getItemEMC(item);
        if (itemEMC <= 0) return class_1799.field_8037;
        // emc / itemEMC → fresh each call, empty when the owner cannot afford one
        long emc = getOwnerOnlineEMC();
        long affordable = emc > 0 ? emc / itemEMC : 0;
        if (affordable < 1) {
            lastShown.remove(slot);
            return class_1799.field_8037;
        }
        int count = (int) Math.min(affordable, Integer.MAX_VALUE);
        // Track for setStack deduction
        lastShown.put(slot, count);
        return new class_1799(item, count);
    }

    /**
     * Get the online owner's EMC value, or 0 if the owner is not online.
     */
    private long getOwnerOnlineEMC() {
        if (field_11863 == null || ownerUUID == null) return 0;
        class_1657 player = field_11863.method_18470(ownerUUID);
        if (player == null) return 0;
        return getPlayerEMC(player);
    }

    @Override public class_1799 method_5434(int slot, int amount) {
        if (slot == 0) return class_1799.field_8037;
        if (unlockedItems == null || slot < 1 || slot > unlockedItems.size()) return class_1799.field_8037;
        class_1792 item = unlockedItems.get(slot - 1);
        long cost = getItemEMC(item) * amount;
        if (cost <= 0) return class_1799.field_8037;
        if (field_11863 == null || ownerUUID == null) return class_1799.field_8037;
        class_1657 player = field_11863.method_18470(ownerUUID);
        if (player == null) return class_1799.field_8037;
        long current = getPlayerEMC(player);
        if (current < cost) return class_1799.field_8037;
        if (setPlayerEMC(player, current - cost)) {
            return new class_1799(item, amount);
        }
        return class_1799.field_8037;
    }

    @Override public class_1799 method_5441(int slot) { return method_5434(slot, 1); }

    @Override public void method_5447(int slot, class_1799 stack) {
        if (slot == 0) {
            if (stack == null || stack.method_7960()) {
                slot0Buffer = class_1799.field_8037;
                return;
            }
            // Sell immediately if the owner is online and the balance is written; otherwise keep the
            // stack for tick()
            long sellValue = getItemEMC(stack.method_7909()) * stack.method_7947();
            if (sellValue > 0 && field_11863 != null && ownerUUID != null) {
                class_1657 player = field_11863.method_18470(ownerUUID);
                if (player != null) {
                    long current = getPlayerEMC(player);
                    if (setPlayerEMC(player, current + sellValue)) {
                        slot0Buffer = class_1799.field_8037;
                        method_5431();
                        return;
                    }
                }
            }
            slot0Buffer = stack.method_7972();
            method_5431();
            return;
        }
        // When the player takes items from interface slots, setStack is called
        // with the REMAINING stack (e.g. empty when all taken, or a partial
        // amount). Deduct EMC proportional to how much was actually removed.
        Integer shown = lastShown.remove(slot);
        if (shown == null || shown <= 0) return;
        int written = (stack != null && !stack.method_7960()) ? stack.method_7947() : 0;
        int delta = shown - written;
        if (delta <= 0) return;
        if (unlockedItems == null || slot < 1 || slot > unlockedItems.size()) return;
        class_1792 item = unlockedItems.get(slot - 1);
        long cost = getItemEMC(item) * delta;
        if (cost <= 0) return;
        if (field_11863 == null || ownerUUID == null) return;
        class_1657 player = field_11863.method_18470(ownerUUID);
        if (player == null) return;
        long current = getPlayerEMC(player);
        // Affordability is not re-checked here; the balance is clamped at zero.
        setPlayerEMC(player, Math.max(0, current - cost));
    }

    @Override public boolean method_5443(class_1657 player) { return true; }
    @Override public void method_5448() { slot0Buffer = class_1799.field_8037; }

    private static long getItemEMC(class_1792 item) {
        try {
            Class<?> c = Class.forName("net.pitan76.itemalchemy.api.EMCUtil$ITEM");
            return (long) c.getMethod("getEMC", class_1792.class).invoke(null, item);
        } catch (Exception e) { return 0; }
    }

    // =========================================================================
    // Unlocked items
    // Checks the owner AND all their team members (if in a team)
    // =========================================================================

    private void loadUnlockedItems() {
        unlockedItems = new ArrayList<>();
        if (field_11863 == null || ownerUUID == null) return;

        // Get online players belonging to owner's team
        // With the owner offline his learned items can't be read, so nothing is offered
        List<class_1657> players = getOwnerAndTeammates();
        if (players.isEmpty()) {
            return;
        }

        // Combine unlocked items from ALL connected players (owner + teammates)
        Set<class_1792> merged = new HashSet<>();
        for (class_1657 player : players) {
            List<class_1792> learned = getPlayerUnlockedItems(player);
            if (learned != null) merged.addAll(learned);
        }
        // Only learned items are offered; none when nothing is learned or the lookup fails
        unlockedItems = new ArrayList<>(merged);
    }

    private List<class_1657> getOwnerAndTeammates() {
        List<class_1657> result = new ArrayList<>();
        if (field_11863 == null || ownerUUID == null) return result;
        class_1657 owner = field_11863.method_18470(ownerUUID);
        if (owner == null) return result;
        result.add(owner);

        // Find online players on the owner's scoreboard team
        try {
            class_268 ownerTeam = field_11863.method_8428()
                    .method_1164(owner.method_5477().getString());
            if (ownerTeam == null) return result;

            for (String memberName : ownerTeam.method_1204()) {
                if (memberName.equals(owner.method_5477().getString())) continue;
                for (class_1657 p : field_11863.method_18456()) {
                    if (p.method_5477().getString().equals(memberName) && !result.contains(p)) {
                        result.add(p);
                    }
                }
            }
        } catch (Exception ignored) {
            // If team API fails, just use the owner
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private List<class_1792> getPlayerUnlockedItems(class_1657 player) {
        try {
            Class<?> mcpClass = Class.forName("net.pitan76.mcpitanlib.api.entity.Player");
            Object mcp = mcpClass.getConstructor(class_1657.class).newInstance(player);
            Class<?> util = Class.forName("net.pitan76.itemalchemy.api.PlayerRegisteredItemUtil");
            return (List<class_1792>) util.getMethod("getItems", mcpClass).invoke(null, mcp);
        } catch (Exception e) { return null; }
    }

    // =========================================================================
    // NBT
    // =========================================================================

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        if (ownerUUID != null) nbt.method_25927("owner", ownerUUID);
        if (!slot0Buffer.method_7960()) nbt.method_10566("slot0", slot0Buffer.method_7953(new class_2487()));
    }

    @Override public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        if (nbt.method_25928("owner")) ownerUUID = nbt.method_25926("owner");
        if (nbt.method_10545("slot0")) slot0Buffer = class_1799.method_7915(nbt.method_10562("slot0"));
    }

}
