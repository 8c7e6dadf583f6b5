// Stand-in for the platform's HTTP API: its in-memory state, seeded from a JSON data file.
package com.zendara.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Top-level arrays of the data file are collections keyed by kind ("users" among them), top-level
 * objects are single values. Items are JSON objects; "id" identifies an item within its kind.
 */
class Store {
    private final JsonObject data;
    private final Path dir;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Store(Path dataFile) throws IOException {
        dir = dataFile.toAbsolutePath().getParent();
        data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A file the app uploaded, else one in the "files" folder beside the data file. */
    byte[] file(String name) throws IOException {
        Path p = dir.resolve("files").resolve(name);
        return files.containsKey(name) ? files.get(name) : Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
    }

    synchronized JsonArray kind(String kind) {
        if (!data.has(kind) || !data.get(kind).isJsonArray()) data.add(kind, new JsonArray());
        return data.getAsJsonArray(kind);
    }

    synchronized JsonElement value(String key) {
        return data.get(key);
    }

    /** Items of a kind whose fields equal (a "~" key: contain) the given values; a null or empty value filters nothing. */
    synchronized List<JsonObject> list(String kind, Map<String, String> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : kind(kind)) {
            JsonObject item = e.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, String> f : filter.entrySet()) {
                String key = f.getKey().replaceAll("~|[<>]=|@\\w+", ""), v = str(item, key);
                JsonElement table = f.getKey().contains("@") ? data.get(f.getKey().substring(f.getKey().indexOf('@') + 1)) : null;
                JsonElement allowed = table != null && table.isJsonObject() && f.getValue() != null ? table.getAsJsonObject().get(f.getValue()) : null;
                if (allowed != null && allowed.isJsonArray()) {
                    // a table entry lists the field values the parameter value stands for; none: all
                    keep &= allowed.getAsJsonArray().size() == 0 || allowed.getAsJsonArray().contains(new JsonPrimitive(String.valueOf(v)));
                } else if (f.getValue() != null && !f.getValue().isEmpty()) {
                    // "a/b~" matches when field a or field b contains the value
                    boolean contains = false;
                    for (String k : key.split("/")) contains |= str(item, k) != null && str(item, k).contains(f.getValue());
                    // "a>=" / "a<=": numeric field a is at least / at most the value
                    int bound = f.getKey().endsWith(">=") ? 1 : f.getKey().endsWith("<=") ? -1 : 0;
                    keep &= f.getKey().endsWith("~") ? contains : bound != 0
                            ? v != null && bound * Double.compare(Double.parseDouble(v), Double.parseDouble(f.getValue())) >= 0 : f.getValue().equals(v);
                }
            }
            if (keep) out.add(item);
        }
        return out;
    }

    synchronized JsonObject find(String kind, String field, String value) {
        for (JsonElement e : kind(kind)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Updates the item with the body's id, or adds the body as a new item with the next id. */
    synchronized JsonObject save(String kind, JsonObject body) {
        JsonObject item = body.has("id") ? find(kind, "id", str(body, "id")) : null;
        if (item == null) {
            item = new JsonObject();
            long max = 0;
            for (JsonElement e : kind(kind)) {
                String id = str(e.getAsJsonObject(), "id");
                if (id != null && id.matches("\\d{1,18}")) max = Math.max(max, Long.parseLong(id));
            }
            item.addProperty("id", max + 1);
            item.addProperty("createTime", System.currentTimeMillis());
            JsonArray items = new JsonArray();
            items.add(item);
            items.addAll(kind(kind));
            data.add(kind, items);
        }
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            if (!f.getKey().equals("id")) item.add(f.getKey(), f.getValue());
        }
        return item;
    }

    synchronized boolean delete(String kind, String id) {
        JsonObject item = find(kind, "id", id);
        return item != null && kind(kind).remove(item);
    }

    JsonObject user(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Issues a new token pair for the user, as the app keeps them in its TokenBean. */
    synchronized JsonObject issue(JsonObject user) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        tokens.put(access, user);
        refreshTokens.put(refresh, user);
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", access);
        token.addProperty("refreshToken", refresh);
        token.addProperty("userId", str(user, "id"));
        token.add("shipperCompanies", kind("companies").deepCopy());
        return token;
    }

    JsonObject refresh(String refreshToken) {
        JsonObject user = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        return user == null ? null : issue(user);
    }

    void revoke(String token) {
        if (token != null) tokens.remove(token);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
