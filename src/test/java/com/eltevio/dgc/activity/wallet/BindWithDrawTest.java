package com.eltevio.dgc.activity.wallet;

import static com.eltevio.dgc.TestWait.waitFor;
import static com.eltevio.dgc.activity.wallet.WalletTest.next;
import static com.eltevio.dgc.activity.wallet.WalletTest.open;
import static com.eltevio.dgc.activity.wallet.WalletTest.openPage;
import static com.eltevio.dgc.activity.wallet.WalletTest.openWallet;
import static com.eltevio.dgc.activity.wallet.WalletTest.refresh;
import static com.eltevio.dgc.activity.wallet.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selnotia.hjlly.R;
import standin.server.StandInServer;
import standin.server.WalletActions;

@RunWith(RobolectricTestRunner.class)
public class BindWithDrawTest {
    WalletActions wallet;
    PointsActivity page;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        wallet = WalletActions.shared();
        wallet.setBalance("b24", "0", "50");
        SettingsPrefs.getInstance().setPhoneNum("13900000124");
        page = openPage(openWallet("b24"), 1);
    }

    <T extends Activity> T openWithdraw(Class<T> type) {
        page.findViewById(R.id.points_exchange_ll).performClick();
        return open(type, next(page));
    }

    static void send(Activity bind, String input) {
        ((EditText) bind.findViewById(R.id.bind_input_et)).setText(input);
        bind.findViewById(R.id.bind_sms_btn).performClick();
    }

    @Test
    public void phoneBindingSendsACodeToTheEnteredPhone() {
        BindWithDrawPhoneActivity bind = openWithdraw(BindWithDrawPhoneActivity.class);
        send(bind, "13900000024");
        waitFor(() -> "已发送".equals(text(bind, R.id.bind_sms_btn)));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals(4, wallet.smsCodeOf("13900000024").length());
        assertFalse(bind.findViewById(R.id.bind_sms_btn).isClickable());
    }

    @Test
    public void phoneBindingRefusesAnEmptyPhone() {
        BindWithDrawPhoneActivity bind = openWithdraw(BindWithDrawPhoneActivity.class);
        send(bind, "");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.shared().lastRequest("sms/send_c_sms"));
    }

    @Test
    public void accountBindingSendsACodeToTheBoundPhone() {
        wallet.bind("b24", true, false);
        refresh(page);
        BindWithDrawAccountActivity bind = openWithdraw(BindWithDrawAccountActivity.class);
        send(bind, "b24@alipay.example");
        waitFor(() -> wallet.smsCodeOf("13900000124") != null);
        waitFor(() -> !bind.findViewById(R.id.bind_sms_btn).isClickable());
        assertEquals("获取验证码", text(bind, R.id.bind_sms_btn));
    }
}
