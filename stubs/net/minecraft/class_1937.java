// Stand-in for the game's World, here the server world: block states and block entities kept in chunks,
// its players and scoreboard, and a game tick that runs every block entity's ticker.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class class_1937 {
    public final boolean field_9236;
    private final Map<Long, class_2818> chunks = new HashMap<>();
    private final List<class_1657> players = new ArrayList<>();
    private final class_269 scoreboard = new class_269();
    private long time;

    public class_1937(boolean isClient) { this.field_9236 = isClient; }

    public long method_8510() { return time; }

    public boolean method_8393(int chunkX, int chunkZ) { return chunks.containsKey(chunkKey(chunkX, chunkZ)); }

    public class_2818 method_8497(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(chunkKey(chunkX, chunkZ), key -> new class_2818());
    }

    private static long chunkKey(int chunkX, int chunkZ) { return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL); }

    private class_2818 chunkAt(class_2338 pos) { return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    @Nullable
    public class_2680 method_8320(class_2338 pos) { return chunkAt(pos).states.get(pos); }

    /** Sets the state; a block that provides a block entity gets a new one, as in the game. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2818 chunk = chunkAt(pos);
        chunk.states.put(pos, state);
        chunk.method_12214().remove(pos);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.method_31662(this);
                chunk.method_12214().put(pos, blockEntity);
            }
        }
        return true;
    }

    @Nullable
    public class_2586 method_8321(class_2338 pos) { return chunkAt(pos).method_12214().get(pos); }

    @Nullable
    public class_1657 method_18470(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public List<class_1657> method_18456() { return players; }

    public class_269 method_8428() { return scoreboard; }

    /** One game tick: the time advances, then each block entity's ticker runs. */
    public void tick() {
        time++;
        for (class_2818 chunk : List.copyOf(chunks.values())) {
            for (class_2586 blockEntity : List.copyOf(chunk.method_12214().values())) {
                tickBlockEntity(blockEntity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T blockEntity) {
        class_2680 state = method_8320(blockEntity.method_11016());
        if (state != null && state.method_26204() instanceof class_2343 provider) {
            class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
    }
}
