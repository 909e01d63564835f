// Stand-in for the game's NbtCompound: named values; missing keys read as 0.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10544(String key, long value) { values.put(key, value); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_25927(String key, UUID value) { values.put(key, value); }
    public void method_10566(String key, List<class_2487> list) { values.put(key, list); }
    public void method_10566(String key, class_2487 compound) { values.put(key, compound); }

    public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; }
    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public boolean method_25928(String key) { return values.get(key) instanceof UUID; }
    /**
     * A missing key gives null here, where the game's getUuid throws.
     */
    public UUID method_25926(String key) { return (UUID) values.get(key); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }

    @SuppressWarnings("unchecked")
    public List<class_2487> method_10554(String key) {
        return values.get(key) instanceof List<?> list ? (List<class_2487>) list : new ArrayList<>();
    }

    @Override public String toString() {
        // A UUID prints as dashed text here; the game stores and prints it as an int array,
        // [I;...].
        return values.entrySet().stream().map(e -> e.getKey() + ":" + (e.getValue() instanceof Long ? e.getValue() + "L"
                : e.getValue() instanceof String ? "\"" + e.getValue() + "\"" : e.getValue())).collect(Collectors.joining(",", "{", "}"));
    }
}
