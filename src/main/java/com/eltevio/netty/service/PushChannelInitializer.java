package com.eltevio.netty.service;

import com.eltevio.netty.bean.OCInformationPacket;
import com.eltevio.netty.handler.NotificationHandler;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

/**
 * 推送连接的管道：按长度分帧的OCInformationPacket.Group
 */
class PushChannelInitializer extends ChannelInitializer<SocketChannel> {

    final NotificationService service;

    PushChannelInitializer(NotificationService service) {
        this.service = service;
    }

    @Override
    protected void initChannel(SocketChannel ch) {
        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                new ProtobufDecoder(OCInformationPacket.Group.getDefaultInstance()),
                new ProtobufVarint32LengthFieldPrepender(),
                new ProtobufEncoder(),
                new NotificationHandler(service));
    }
}
