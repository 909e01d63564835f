/*
 * Block entity of the EMC link with 18 slots: 0-8 hold input and 9-17 hold request templates.
 * Every fifth server tick it pulls items from the six neighboring inventories, turns input items
 * into EMC stored in nearby EMC storages, then for each template spends that item's EMC to place
 * one copy into a neighbor. Item values and storages are reached only by reflection on EMCUtil and
 * EMCStorageUtil classes; when those cannot be loaded, every item is worth 0 and no storage
 * reports room or stock, so nothing moves. It also acts as an 18-slot inventory behind a two-row
 * chest menu.
 */
package net.calmerio.fabric.block.entity;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;

public class EMCBridgeTerminalBlockEntity extends class_2586 implements class_1263, class_3908 {

    /**
     * Block entity type handed to every constructor; setType must run before any terminal is
     * created, otherwise the super constructor receives null.
     */
    private static class_2591<EMCBridgeTerminalBlockEntity> cachedType = null;

    public static void setType(class_2591<EMCBridgeTerminalBlockEntity> type) {
        cachedType = type;
    }

    /**
     * Template stacks in slots 9-17 are never consumed, because export works on copies, so one
     * template keeps yielding output as long as EMC lasts.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(18, class_1799.field_8037); // 18 slots: 9 input + 9 output
    /**
     * Counts server ticks. It is not written to NBT, so after loading it restarts at 0 and the 5-
     * and 40-tick cadences restart with it.
     */
    private int tickCounter = 0;

    public EMCBridgeTerminalBlockEntity(class_2338 pos, class_2680 state) {
        super(cachedType, pos, state);
    }

    public void tick(class_1937 world, class_2338 pos, class_2680 state, EMCBridgeTerminalBlockEntity be) {
        // Returns at once with no world or on the client, so storages and neighbors are only
        // touched on the server.
        if (world == null || world.field_9236) {
            return;
        }

        // The three steps run in this order within one tick, so items pulled in are converted on
        // the same tick; this happens at ticks 5, 10, 15 and so on, and tick 40 also matches the
        // save check.
        be.tickCounter++;

        // Process items every 5 ticks (4x per second)
        if (be.tickCounter % 5 == 0) {
            // Pull items from adjacent inventories
            be.importFromAdjacent();

            // Process input slots (convert to EMC)
            be.processInput();

            // Export to adjacent inventories
            be.exportToAdjacent();
        }

        // Mark dirty every 40 ticks (2 seconds)
        if (be.tickCounter % 40 == 0) {
            be.method_5431();
        }
    }

    /**
     * Per neighbor inventory, takes at most the first slot whose item has EMC above 0 and is not
     * requested in slots 9-17, pulls the whole stack and merges it into slots 0-8. It stops all
     * importing as soon as no storage has room.
     */
    private void importFromAdjacent() {
        if (field_11863 == null) return;

        // All six directions are scanned each cycle, so up to six stacks may come in per cycle.
        for (class_2350 dir : class_2350.values()) {
            class_2338 adjacentPos = field_11867.method_10093(dir);
            if (field_11863.method_8321(adjacentPos) instanceof class_1263 neighborInv) {
                // Pull from all input slots
                for (int slot = 0; slot < neighborInv.method_5439(); slot++) {
                    class_1799 stack = neighborInv.method_5438(slot);
                    if (!stack.method_7960() && getItemEMC(stack) > 0 && !isRequested(stack)) {
                        long stackEMC = getItemEMC(stack) * stack.method_7947();
                        // This only asks whether any storage has some room, not whether it can
                        // hold this stack's value; items beyond that room wait in slots 0-8 until
                        // processInput can convert them.
                        if (canAddEMCToNetwork()) {
                            // Removes the whole neighbor stack at once; whatever does not fit in
                            // slots 0-8 is written back below.
                            class_1799 extracted = neighborInv.method_5434(slot, stack.method_7947());
                            if (!extracted.method_7960()) {
                                // Try to add to our inventory
                                for (int ourSlot = 0; ourSlot < 9; ourSlot++) {
                                    class_1799 ourStack = inventory.get(ourSlot);
                                    if (ourStack.method_7960()) {
                                        inventory.set(ourSlot, extracted);
                                        extracted = class_1799.field_8037;
                                        break;
                                    } else if (class_1799.method_31577(ourStack, extracted) && ourStack.method_7947() < ourStack.method_7914()) {
                                        int space = ourStack.method_7914() - ourStack.method_7947();
                                        int transfer = Math.min(extracted.method_7947(), space);
                                        ourStack.method_7933(transfer);
                                        extracted.method_7934(transfer);
                                        if (extracted.method_7960()) break;
                                    }
                                }
                                // The extraction emptied the neighbor slot, so the leftover goes
                                // back where it came from; for example, 40 taken and 30 merged
                                // returns 10.
                                if (!extracted.method_7960()) {
                                    // If we couldn't fit it all, put it back
                                    neighborInv.method_5447(slot, extracted);
                                }
                                method_5431();
                                // Reached even when part of the stack was put back, so one stack
                                // always ends this neighbor's turn.
                                break; // Only pull one slot per neighbor
                            }
                        } else {
                            // Network is full, don't pull more items
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts as many items of each slot as the storages have room for; the rest stay. For
     * example, 64 items worth 32 each with 1000 EMC of room convert 31.
     */
    private void processInput() {
        for (int i = 0; i < 9; i++) {
            class_1799 stack = inventory.get(i);
            if (stack.method_7960()) continue;

            long itemEMC = getItemEMC(stack);
            if (itemEMC > 0) {
                // Floors the room per item. When the room is below one item's value, count is 0
                // and addEMCToNetwork rejects the zero amount, leaving the stack as it is. count
                // times itemEMC never exceeds the room.
                int count = (int) Math.min(stack.method_7947(), getEMCRoomInNetwork() / itemEMC);
                long totalEMC = itemEMC * count;

                // Try to add EMC to network
                if (addEMCToNetwork(totalEMC)) {
                    // Shrinks the stored stack in place; a stack that reaches 0 becomes empty and
                    // frees the slot.
                    stack.method_7934(count);
                    method_5431();
                }
            }
        }
    }

    /**
     * Handles each template in slots 9-17, one item per cycle. If extractable storages hold at
     * least the item's value, that value is taken out first and a single copy is offered to the
     * neighbors; when no neighbor takes it, the value is added back. Two templates of the same
     * item give two items per cycle.
     */
    private void exportToAdjacent() {
        // Export items requested in slots 9-17 to adjacent inventories
        for (int slot = 9; slot < 18; slot++) {
            class_1799 requestStack = inventory.get(slot);
            if (requestStack.method_7960()) continue;

            long itemEMC = getItemEMC(requestStack);
            if (itemEMC > 0 && hasEMCInNetwork(itemEMC)) {
                // Remove EMC and create output item
                removeEMCFromNetwork(itemEMC);
                // Copying leaves the template's own count unchanged.
                class_1799 output = requestStack.method_7972();
                output.method_7939(1); // Output 1 item at a time

                // Try to export to adjacent inventory
                if (exportToNeighbor(output)) {
                    method_5431();
                } else {
                    // If can't export, put EMC back
                    addEMCToNetwork(itemEMC);
                }
            }
        }
    }

    /**
     * Places one item into the first neighbor slot that is empty or holds the same item with room,
     * scanning directions and then slots in order; returns false only when no neighbor has such a
     * slot. Callers pass only count-1 stacks, which is why a match grows by exactly one.
     */
    private boolean exportToNeighbor(class_1799 stack) {
        if (field_11863 == null) return false;

        for (class_2350 dir : class_2350.values()) {
            class_2338 adjacentPos = field_11867.method_10093(dir);
            if (field_11863.method_8321(adjacentPos) instanceof class_1263 neighborInv) {
                for (int slot = 0; slot < neighborInv.method_5439(); slot++) {
                    class_1799 existing = neighborInv.method_5438(slot);
                    if (existing.method_7960()) {
                        neighborInv.method_5447(slot, stack.method_7972());
                        return true;
                    } else if (class_1799.method_31577(existing, stack) && existing.method_7947() < existing.method_7914()) {
                        existing.method_7933(1);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when a request template in slots 9-17 holds this item, so that what is exported is not
     * pulled back in and turned into EMC again.
     */
    private boolean isRequested(class_1799 stack) {
        for (int slot = 9; slot < 18; slot++) {
            // Matching needs the same item and data but ignores count; an empty template slot
            // never matches a non-empty stack.
            if (class_1799.method_31577(inventory.get(slot), stack)) return true;
        }
        return false;
    }

    /**
     * The class and method are looked up on every call. Any failure, including a missing class or
     * a null result unboxed to long, yields 0, which callers treat as no value.
     */
    private long getItemEMC(class_1799 stack) {
        try {
            // Try to get EMC from itemalchemy mod
            Class<?> emcUtilClass = Class.forName("net.pitan76.itemalchemy.api.EMCUtil$ITEM");
            Method getEMCMethod = emcUtilClass.getMethod("getEMC", class_1792.class);
            return (Long) getEMCMethod.invoke(null, stack.method_7909());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Fills insertable storages in list order, each up to its free space, and returns true if any
     * EMC went in, even partly. For example, 100 EMC with storages having 30 and 200 free puts in
     * 30, then 70. Non-positive amounts are refused. An exception after some storages were filled
     * returns false without undoing those additions.
     */
    private boolean addEMCToNetwork(long emc) {
        if (field_11863 == null || emc <= 0) return false;

        try {
            // Get nearby EMC storages
            Class<?> emcStorageUtilClass = Class.forName("net.pitan76.itemalchemy.api.EMCStorageUtil");
            Method getNearStoragesMethod = emcStorageUtilClass.getMethod("getNearEMCStorages", class_1937.class, class_2338.class);
            @SuppressWarnings("unchecked")
            List<Object> nearStorages = (List<Object>) getNearStoragesMethod.invoke(null, field_11863, field_11867);

            long remaining = emc;
            for (Object storage : nearStorages) {
                if (remaining <= 0) break;

                // Check if can insert
                Method canInsertMethod = storage.getClass().getMethod("canInsert");
                if (!(Boolean) canInsertMethod.invoke(storage)) continue;

                // Get current and max EMC
                Method getMaxEMCMethod = storage.getClass().getMethod("getMaxEMC");
                Method getStoredEMCMethod = storage.getClass().getMethod("getStoredEMC");

                long maxEMC = (Long) getMaxEMCMethod.invoke(storage);
                long currentEMC = (Long) getStoredEMCMethod.invoke(storage);
                long spaceLeft = maxEMC - currentEMC;

                if (spaceLeft > 0) {
                    long toAdd = Math.min(remaining, spaceLeft);

                    Method addEMCMethod = storage.getClass().getMethod("addEMC", long.class);
                    addEMCMethod.invoke(storage, toAdd);

                    remaining -= toAdd;
                }
            }

            // Only return true if we added at least some EMC
            return remaining < emc;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True as soon as one insertable storage is below its maximum; it says nothing about how much
     * fits.
     */
    private boolean canAddEMCToNetwork() {
        if (field_11863 == null) return false;

        try {
            // Get nearby EMC storages
            Class<?> emcStorageUtilClass = Class.forName("net.pitan76.itemalchemy.api.EMCStorageUtil");
            Method getNearStoragesMethod = emcStorageUtilClass.getMethod("getNearEMCStorages", class_1937.class, class_2338.class);
            @SuppressWarnings("unchecked")
            List<Object> nearStorages = (List<Object>) getNearStoragesMethod.invoke(null, field_11863, field_11867);

            for (Object storage : nearStorages) {
                Method canInsertMethod = storage.getClass().getMethod("canInsert");
                if (!(Boolean) canInsertMethod.invoke(storage)) continue;

                // Check if has space
                Method getMaxEMCMethod = storage.getClass().getMethod("getMaxEMC");
                Method getStoredEMCMethod = storage.getClass().getMethod("getStoredEMC");

                long maxEMC = (Long) getMaxEMCMethod.invoke(storage);
                long currentEMC = (Long) getStoredEMCMethod.invoke(storage);

                if (currentEMC < maxEMC) {
                    return true; // At least one storage has space
                }
            }
            return false; // All storages full
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Free room summed over insertable storages; 0 when there are none.
     */
    private long getEMCRoomInNetwork() {
        if (field_11863 == null) return 0;

        try {
            Class<?> emcStorageUtilClass = Class.forName("net.pitan76.itemalchemy.api.EMCStorageUtil");
            Method getNearStoragesMethod = emcStorageUtilClass.getMethod("getNearEMCStorages", class_1937.class, class_2338.class);
            @SuppressWarnings("unchecked")
            List<Object> nearStorages = (List<Object>) getNearStoragesMethod.invoke(null, field_11863, field_11867);

            long room = 0;
            for (Object storage : nearStorages) {
                if (!(Boolean) storage.getClass().getMethod("canInsert").invoke(storage)) continue;
                long maxEMC = (Long) storage.getClass().getMethod("getMaxEMC").invoke(storage);
                long currentEMC = (Long) storage.getClass().getMethod("getStoredEMC").invoke(storage);
                // A storage above its maximum adds 0 instead of a negative amount; for example,
                // max 100 with 120 stored adds 0, not -20.
                room += Math.max(0, maxEMC - currentEMC);
            }
            return room;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sums the stored EMC of extractable storages and stops once the sum reaches the need; for
     * example, a need of 50 with 20 and 40 stored is true at the second storage. Non-positive
     * needs give false.
     */
    private boolean hasEMCInNetwork(long emc) {
        if (field_11863 == null || emc <= 0) return false;

        try {
            // Get nearby EMC storages
            Class<?> emcStorageUtilClass = Class.forName("net.pitan76.itemalchemy.api.EMCStorageUtil");
            Method getNearStoragesMethod = emcStorageUtilClass.getMethod("getNearEMCStorages", class_1937.class, class_2338.class);
            @SuppressWarnings("unchecked")
            List<Object> nearStorages = (List<Object>) getNearStoragesMethod.invoke(null, field_11863, field_11867);

            long totalAvailable = 0;
            for (Object storage : nearStorages) {
                // Check if can extract
                Method canExtractMethod = storage.getClass().getMethod("canExtract");
                if (!(Boolean) canExtractMethod.invoke(storage)) continue;

                Method getStoredEMCMethod = storage.getClass().getMethod("getStoredEMC");
                long currentEMC = (Long) getStoredEMCMethod.invoke(storage);
                totalAvailable += currentEMC;

                if (totalAvailable >= emc) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Drains extractable storages in list order, each down to what it holds, and returns true if
     * any was taken. The caller ignores the result and relies on hasEMCInNetwork having confirmed
     * the total just before.
     */
    private boolean removeEMCFromNetwork(long emc) {
        if (field_11863 == null || emc <= 0) return false;

        try {
            // Get nearby EMC storages
            Class<?> emcStorageUtilClass = Class.forName("net.pitan76.itemalchemy.api.EMCStorageUtil");
            Method getNearStoragesMethod = emcStorageUtilClass.getMethod("getNearEMCStorages", class_1937.class, class_2338.class);
            @SuppressWarnings("unchecked")
            List<Object> nearStorages = (List<Object>) getNearStoragesMethod.invoke(null, field_11863, field_11867);

            long remaining = emc;
            for (Object storage : nearStorages) {
                if (remaining <= 0) break;

                // Check if can extract
                Method canExtractMethod = storage.getClass().getMethod("canExtract");
                if (!(Boolean) canExtractMethod.invoke(storage)) continue;

                Method getStoredEMCMethod = storage.getClass().getMethod("getStoredEMC");
                long currentEMC = (Long) getStoredEMCMethod.invoke(storage);

                if (currentEMC > 0) {
                    long toRemove = Math.min(remaining, currentEMC);

                    Method removeEMCMethod = storage.getClass().getMethod("removeEMC", long.class);
                    removeEMCMethod.invoke(storage, toRemove);

                    remaining -= toRemove;
                }
            }

            return remaining < emc;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int method_5439() {
        return 18;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        // No range check: a slot outside 0-17 makes the list throw.
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Splits up to amount from the slot through the shared helper and marks the entity changed
        // only if something was taken.
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Takes the whole stack out without marking the entity changed.
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Stores the given object itself, then trims its count to the item's maximum, so the
        // caller's stack changes too; for example, 100 of a 64-stack item becomes 64.
        inventory.set(slot, stack);
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable only while the player's block position lies within 8 blocks of the terminal.
        return field_11867.method_19771(player.method_24515(), 8.0);
    }

    @Override
    public void method_5448() {
        inventory.clear();
        method_5431();
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        // Saves the slots through the shared helper, which writes only the non-empty ones.
        class_1262.method_5426(nbt, inventory);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Reads slots back by their saved index; slots absent from the NBT keep their current
        // contents.
        class_1262.method_5429(nbt, inventory);
    }

    @Override
    public class_2561 method_5476() {
        // Translation key for the title shown on the menu.
        return class_2561.method_43471("container.calmerio.emc_link");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Opens the generic two-row chest screen, whose 18 slots map one to one onto this
        // inventory: inputs on the top row, templates on the bottom.
        return new class_1707(class_3917.field_18665, syncId, playerInventory, this, 2);
    }
}
