/*
 * Netty inbound handler that shares one connection context with a NotificationService. It stores
 * the context on the service when the connection opens and clears it when the connection closes.
 * Each message it reads is handed to the service as an OCInformationPacket.Group.
 */
package com.eltevio.netty.handler;

import com.eltevio.netty.bean.OCInformationPacket;
import com.eltevio.netty.service.NotificationService;
import com.waychel.tools.log.Logger;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class NotificationHandler extends ChannelInboundHandlerAdapter{

    private NotificationService notificationService;

    public NotificationHandler(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    /**
     * 客户端连接会触发
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Logger.info("-ChannelInboundHandlerAdapter:channelActive," + "连接成功！");
        // Overwrites any earlier context, so the service only ever holds the latest connection.
        notificationService.channelContext = ctx;

    }

    /**
     * 连接断开时关闭该Channel并清除上下文
     */
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Logger.info("ChannelInboundHandlerAdapter:channelInactive,系统剔除连接");
        ctx.channel().close();
        ctx.close();
        // Cleared after closing, so the service is not left with the context of a dead channel.
        notificationService.channelContext = null;
    }


    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The message is forwarded down the pipeline first. The cast below requires every message
        // that reaches this handler to be an OCInformationPacket.Group; any other type throws
        // ClassCastException.
        super.channelRead(ctx, msg);
        notificationService.handleGroup(ctx,(OCInformationPacket.Group)msg);
    }


}
