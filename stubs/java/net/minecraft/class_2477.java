// Stand-in for Minecraft's Language: the English texts of the lang files that the client loaded.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.*;
import java.util.*;

public final class class_2477 {
    private static final Map<String, String> TEXTS = new HashMap<>();

    public static String get(String key) { return TEXTS.getOrDefault(key, key); }

    /** Reads assets/<namespace>/lang/en_us.json, where there is one. */
    public static void load(String namespace) throws IOException {
        InputStream in = class_2477.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (Reader reader = new InputStreamReader(in, "UTF-8")) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
        }
    }
}
