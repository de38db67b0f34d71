package com.dravator.basic.core.netty.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RobolectricTestRunner;

/** Live socket: lines in both directions, the room's auth message and the keepalive on write idle. */
@RunWith(RobolectricTestRunner.class)
public class NettyClientTest {
    @Test
    public void linesAuthAndKeepaliveTravelOverTheSocket() throws Exception {
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        NettyClient client = NettyClient.getInstance();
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
            assertEquals("欢迎", heard.poll(10, TimeUnit.SECONDS));

            assertTrue(client.sendAuthInfo(new AutherBean(), null));
            assertTrue(in.readLine().contains("\"roomId\":\"room-9\""));

            // the idle handler raises this after 60 s without a write
            Field channel = NettyClient.class.getDeclaredField("channel");
            channel.setAccessible(true);
            ((Channel) channel.get(client)).pipeline().fireUserEventTriggered(IdleStateEvent.FIRST_WRITER_IDLE_STATE_EVENT);
            assertEquals("keepalive", in.readLine());
        } finally {
            client.setReconnectNum(0);
            client.disconnect();
        }
    }
}
