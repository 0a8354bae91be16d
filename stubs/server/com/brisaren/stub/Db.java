package com.brisaren.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's data, in memory: named tables of JSON rows. Loaded at start from every
 * seed file in stubs/data/seed (one per part of the app: {"table": [rows...], ...}).
 */
public final class Db {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** session uid -> user id */
    final Map<String, Long> sessions = new HashMap<>();
    private long lastId = 1000;

    static Db load() throws IOException {
        Db db = new Db();
        URL dir = Db.class.getResource("/seed/");
        if (dir == null) {
            return db;
        }
        File[] files;
        try {
            files = new File(dir.toURI()).listFiles((d, n) -> n.endsWith(".json"));
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        Arrays.sort(files);
        for (File f : files) {
            // pictures are named ${bc.oss.url}/seed/<name>.png: objects the storage stand-in holds from its start
            try (Reader r = new StringReader(Files.readString(f.toPath()).replace("${bc.oss.url}", System.getProperty("bc.oss.url", "")))) {
                JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
                for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                    for (JsonElement row : t.getValue().getAsJsonArray()) {
                        db.table(t.getKey()).add(row.getAsJsonObject());
                    }
                }
            }
        }
        return db;
    }

    /** A table's rows (created empty when new). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public long nextId() {
        return ++lastId;
    }

    /** Adds a row with a new "id" and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId());
        table(table).add(0, row);
        return row;
    }

    public JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject row : table(table)) {
            if (p.test(row)) {
                return row;
            }
        }
        return null;
    }

    public JsonObject byId(String table, long id) {
        return find(table, r -> r.has("id") && r.get("id").getAsLong() == id);
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (p.test(row)) {
                out.add(row);
            }
        }
        return out;
    }
}
