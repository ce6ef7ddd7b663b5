package selnotia.lbbs;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static selnotia.lbbs.LbbsPostViewActivityTest.next;
import static selnotia.lbbs.LbbsPostViewActivityTest.open;
import static selnotia.lbbs.LbbsPostViewActivityTest.postIntent;

import android.content.Intent;
import android.widget.TextView;

import com.eltevio.dgc.channel.date.PayDateSuccessActivity;
import com.eltevio.dgc.entity.OrderListApi;
import com.eltevio.dgc.pay.service.PostPayService;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selnotia.hjlly.R;
import standin.server.LbbsActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BookedPostTest {

    @Test
    public void bookingAServicePostStaysUnpaidUntilPaidThenShowsTheOrder() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        LbbsActions server = LbbsActions.shared();
        server.addUser("shop14", "店主");
        server.addUser("guest14", "客人");
        String postId = server.addPost("shop14", "上门服务", "预约说明");
        server.post(postId).put("k_status", 256);
        SettingsPrefs.getInstance().setSUdid("guest14");
        SettingsPrefs.getInstance().setUserName("客人");
        SettingsPrefs.getInstance().setPhoneNum("13800000014");
        LbbsPostViewActivity activity = open(postIntent(postId));

        activity.findViewById(R.id.tv_start_date).performClick();
        waitFor(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(activity));

        PostPayService.setPaid(true);
        Intent[] started = new Intent[1];
        try {
            activity.findViewById(R.id.tv_start_date).performClick();
            waitFor(() -> (started[0] = next(activity)) != null);
        } finally {
            PostPayService.setPaid(false);
        }
        assertEquals(PayDateSuccessActivity.class.getName(), started[0].getComponent().getClassName());
        OrderListApi.OrderBean order = (OrderListApi.OrderBean) started[0].getSerializableExtra("orderBean");
        assertEquals(started[0].getStringExtra("order_sn"), order.getOrder_sn());
        assertEquals("DATE" + order.getOrder_id(), order.getOrder_sn());
        assertEquals("shop14", order.getUid());

        PayDateSuccessActivity paid = Robolectric.buildActivity(PayDateSuccessActivity.class, started[0]).setup().get();
        assertEquals("订单号：" + order.getOrder_sn(), text(paid, R.id.pay_order_sn_tv));
        assertEquals("发布者：店主", text(paid, R.id.pay_user_name_tv));
        assertEquals("手机：13800000014", text(paid, R.id.pay_phone_tv));
    }

    static String text(PayDateSuccessActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
