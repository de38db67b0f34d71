/*
 * Builds the pipeline of each new client channel. Inbound bytes are logged, split into lines and
 * decoded to strings, then reach ClientHandler and HeartbeatHandler. Outbound strings are encoded
 * and logged on their way out. The listener passed in is shared by every ClientHandler this
 * initializer creates.
 */
package com.dravator.basic.core.netty.netty;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;
import io.netty.handler.timeout.IdleStateHandler;

/**
 * <pre>
 *      @desc : 初始化通道
 * </pre>
 */
public class SocketChannelInitializer extends ChannelInitializer<SocketChannel> {

    private NettyClientListener listener;

    public SocketChannelInitializer(NettyClientListener listener) {
        // A null listener fails when the initializer is built, not later when a channel connects.
        if (listener == null)
            // 如果入参 listener 为空, 抛出异常
            throw new IllegalArgumentException("listener == null ");
        this.listener = listener;
    }

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();
        // Because this handler is first, it logs raw bytes for both inbound and outbound traffic.
        pipeline.addLast(new LoggingHandler(LogLevel.INFO)); // 日志处理
        // Splits the stream on \n or \r\n and strips the delimiter. A line longer than 327670
        // bytes fails with TooLongFrameException.
        pipeline.addLast(new LineBasedFrameDecoder(327670));  // 换行解码器
        // 添加支持心跳检测的IDLE
        pipeline.addLast("IdleStateHandler", new IdleStateHandler(0, 60, 0));
        pipeline.addLast("StringDecoder", new StringDecoder());
        pipeline.addLast("StringEncoder", new StringEncoder());
        pipeline.addLast(new ClientHandler(listener));
        pipeline.addLast(new HeartbeatHandler());
    }
}
