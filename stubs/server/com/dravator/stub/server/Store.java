package com.dravator.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: its content, loaded from the JSON files of the data folder (site,
 * app template, channels, contents, media accounts, adverts, version, integral rule, street-binding guide), and what the
 * app has posted since the start, kept in memory (members, comments, praises, collects, follows,
 * device numbers, and the records of app opens, adverts, reads, shares and integral events).
 */
public class Store {

    final JsonObject site;
    final JsonObject appTemplate;
    final List<JsonObject> channels;
    final List<JsonObject> contents;
    final List<JsonObject> media;
    final JsonObject adverts;
    final JsonObject version;
    final JsonObject integralRule;
    final JsonObject streetGuide;
    private final File dataDir;

    final Map<String, JsonObject> membersByPhone = new LinkedHashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final Map<String, Set<String>> praises = new HashMap<>();
    final Map<String, Set<String>> commentPraises = new HashMap<>();
    final Map<String, Map<String, String>> collects = new HashMap<>();
    final Map<String, Set<String>> follows = new HashMap<>();
    final Map<String, String> deviceNumbers = new HashMap<>();
    final List<JsonObject> records = new ArrayList<>();
    /** The files sent in uploads, by the file name each was sent as, made safe (the latest of a name wins). */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1;

    public Store(File dataDir) {
        this.dataDir = dataDir;
        site = object(dataDir, "site.json");
        appTemplate = object(dataDir, "apptpl.json");
        channels = list(dataDir, "channels.json");
        contents = list(dataDir, "contents.json");
        media = list(dataDir, "media.json");
        adverts = object(dataDir, "adverts.json");
        version = object(dataDir, "version.json");
        integralRule = object(dataDir, "integral_rule.json");
        streetGuide = object(dataDir, "street_guide.json");
    }

    synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** A sent file's name as upload addresses carry it: the characters outside [A-Za-z0-9._-] made '_'. */
    static String safeName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    synchronized void keepUploads(Map<String, byte[]> files) {
        for (Map.Entry<String, byte[]> f : files.entrySet()) {
            uploads.put(safeName(f.getKey()), f.getValue());
        }
    }

    /**
     * The bytes of the file sent under the name that the path's last segment is or ends with
     * ("/name" or "-name", as every upload answer builds its address; names compared as safeName
     * makes them); the longest such name wins, else null.
     */
    synchronized byte[] upload(String path) {
        String last = safeName(path.substring(path.lastIndexOf('/') + 1));
        String best = null;
        for (String name : uploads.keySet()) {
            if ((last.equals(name) || last.endsWith("-" + name)) && (best == null || name.length() > best.length())) {
                best = name;
            }
        }
        return best == null ? null : uploads.get(best);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Records one call the app reported (type, its parameters); records(type) reads them back. */
    synchronized void record(String type, Map<String, String> params) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, String> e : params.entrySet()) {
            r.addProperty(e.getKey(), e.getValue());
        }
        // the record's own type and time win over request parameters of the same names
        r.addProperty("type", type);
        r.addProperty("time", now());
        records.add(r);
    }

    public synchronized List<JsonObject> records(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            if (type.equals(Json.str(r, "type"))) {
                out.add(r);
            }
        }
        return out;
    }

    JsonObject channel(String key, String value) {
        for (JsonObject c : channels) {
            if (value != null && value.equals(Json.str(c, key))) {
                return c;
            }
        }
        return null;
    }

    JsonObject content(String id) {
        for (JsonObject c : contents) {
            if (id != null && (id.equals(Json.str(c, "id")) || id.equals(Json.str(c, "contentId")))) {
                return c;
            }
        }
        return null;
    }

    static <T> Set<T> set(Map<String, Set<T>> map, String key) {
        Set<T> s = map.get(key);
        if (s == null) {
            s = new LinkedHashSet<>();
            map.put(key, s);
        }
        return s;
    }

    /** How many users praise contentId: the count in the data plus the praises kept here. */
    int praiseCount(String contentId, int base) {
        int n = base;
        for (Set<String> s : praises.values()) {
            if (s.contains(contentId)) {
                n++;
            }
        }
        return n;
    }

    /** A further list file of the data folder, for the route classes that keep their own data. */
    List<JsonObject> list(String name) {
        return list(dataDir, name);
    }

    /** A further object file of the data folder. */
    JsonObject object(String name) {
        return object(dataDir, name);
    }

    /** The bytes of a file of the data folder (a download the data links to), null when it is not there. */
    byte[] bytes(String name) {
        try {
            return Files.readAllBytes(new File(dataDir, name).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    private static JsonObject object(File dir, String name) {
        JsonElement e = read(dir, name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static List<JsonObject> list(File dir, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = read(dir, name);
        if (e != null && e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (JsonElement item : a) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonElement read(File dir, String name) {
        File f = new File(dir, name);
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in data missing: " + f.getAbsolutePath(), e);
        }
    }
}
