/*
 * Stand-in backend: small helpers for reading and building Gson trees.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class Json {

    private Json() {
    }

    static JsonElement at(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String text(JsonObject o, String name, String fallback) {
        JsonElement e = at(o, name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : fallback;
    }

    static int integer(JsonObject o, String name, int fallback) {
        JsonElement e = at(o, name);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsInt() : fallback;
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    static double number(JsonObject o, String name, double fallback) {
        JsonElement e = at(o, name);
        try {
            return e != null && e.isJsonPrimitive() ? e.getAsDouble() : fallback;
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, String name, boolean fallback) {
        JsonElement e = at(o, name);
        if (e == null || !e.isJsonPrimitive()) return fallback;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : Boolean.parseBoolean(p.getAsString());
    }

    static int id(JsonObject o) {
        return integer(o, "id", 0);
    }

    static JsonObject object(JsonObject o, String name) {
        JsonElement e = at(o, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = at(o, name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The array's elements as strings (numbers included). */
    static List<String> texts(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonPrimitive()) out.add(e.getAsString());
        return out;
    }

    static boolean contains(JsonArray a, String value) {
        return texts(a).contains(value);
    }

    /** Builds an object from name, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.add((String) pairs[i], BackendServer.GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** A copy of the record without the fields that never leave the server. */
    static JsonObject open(JsonObject record, String... secret) {
        JsonObject copy = record.deepCopy();
        for (String name : secret) copy.remove(name);
        return copy;
    }
}
