package com.dravator.basic.core.netty.netty;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Last text handler of the live-room socket: tells the listener when the connection is up or
 * lost, and hands it every line the server sends.
 */
public class ClientHandler extends SimpleChannelInboundHandler<String> {

    private final NettyClientListener listener;

    public ClientHandler(NettyClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        NettyClient.getInstance().setConnected(true);
        listener.onStatusChanged(NettyClientListener.STATE_SUCCESS);
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        NettyClient.getInstance().setConnected(false);
        listener.onStatusChanged(NettyClientListener.STATE_DISCONNECT);
        NettyClient.getInstance().reconnect();
        super.channelInactive(ctx);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) {
        listener.onMessage(msg);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        ctx.close();
    }
}
