package com.eltevio.netty.service;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.entity.event.LoginStatusEvent;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.netty.bean.OCInformationPacket;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.TimeUnit;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import standin.server.ImServer;
import standin.server.LbbsActions;
import standin.server.StandInServer;
import standin.server.UserActions;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void pushedMessageBecomesNotificationWithItsPostAndIsAcknowledged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.shared().pointAppAt(app);
        SettingsPrefs.getInstance().setSUdid("u18");
        SettingsPrefs.getInstance().setSId("s18");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        ServiceController<NotificationService> controller =
                Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);

        ImServer im = ImServer.shared();
        OCInformationPacket.Group login = null;
        for (int i = 0; i < 200 && login == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            login = im.received.poll(25, TimeUnit.MILLISECONDS);
        }
        assertNotNull(login);
        assertEquals(OCInformationPacket.MsgEnum.CheckToLogin, login.getMsgEnum());
        assertEquals("u18", login.getLogin().getPhoneUid());
        assertEquals("s18", login.getLogin().getSessionId());

        assertTrue(im.push("u18", OCInformationPacket.MsgInfo.newBuilder().setSendUser("admin")
                .setSendUserName("话说").setSendInfo("周末活动开始报名").setMesType("post")
                .setXId(42).setMesId(7).setPushId(9).build()));
        OCInformationPacket.Group ack = im.received.poll(5, TimeUnit.SECONDS);
        assertNotNull(ack);
        assertEquals(OCInformationPacket.MsgEnum.MessageResponse, ack.getMsgEnum());
        assertEquals("admin", ack.getMsgInfo().getSendUser());
        assertEquals(7, ack.getMsgInfo().getMesId());
        assertEquals(9, ack.getMsgInfo().getPushId());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("话说", shadowOf(notification).getContentTitle().toString());
        assertEquals("周末活动开始报名", shadowOf(notification).getContentText().toString());
        Intent target = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LbbsPostViewActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("42", target.getStringExtra("post_id"));
        assertEquals("", target.getStringExtra("page"));

        SettingsPrefs.getInstance().setSUdid("u18b");
        LoginStatusEvent signedIn = new LoginStatusEvent();
        signedIn.action = "login_event";
        EventBus.getDefault().post(signedIn);
        OCInformationPacket.Group relogin = im.received.poll(5, TimeUnit.SECONDS);
        assertEquals(OCInformationPacket.MsgEnum.CheckToLogin, relogin.getMsgEnum());
        assertEquals("u18b", relogin.getLogin().getPhoneUid());
        assertFalse(im.push("u18", OCInformationPacket.MsgInfo.getDefaultInstance()));
        controller.destroy();
    }

    @Test
    public void signingInAfterASignedOutStartConnectsAndGetsPushes() {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.shared().pointAppAt(app);
        LbbsActions.shared().addUser("ns30", "推三");
        UserActions.shared().addUser("ns30", "13800000030", "secret", 1, "0");
        SettingsPrefs.getInstance().setSUdid("");
        ServiceController<NotificationService> controller =
                Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_et)).setText("13800000030");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("secret");
        login.findViewById(R.id.login_btn).performClick();
        ImServer im = ImServer.shared();
        waitFor(() -> im.push("ns30", OCInformationPacket.MsgInfo.newBuilder().setSendInfo("登录后的推送").setMesId(30).build()));
        waitFor(() -> im.received.removeIf(group -> group.getMsgInfo().getMesId() == 30));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("登录后的推送", shadowOf(shadowOf(manager).getNotification(30)).getContentText().toString());
        im.received.clear();
        controller.destroy();
    }
}
