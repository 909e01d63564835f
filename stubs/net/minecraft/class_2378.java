// Stand-in for the game's Registry: values by id in registration order; an id is taken once.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    // the id answered for unknown ids (Items.AIR in the item registry), or none
    @Nullable private final class_2960 defaultId;

    public class_2378(String name, @Nullable String defaultId) {
        this.key = class_5321.method_29180(new class_2960("minecraft", name));
        this.defaultId = defaultId == null ? null : new class_2960("minecraft", defaultId);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + registry.key.method_29177());
        }
        // A value registered twice keeps its last id; the game rejects duplicate values.
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return method_10230(registry, key.method_29177(), value);
    }

    public T method_10223(@Nullable class_2960 id) {
        T value = byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    /**
     * Null for an unregistered value even with a default id; the game's defaulted registry gives
     * that id.
     */
    @Nullable
    public class_2960 method_10221(T value) { return ids.get(value); }

    public int method_10204() { return byId.size(); }

    public class_5321<class_2378<T>> method_30517() { return key; }

    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
