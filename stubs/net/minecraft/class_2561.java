// Stand-in for the game's Text: a literal string, or a translation key read from
// assets/<namespace>/lang/en_us.json on the classpath (the key itself when absent).
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String literal;
    private final String key;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String string) { return new class_2561(string, null); }

    public static class_2561 method_43471(String key) { return new class_2561(null, key); }

    public String getString() {
        if (literal != null) return literal;
        String[] parts = key.split("\\.");
        // Looks only in the lang file of the key's second part ("a.b.c" reads assets/b); the game
        // uses one table merged from all loaded files.
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        return language(namespace).getOrDefault(key, key);
    }

    private static synchronized Map<String, String> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            InputStream in = class_2561.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
            if (in == null) return Map.of();
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
        });
    }

    @Override public String toString() { return getString(); }
}
