package com.eltevio.netty.service;

import com.waychel.tools.log.Logger;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

/**
 * 连上IM主机后发送登录请求
 */
class LoginOnConnect implements ChannelFutureListener {

    final NotificationService service;

    LoginOnConnect(NotificationService service) {
        this.service = service;
    }

    @Override
    public void operationComplete(ChannelFuture future) {
        if (future.isSuccess()) {
            future.channel().writeAndFlush(service.buildLogin());
        } else {
            Logger.info("NotificationService:connect " + future.cause());
        }
    }
}
