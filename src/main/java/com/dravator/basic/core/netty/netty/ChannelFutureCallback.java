/*
 * Adapts a Netty ChannelFutureListener into two abstract hooks: when the future completes,
 * onSuccess runs if it succeeded, and onFailure runs otherwise.
 */
package com.dravator.basic.core.netty.netty;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

/**
 * <pre>
 *      @desc : ChannelFuture 完成回调，按结果分发成功或失败
 * </pre>
 */
public abstract class ChannelFutureCallback implements ChannelFutureListener {

    /**
     * 当前的future被标记为成功完成时被调用
     */
    public abstract void onSuccess();

    /**
     * 当前的future结束执行，但是并没有被标记为转态成功的任务
     */
    public abstract void onFailure();

    @Override
    public void operationComplete(ChannelFuture future) throws Exception {
        // isSuccess is false for both a failed and a cancelled future, so both cases reach
        // onFailure.
        if (future.isSuccess()) {
            onSuccess();
        } else {
            onFailure();
        }
    }
}
