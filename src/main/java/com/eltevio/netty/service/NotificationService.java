package com.eltevio.netty.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.entity.Constants;
import com.eltevio.dgc.entity.ImHostInfoApi;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.push.service.NotificationSender;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.netty.bean.OCInformationPacket;
import com.eltevio.netty.packet.PacketFactory;
import com.waychel.tools.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;

/**
 * 推送服务：取IM主机(app/get_im_host)，Netty连接并登录（用户登录后再登录一次，未连上时重新取主机），收到的消息显示为通知并回执
 */
public class NotificationService extends Service {

    public ChannelHandlerContext channelContext;

    private final PacketFactory packetFactory = new PacketFactory(true);
    private EventLoopGroup workerGroup;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(LoginStatusEvent event) {
        if ("login_event".equals(event.action) && channelContext != null) {
            channelContext.writeAndFlush(buildLogin());
        } else if ("login_event".equals(event.action)) {
            askImHost();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (workerGroup == null) {
            workerGroup = new NioEventLoopGroup(1);
            askImHost();
        }
        return START_STICKY;
    }

    void askImHost() {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        ApiClient.getApiService().getImHost(prefs.getSId(), getString(R.string.ibg_kind), prefs.getSUdid())
                .compose(RxSchedulers.<ImHostInfoApi>applySchedulers())
                .subscribe(new ImHostSubscriber(this));
    }

    void connect(String host, int port) {
        new Bootstrap().group(workerGroup)
                .channel(NioSocketChannel.class)
                .handler(new PushChannelInitializer(this))
                .connect(host, port)
                .addListener(new LoginOnConnect(this));
    }

    OCInformationPacket.Group buildLogin() {
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        return packetFactory.buildLoginRequest(orEmpty(prefs.getSUdid()), getString(R.string.ibg_kind), orEmpty(prefs.getSId()),
                orEmpty(prefs.getPhoneNum()), orEmpty(prefs.getUserName()), "", orEmpty(prefs.getSImei()), Constants.XQ_INNER_VER);
    }

    /**
     * 推送的消息：显示通知（有xId时打开该帖子），再回执给服务器
     */
    public void handleGroup(ChannelHandlerContext ctx, OCInformationPacket.Group group) {
        if (group.getMsgEnum() != OCInformationPacket.MsgEnum.SendMessage) {
            Logger.info("NotificationService:" + group.getMsgEnum() + " " + group.getLogin().getLoginState());
            return;
        }
        OCInformationPacket.MsgInfo info = group.getMsgInfo();
        Intent intent = new Intent();
        if (info.getXId() != 0) {
            intent.setClass(this, LbbsPostViewActivity.class);
            intent.putExtra("page", "");
            intent.putExtra("post_id", String.valueOf(info.getXId()));
        } else {
            intent.setClass(this, MainActivity.class);
        }
        NotificationSender.sendNotification(this, Intent.FLAG_ACTIVITY_NEW_TASK, info.getMesId(), info.getSendUserName(), info.getSendInfo(), intent, true, 0);
        ctx.writeAndFlush(packetFactory.buildMessageResponse(info.getSendUser(), info.getMesId(), info.getPushId(), info.getMesType()));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (workerGroup != null) {
            workerGroup.shutdownGracefully();
        }
        super.onDestroy();
    }
}
