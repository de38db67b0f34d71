package com.dravator.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Part of the backend stand-in: the chat server of the live rooms (core/netty's NettyClient talks
 * to it), a TCP listener on the stand-in's own address. The protocol is the app's: UTF-8 text
 * lines. A client's first line is its login, the JSON of AutherBean (appId, userId, roomId, token
 * as given by the IM sign); a known token joins the room and the server asks for a heartbeat
 * (msgType 911), which the client answers with the line "keepalive". Any other line is a chat
 * message: a JSON message goes as it is, a plain text as a msgType 0 message from its sender, to
 * every client in the sender's room. The IM sign answer carries this listener's host:port,
 * DES-encrypted with the key the app derives from its device id (SecretUtil).
 */
class SocketApi {

    private ServerSocket listener;
    /** token issued by the IM sign to the user (or device) it was issued for. */
    private final Map<String, String> tokens = new HashMap<>();
    /** room id to the output of each client logged in there. */
    private final Map<String, List<OutputStream>> rooms = new HashMap<>();

    synchronized void start(InetAddress host) throws IOException {
        listener = new ServerSocket(0, 50, host);
        Thread accept = new Thread(() -> {
            while (!listener.isClosed()) {
                try {
                    Socket client = listener.accept();
                    Thread t = new Thread(() -> serve(client), "stub-socket-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "stub-socket");
        accept.setDaemon(true);
        accept.start();
    }

    synchronized void stop() {
        try {
            listener.close();
        } catch (IOException ignored) {
            // closed already
        }
        rooms.clear();
    }

    /** A token for who, kept for the login; and the listener's address as the app decrypts it. */
    synchronized JsonObject sign(String who, String appId) {
        String token = "im-" + who + "-" + tokens.size();
        tokens.put(token, who);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("accid", appId);
        data.addProperty("url", encrypt(appId, listener.getInetAddress().getHostAddress() + ":" + listener.getLocalPort()));
        return data;
    }

    /** Sends one message to every client in the room. */
    synchronized void publish(String roomId, String line) {
        List<OutputStream> outs = rooms.get(roomId);
        if (outs == null) {
            return;
        }
        for (OutputStream out : new ArrayList<>(outs)) {
            try {
                publishTo(out, line);
            } catch (IOException gone) {
                outs.remove(out);
            }
        }
    }

    private static void publishTo(OutputStream out, String line) throws IOException {
        synchronized (out) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    private void serve(Socket client) {
        String room = null;
        OutputStream out = null;
        try (Socket s = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            out = s.getOutputStream();
            JsonObject login = JsonParser.parseString(in.readLine()).getAsJsonObject();
            String user = Json.str(login, "userId") == null ? Json.str(login, "appId") : Json.str(login, "userId");
            synchronized (this) {
                if (!user.equals(tokens.get(Json.str(login, "token")))) {
                    return;
                }
                room = Json.str(login, "roomId");
                rooms.computeIfAbsent(room, k -> new ArrayList<>()).add(out);
            }
            publishTo(out, "{\"msgType\":911}");
            String line;
            while ((line = in.readLine()) != null) {
                if (line.equals("keepalive") || line.isEmpty()) {
                    continue;
                }
                if (!line.startsWith("{")) {
                    JsonObject extend = new JsonObject();
                    extend.addProperty("userId", user);
                    extend.addProperty("txt", line);
                    JsonObject detail = new JsonObject();
                    detail.add("extend", extend);
                    JsonObject msg = new JsonObject();
                    msg.addProperty("msgType", 0);
                    msg.addProperty("msg", line);
                    msg.add("detail", detail);
                    line = msg.toString();
                }
                publish(room, line);
            }
        } catch (IOException | RuntimeException e) {
            // the client left or its login was no JSON: the connection ends
        } finally {
            synchronized (this) {
                List<OutputStream> outs = room == null ? null : rooms.get(room);
                if (outs != null) {
                    outs.remove(out);
                }
            }
        }
    }

    /** SecretUtil's DES/ECB with the key mapped from the device id, Base64 text. */
    private static String encrypt(String deviceId, String text) {
        String alphabet = "abcdefjhigklmnopqrstuvwxyz1234567890";
        String[] table = {"b", "c", "d", "o", "e", "f", "j", "a", "p", "l", "m", "n", "k", "r", "s", "2", "3", "t", "5", "6", "7", "u", "v", "0", "w", "x", "y", "z", "1", "4", "q", "h", "i", "g", "8", "9"};
        String id = deviceId.toLowerCase();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < id.length() && key.length() < 8; i++) {
            key.append(table[alphabet.indexOf(id.charAt(i))]);
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.toString().getBytes())));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
