/*
 * Builds the signature headers afresh on each call, so each request gets its own nonce and
 * timestamp. ApiSignInterceptor copies the returned map onto the request as headers.
 */
package api;

import android.util.Base64;

import net.dravator.priralor.core.PriraLorAuthManager;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs PriraLor requests with the tenant's access key: the access id, a timestamp and a nonce,
 * sorted and joined as key=value&amp;..., HMAC-SHA1 with the access key, Base64 in "Signature".
 */
public final class ApiSigner {

    private ApiSigner() {
    }

    public static Map<String, String> createSignParams() {
        PriraLorAuthManager auth = PriraLorAuthManager.getInstance();
        // TreeMap keeps keys in String order, so the signed text reads AccessId=..., then
        // SignatureNonce=..., then Timestamp=..., joined by '&'. A null access id is signed as an
        // empty value.
        Map<String, String> params = new TreeMap<>();
        params.put("AccessId", auth.getAccessId());
        params.put("Timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("SignatureNonce", UUID.randomUUID().toString());
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        // Signature is added only after the text is built, so it is not part of what it signs, and
        // the returned map holds four entries.
        params.put("Signature", hmacSha1(auth.getAccessKey(), content.toString()));
        return params;
    }

    private static String hmacSha1(String key, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((key == null ? "" : key).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 text on one line, so it fits in a single header value.
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA1 unavailable", e);
        }
    }
}
