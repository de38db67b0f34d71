package com.dravator.xinhuasdk.http;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Reads request bodies as text for signing and logging.
 */
public class HttpBodyUtils {

    /** The body as text in its declared charset (UTF-8 if none); "" for no body. */
    public static String readBodyString(RequestBody body) throws IOException {
        if (body == null) return "";
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        MediaType type = body.contentType();
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        return buffer.readString(charset);
    }

    /** True for text, JSON, XML, HTML and form bodies. */
    public static boolean isTextType(MediaType mediaType) {
        if ("text".equals(mediaType.type())) return true;
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain");
    }
}
