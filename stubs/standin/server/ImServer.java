/*
 * Stand-in for the IM push server (a server that can't be had): a Netty server on a free loopback
 * port speaking the app's length-prefixed OCInformationPacket.Group frames. It accepts a login
 * (CheckToLogin) and answers it (a new login on a connection replaces its earlier user), pushes a
 * message to a logged-in user (SendMessage), and keeps every
 * packet it reads, the acknowledgements (MessageResponse) among them. PushStatsActions hands out its address (app/get_im_host).
 */
package standin.server;

import com.eltevio.netty.bean.OCInformationPacket;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

public class ImServer {

    private static ImServer shared;

    private final Channel channel;
    private final Map<String, Channel> users = new ConcurrentHashMap<>();
    /** Every packet read from the clients, in order. */
    public final BlockingQueue<OCInformationPacket.Group> received = new LinkedBlockingQueue<>();

    /** The IM server of this process, started on first use. */
    public static synchronized ImServer shared() {
        if (shared == null) {
            shared = new ImServer();
        }
        return shared;
    }

    private ImServer() {
        channel = new ServerBootstrap()
                .group(new NioEventLoopGroup(1))
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                new ProtobufDecoder(OCInformationPacket.Group.getDefaultInstance()),
                                new ProtobufVarint32LengthFieldPrepender(),
                                new ProtobufEncoder(),
                                new SimpleChannelInboundHandler<OCInformationPacket.Group>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, OCInformationPacket.Group group) {
                                        read(ctx.channel(), group);
                                    }
                                });
                    }
                })
                .bind(InetAddress.getLoopbackAddress(), 0).syncUninterruptibly().channel();
    }

    public String host() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    public int port() {
        return ((InetSocketAddress) channel.localAddress()).getPort();
    }

    private void read(Channel client, OCInformationPacket.Group group) {
        if (group.getMsgEnum() == OCInformationPacket.MsgEnum.CheckToLogin) {
            String uid = group.getLogin().getPhoneUid();
            users.values().remove(client);
            users.put(uid, client);
            client.writeAndFlush(OCInformationPacket.Group.newBuilder()
                    .setMsgEnum(OCInformationPacket.MsgEnum.CheckToLogin)
                    .setLogin(OCInformationPacket.Login.newBuilder().setPhoneUid(uid)
                            .setLoginState(OCInformationPacket.Login.LoinEnum.Success))
                    .build());
        }
        received.add(group);
    }

    /** Pushes a message to a logged-in user; false when that user is not connected. */
    public boolean push(String uid, OCInformationPacket.MsgInfo message) {
        Channel user = users.get(uid);
        if (user == null || !user.isActive()) {
            return false;
        }
        user.writeAndFlush(OCInformationPacket.Group.newBuilder()
                .setMsgEnum(OCInformationPacket.MsgEnum.SendMessage)
                .setMsgInfo(message.toBuilder().setSendToUser(uid))
                .build());
        return true;
    }
}
