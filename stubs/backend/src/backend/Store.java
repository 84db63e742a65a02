/*
 * Stand-in backend: the records it keeps. The data file's top-level names are collections (arrays
 * of objects with an "id") or documents (objects). Each write marks its collection updated; the
 * times feed base/latest-update-all/ as "latest-update-<name>", so collections are named as the
 * app names its caches (config, dict, home-menu, category...).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

public final class Store {

    private final Map<String, JsonElement> records = new LinkedHashMap<>();
    private final Map<String, String> updated = new LinkedHashMap<>();
    /** Stored file contents by name (the records of a stored file are kept in a collection). */
    private final Map<String, byte[]> blobs = new LinkedHashMap<>();

    Store(JsonObject data) {
        String now = now();
        JsonObject times = Json.object(data, "updated");
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (entry.getKey().equals("updated")) continue;
            records.put(entry.getKey(), entry.getValue().deepCopy());
            updated.put(entry.getKey(), Json.text(times, entry.getKey(), now));
        }
    }

    static String now() {
        return daysFromNow(0);
    }

    /** The time that many days from now, as the records write times. */
    static String daysFromNow(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    private JsonArray array(String name) {
        JsonElement e = records.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            records.put(name, e);
        }
        return e.getAsJsonArray();
    }

    public synchronized List<JsonObject> list(String name) {
        return where(name, r -> true);
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    public synchronized JsonObject first(String name, Predicate<JsonObject> test) {
        List<JsonObject> found = where(name, test);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized JsonObject find(String name, int id) {
        return first(name, r -> Json.id(r) == id);
    }

    /** Adds a record, numbering it after the highest id when it has none. */
    public synchronized JsonObject insert(String name, JsonObject record) {
        JsonArray array = array(name);
        JsonObject copy = record.deepCopy();
        if (Json.id(copy) == 0) {
            int max = 0;
            for (JsonElement e : array) if (e.isJsonObject()) max = Math.max(max, Json.id(e.getAsJsonObject()));
            copy.addProperty("id", max + 1);
        }
        array.add(copy);
        touch(name);
        return copy.deepCopy();
    }

    /** Merges the changes into the record; null when there is no such record. */
    public synchronized JsonObject update(String name, int id, JsonObject changes) {
        for (JsonElement e : array(name)) {
            if (e.isJsonObject() && Json.id(e.getAsJsonObject()) == id) {
                JsonObject record = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
                    if (!change.getKey().equals("id")) record.add(change.getKey(), change.getValue().deepCopy());
                }
                touch(name);
                return record.deepCopy();
            }
        }
        return null;
    }

    public synchronized boolean delete(String name, int id) {
        JsonArray array = array(name);
        for (int i = 0; i < array.size(); i++) {
            JsonElement e = array.get(i);
            if (e.isJsonObject() && Json.id(e.getAsJsonObject()) == id) {
                array.remove(i);
                touch(name);
                return true;
            }
        }
        return false;
    }

    /** A document (an object kept whole, e.g. config); an empty object when absent. */
    public synchronized JsonObject document(String name) {
        JsonElement e = records.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    public synchronized void putDocument(String name, JsonObject document) {
        records.put(name, document.deepCopy());
        touch(name);
    }

    public synchronized void touch(String name) {
        updated.put(name, now());
    }

    public synchronized String updated(String name) {
        String time = updated.get(name);
        return time == null ? now() : time;
    }

    public synchronized void putBlob(String name, byte[] data) {
        blobs.put(name, data);
    }

    public synchronized byte[] blob(String name) {
        return blobs.get(name);
    }

    public synchronized void removeBlob(String name) {
        blobs.remove(name);
    }

    /** When each collection and document last changed. */
    public synchronized Map<String, String> updates() {
        return new LinkedHashMap<>(updated);
    }
}
