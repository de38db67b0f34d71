package com.dravator.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Part of the backend stand-in: the pages and pictures the data links to. html/{id}.html is the
 * page of a content, advert, or the privacy statement and user agreement; any .png/.jpg path is a
 * plain solid placeholder picture (its colour follows the path, so pictures tell apart), unless it
 * is the address an upload was answered with: then it is the file sent.
 */
class PageApi {

    private final Store store;

    PageApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        s.routeRaw("/html/([^/]+)\\.html", r -> page(r.groups.get(0)));
        s.routeRaw(".*\\.(?:png|jpg|jpeg)", r -> {
            StubServer.Raw sent = sent(r.path);
            return sent != null ? sent : new StubServer.Raw("image/png", solidPng(r.path));
        });
        // a file the app uploaded, at the address its upload was answered with
        s.routeRaw(".*", r -> sent(r.path));
    }

    /** The file sent at the address its upload was answered with, or null. */
    private StubServer.Raw sent(String path) {
        byte[] file = store.upload(path);
        return file == null ? null : new StubServer.Raw("application/octet-stream", file);
    }

    private StubServer.Raw page(String id) {
        String title;
        String body;
        JsonObject content = store.content(id);
        JsonObject advert = advert(id);
        if (content != null) {
            title = Json.str(content, "title");
            body = escape(Json.str(content, "sourceName") + " · " + Json.str(content, "publishTime"))
                    + "</p><p>" + escape(Json.str(content, "summary"));
        } else if (advert != null) {
            title = Json.str(advert, "title");
            body = "Advert page.";
        } else if ("privacy".equals(id) || "privacyStatement".equals(id)) {
            title = "Privacy statement";
            body = "How " + Json.str(store.site, "name") + " collects, uses and keeps your data.";
        } else if ("agreement".equals(id)) {
            title = "User agreement";
            body = "The terms for using " + Json.str(store.site, "name") + ".";
        } else {
            return null;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1><p>" + body + "</p></body></html>";
        return new StubServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject advert(String id) {
        JsonElement spaces = store.adverts.get("data");
        if (spaces != null && spaces.isJsonArray()) {
            for (JsonElement space : spaces.getAsJsonArray()) {
                JsonElement list = space.getAsJsonObject().get("advertList");
                for (JsonElement a : list == null ? new com.google.gson.JsonArray() : list.getAsJsonArray()) {
                    if (id.equals(Json.str(a.getAsJsonObject(), "id"))) {
                        return a.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 64x36 PNG of one muted colour picked by the path. */
    static byte[] solidPng(String path) {
        int w = 64;
        int h = 36;
        int hash = path.hashCode();
        int r = 96 + (hash & 0x7f);
        int g = 96 + ((hash >> 8) & 0x7f);
        int b = 96 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) r;
                raw[i++] = (byte) g;
                raw[i++] = (byte) b;
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                idat.write(buf, 0, deflater.deflate(buf));
            }
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
