package com.dravator.basic.core.netty.netty;

import android.text.TextUtils;

import com.dravator.basic.dao.model.others.AutherBean;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

/**
 * The one TCP connection of the live rooms (messages are text lines; requests are JSON). After a
 * lost connection it tries again, every RECONNECT_DELAY_S seconds, as many times as the reconnect
 * count allows; disconnect() ends it for good.
 */
public class NettyClient {

    private static final long RECONNECT_DELAY_S = 5;
    private static final int CONNECT_TIMEOUT_MS = 10000;

    private static final NettyClient INSTANCE = new NettyClient();

    private EventLoopGroup group;
    private Channel channel;
    private NettyClientListener listener;
    private String host;
    private int port;
    private String roomId;
    private int reconnectNum;
    private volatile boolean connected;
    private volatile boolean closing;

    private NettyClient() {
    }

    public static NettyClient getInstance() {
        return INSTANCE;
    }

    public void setListener(NettyClientListener listener) {
        this.listener = listener;
    }

    public void setReconnectNum(int reconnectNum) {
        this.reconnectNum = reconnectNum;
    }

    /** The room whose messages the auth request asks for, when it names none itself. */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** Blocks until connected or failed; run it off the main thread. */
    public synchronized void connect(String host, int port) {
        if (connected || listener == null) {
            return;
        }
        this.host = host;
        this.port = port;
        closing = false;
        if (group == null) {
            group = new NioEventLoopGroup();
        }
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, CONNECT_TIMEOUT_MS)
                .handler(new SocketChannelInitializer(listener));
        try {
            ChannelFuture future = bootstrap.connect(host, port).sync();
            channel = future.channel();
        } catch (Exception e) {
            connected = false;
            listener.onStatusChanged(NettyClientListener.STATE_DISCONNECT);
            reconnect();
        }
    }

    /** Called when the connection is lost: one more try while the reconnect count lasts. */
    void reconnect() {
        if (closing || reconnectNum <= 0 || group == null || TextUtils.isEmpty(host)) {
            return;
        }
        reconnectNum--;
        group.schedule(() -> new Thread(() -> connect(host, port)).start(),
                RECONNECT_DELAY_S, TimeUnit.SECONDS);
    }

    public synchronized void disconnect() {
        closing = true;
        connected = false;
        if (channel != null) {
            channel.close();
            channel = null;
        }
        if (group != null) {
            group.shutdownGracefully();
            group = null;
        }
    }

    /** Writes one line; the callback, if any, hears whether it went out. */
    public boolean sendMessage(String message, ChannelFutureCallback callback) {
        Channel ch = channel;
        if (ch == null || !connected) {
            if (callback != null) {
                callback.onFailure();
            }
            return false;
        }
        ChannelFuture future = ch.writeAndFlush(message + "\n");
        if (callback != null) {
            future.addListener(callback);
        }
        return true;
    }

    public boolean sendAuthInfo(AutherBean authInfo, ChannelFutureCallback callback) {
        if (authInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(authInfo.getRoomId())) {
            authInfo.setRoomId(roomId);
        }
        return sendMessage(new Gson().toJson(authInfo), callback);
    }

    public boolean sendHeartbeat() {
        return sendMessage("keepalive", null);
    }
}
