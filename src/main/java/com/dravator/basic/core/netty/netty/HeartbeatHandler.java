/*
 * Sends a heartbeat when the channel has gone idle for writes, using the singleton NettyClient to
 * send a "keepalive" message. Activation is passed along unchanged, and no other user event is
 * acted on here.
 */
package com.dravator.basic.core.netty.netty;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * <pre>
 *      @desc : 心跳发送.
 * </pre>
 */
public class HeartbeatHandler extends ChannelInboundHandlerAdapter {

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        ctx.fireChannelActive();
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {

    }

    /**
     * 读空闲时间 READER_IDLE、写空闲时间 WRITER_IDLE 或 读写空闲时间 ALL_IDLE
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent idleStateEvent = (IdleStateEvent) evt;
            // Only writer idleness sends a heartbeat. With the 60-second writer timeout set in
            // SocketChannelInitializer, a keepalive goes out after 60 seconds with no writes.
            if (IdleState.WRITER_IDLE.equals(idleStateEvent.state())) {
                NettyClient.getInstance().sendMessage("keepalive", null);
            }
        }
    }
}
