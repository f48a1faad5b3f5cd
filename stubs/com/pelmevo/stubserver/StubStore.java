/*
 * The API server stand-in's state: the tables of StubData (copied, so what the app posts is added
 * to them and listed afterwards), set/unset marks (follows, collections, likes; the data set's
 * "marks" rows to start with) and counters. reset() goes back to the data set.
 */
package com.pelmevo.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StubStore {
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Set<String> marks = new LinkedHashSet<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private int nextId = 100000;

    StubStore() {
        reset();
    }

    public synchronized void reset() {
        tables.clear();
        marks.clear();
        counters.clear();
        for (Map.Entry<String, List<Map<String, Object>>> t : StubData.tables().entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : t.getValue()) {
                rows.add(new LinkedHashMap<>(row));
            }
            tables.put(t.getKey(), rows);
        }
        for (Map<String, Object> row : table("marks")) {
            marks.add(String.valueOf(row.get("key")));
        }
    }

    /** The rows of a table (empty and kept when it has none yet). */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows whose field equals the value (compared as text). */
    public synchronized List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized Map<String, Object> find(String table, Object id) {
        List<Map<String, Object>> rows = where(table, "id", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row at the head of the table (newest first), giving it an id if it has none. */
    public synchronized Map<String, Object> add(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) {
            row.put("id", nextId++);
        }
        table(table).add(0, row);
        return row;
    }

    /** Sets or clears a mark, e.g. mark("follow:" + user + ":" + id, true). */
    public synchronized void mark(String key, boolean on) {
        if (on) {
            marks.add(key);
        } else {
            marks.remove(key);
        }
    }

    public synchronized boolean marked(String key) {
        return marks.contains(key);
    }

    /** The rest of each mark set under the prefix, newest first (e.g. marked("follow:M0007:")). */
    public synchronized List<String> markedUnder(String prefix) {
        List<String> out = new ArrayList<>();
        for (String key : marks) {
            if (key.startsWith(prefix)) {
                out.add(0, key.substring(prefix.length()));
            }
        }
        return out;
    }

    /** Adds one to a counter and gives its new value. */
    public synchronized int count(String key) {
        int n = counters.getOrDefault(key, 0) + 1;
        counters.put(key, n);
        return n;
    }

    public synchronized int counter(String key) {
        return counters.getOrDefault(key, 0);
    }
}
