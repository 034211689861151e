/*
 * Part of the stand-in for the app's backend server: one generic record store. Records are
 * maps kept per kind ("user", "team", "customer", "task", ...); each gets an int "id" of its
 * kind when added. Values are compared by their text, as form fields arrive as text.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private final Map<String, List<Map<String, Object>>> kinds = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    public synchronized List<Map<String, Object>> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Adds a record of the kind with the next id, and returns it. */
    public synchronized Map<String, Object> add(String kind, Map<String, Object> fields) {
        Map<String, Object> rec = new LinkedHashMap<>();
        int id = lastIds.merge(kind, 1, Integer::sum);
        rec.put("id", id);
        rec.putAll(fields);
        all(kind).add(rec);
        return rec;
    }

    /** The records of the kind whose fields equal the given key/value pairs, by text. */
    public synchronized List<Map<String, Object>> where(String kind, Object... keyValues) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> rec : all(kind)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                match &= same(rec.get((String) keyValues[i]), keyValues[i + 1]);
            }
            if (match) found.add(rec);
        }
        return found;
    }

    public synchronized Map<String, Object> one(String kind, Object... keyValues) {
        List<Map<String, Object>> found = where(kind, keyValues);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized boolean remove(String kind, Object id) {
        return all(kind).removeIf(rec -> same(rec.get("id"), id));
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    /** A value as text; whole numbers without ".0". */
    public static String text(Object v) {
        if (v instanceof Number && ((Number) v).doubleValue() == Math.rint(((Number) v).doubleValue())) {
            return String.valueOf(((Number) v).longValue());
        }
        return String.valueOf(v);
    }

    /** Page `page` (from 1) of `size` records. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
