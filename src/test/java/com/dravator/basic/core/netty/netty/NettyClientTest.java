/*
 * Tests the NettyClient singleton against a plain ServerSocket on a free local port. The first
 * test checks several things in turn. A line sent by the server reaches the listener without its
 * newline, auth info goes out as a line holding the room id, and a writer-idle event fired into
 * the channel's pipeline produces a keepalive line. The second test starts NettyService with host
 * and port extras and disconnects once it is connected. It then broadcasts a connectivity change
 * and expects a fresh connection.
 */
package com.dravator.basic.core.netty.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dravator.basic.core.netty.NettyService;
import com.dravator.basic.dao.model.others.AutherBean;

import io.netty.channel.Channel;
import io.netty.handler.timeout.IdleStateEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

/** Live socket: lines in both directions, the room's auth message and the keepalive on write idle. */
@RunWith(RobolectricTestRunner.class)
public class NettyClientTest {
    @Test
    public void linesAuthAndKeepaliveTravelOverTheSocket() throws Exception {
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        NettyClient client = NettyClient.getInstance();
        // Port 0 lets the OS pick a free port, and try-with-resources closes the socket at the
        // end.
        try (ServerSocket server = new ServerSocket(0)) {
            client.setListener(new NettyClientListener() {
                @Override
                public void onMessage(String str) {
                    heard.add(str);
                }

                @Override
                public void onStatusChanged(int status) {
                }
            });
            client.setRoomId("room-9");
            client.connect("127.0.0.1", server.getLocalPort());
            Socket peer = server.accept();
            BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = peer.getOutputStream();

            out.write("欢迎\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            // A timed poll fails the test rather than hanging if no message arrives.
            assertEquals("欢迎", heard.poll(10, TimeUnit.SECONDS));

            assertTrue(client.sendAuthInfo(new AutherBean(), null));
            assertTrue(in.readLine().contains("\"roomId\":\"room-9\""));

            // the idle handler raises this after 60 s without a write
            Field channel = NettyClient.class.getDeclaredField("channel");
            channel.setAccessible(true);
            ((Channel) channel.get(client)).pipeline().fireUserEventTriggered(IdleStateEvent.FIRST_WRITER_IDLE_STATE_EVENT);
            assertEquals("keepalive", in.readLine());
        } finally {
            // Resetting in finally leaves the shared client disconnected even when an assertion
            // fails.
            client.setReconnectNum(0);
            client.disconnect();
        }
    }

    @Test
    public void serviceConnectsAgainWhenTheNetworkChanges() throws Exception {
        NettyClient client = NettyClient.getInstance();
        ServiceController<NettyService> service = null;
        try (ServerSocket server = new ServerSocket(0)) {
            // The ten-second timeout makes both accept calls throw instead of blocking forever if
            // no connection comes.
            server.setSoTimeout(10000);
            service = Robolectric.buildService(NettyService.class, new Intent()
                    .putExtra("SOCKET_HOST", "127.0.0.1")
                    .putExtra("SOCKET_PORT", server.getLocalPort())).create().startCommand(0, 1);
            server.accept();
            // Polls isConnected for up to 500 × 10 ms, about five seconds, because accept can
            // return before the client marks itself connected.
            for (int i = 0; i < 500 && !client.isConnected(); i++) {
                Thread.sleep(10);
            }
            // the connection is gone, as when the phone drops off its network
            client.disconnect();

            // Idling the looper lets the broadcast sent from the service's context reach receivers
            // on the main thread.
            service.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();

            // Succeeds only if the client connects again; otherwise the timeout set above fails
            // the test.
            server.accept();
        } finally {
            if (service != null) {
                service.destroy();
            }
            client.setReconnectNum(0);
            client.disconnect();
        }
    }
}
