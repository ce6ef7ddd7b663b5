package com.eltevio.dgc.activity.wallet;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.eltevio.dgc.activity.arrival.ArrivalPointDetailActivity;
import com.eltevio.dgc.pay.service.PostPayService;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import selnotia.hjlly.R;
import selnotia.util.ServicePathManager;
import standin.server.StandInServer;
import standin.server.WalletActions;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    WalletActions wallet;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        wallet = WalletActions.shared();
        SettingsPrefs.getInstance().setWalletPointName("积分");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static ListView list(Activity activity, int count) {
        ListView list = (ListView) activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static WalletActivity openWallet(String uid) {
        SettingsPrefs.getInstance().setSUdid(uid);
        return open(WalletActivity.class, new Intent().putExtra("to_uid", uid));
    }

    /** The wallet row at the position opens its page (for 9000), loaded. */
    static PointsActivity openPage(WalletActivity home, int position) {
        row(list(home, 2), position).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(opened.intent, next(home));
        assertEquals(9000, opened.requestCode);
        PointsActivity page = open(PointsActivity.class, opened.intent);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return page;
    }

    static void refresh(PointsActivity page) {
        page.fragment.refresh();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void walletListsTheCurrenciesOpensTheBalanceAndRefreshesAfterAPage() {
        wallet.setBalance("w14a", "120", "35.5");
        WalletActivity home = openWallet("w14a");
        ListView rows = list(home, 2);
        assertEquals("积分", text(row(rows, 0), R.id.wallet_item_name_tv));
        assertEquals("120", text(row(rows, 0), R.id.wallet_item_num_tv));
        assertEquals("积分", text(row(rows, 0), R.id.wallet_item_unit_tv));
        assertEquals("35.5", text(row(rows, 1), R.id.wallet_item_num_tv));
        assertEquals("元", text(row(rows, 1), R.id.wallet_item_unit_tv));

        PointsActivity page = openPage(home, 1);
        assertEquals("35.5", text(page, R.id.points_um_tv));
        assertEquals("钱包余额元", text(page, R.id.balance_name_tv));
        assertEquals("明细", page.getTitleLayout().getRightBtn().getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.withdraw_hint_ll).getVisibility());
        page.getTitleLayout().getRightBtn().performClick();
        assertEquals(PointsDetailsActivity.class.getName(), next(page).getComponent().getClassName());

        wallet.setBalance("w14a", "120", "60");
        shadowOf(home).receiveResult(page.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> "60".equals(text(row(rows, 1), R.id.wallet_item_num_tv)));
    }

    static void exchange(String page, String goods, String count, String points) throws IOException {
        new OkHttpClient().newCall(new Request.Builder().url(page).post(new FormBody.Builder().add("goods_name", goods)
                .add("goods_num", count).add("integral", points).build()).build()).execute().close();
    }

    @Test
    public void exchangedGoodsShowInTheDetailsUnderTheirMonthAndInTheirOrder() throws IOException {
        wallet.setBalance("w14b", "100", "0");
        PointsActivity page = openPage(openWallet("w14b"), 0);
        assertEquals("100", text(page, R.id.points_um_tv));
        assertEquals("积分兑换", text(page, R.id.points_exchange_tv));
        page.findViewById(R.id.points_exchange_ll).performClick();
        String exchangePage = next(page).getBundleExtra("data").getString("load_url");
        exchange(exchangePage, "水杯", "2", "30");
        exchange(exchangePage, "雨伞", "1", "20");
        refresh(page);
        assertEquals("50", text(page, R.id.points_um_tv));

        page.findViewById(R.id.points_um_tv).performClick();
        PointsDetailsActivity details = open(PointsDetailsActivity.class, next(page));
        ListView rows = list(details, 2);
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.points_details_month_tv).getVisibility());
        assertEquals("本月", text(row(rows, 0), R.id.points_details_month_tv));
        assertEquals("兑换雨伞", text(row(rows, 0), R.id.points_details_title_tv));
        assertEquals("-20", text(row(rows, 0), R.id.points_details_num_tv));
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.points_details_month_tv).getVisibility());

        row(rows, 1).performClick();
        ArrivalPointDetailActivity order = open(ArrivalPointDetailActivity.class, next(details));
        View goods = row(list(order, 1), 0);
        assertEquals("水杯", text(goods, R.id.points_exchange_goods));
        assertEquals("x 2", text(goods, R.id.points_exchange_goods_num));
    }

    @Test
    public void withdrawNeedsTheMinimumAndBothBindingsThenShowsItsRecordAndProgress() {
        wallet.setBalance("w14c", "0", "5");
        PointsActivity page = openPage(openWallet("w14c"), 1);
        View withdraw = page.findViewById(R.id.points_exchange_ll);
        assertEquals(View.VISIBLE, page.findViewById(R.id.withdraw_hint_ll).getVisibility());
        assertEquals("满10元可提现", text(page, R.id.withdraw_count_hint_tv));
        withdraw.performClick();
        assertNull(next(page));

        wallet.setBalance("w14c", "0", "50");
        refresh(page);
        withdraw.performClick();
        assertEquals(BindWithDrawPhoneActivity.class.getName(), next(page).getComponent().getClassName());
        wallet.bind("w14c", true, false);
        refresh(page);
        withdraw.performClick();
        assertEquals(BindWithDrawAccountActivity.class.getName(), next(page).getComponent().getClassName());
        wallet.bind("w14c", true, true);
        refresh(page);
        withdraw.performClick();

        WithDrawActivity draw = open(WithDrawActivity.class, next(page));
        RadioButton second = (RadioButton) draw.findViewById(R.id.amount_rb_2);
        EditText input = (EditText) draw.findViewById(R.id.amount_et);
        assertEquals("20元", second.getText().toString());
        second.performClick();
        assertEquals("20", input.getText().toString());
        input.setText("5");
        draw.findViewById(R.id.amount_submit_btn).performClick();
        waitFor(() -> "提现金额不能少于10元".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(draw.isFinishing());
        input.setText("20");
        draw.findViewById(R.id.amount_submit_btn).performClick();
        waitFor(draw::isFinishing);
        assertEquals("30", wallet.balance("w14c", 2));

        ListView records = list(open(WithDrawRecordActivity.class, new Intent()), 1);
        assertEquals("20.00", text(row(records, 0), R.id.withdraw_record_num_tv));
        assertEquals("预计到账", text(row(records, 0), R.id.withdraw_record_arrival_time_text));
        row(records, 0).performClick();
        ListView steps = list(open(WithDrawRecordDetailsActivity.class, next((Activity) records.getContext())), 3);
        assertTrue(text(row(steps, 0), R.id.timeline_text_desc_tv).startsWith("SN"));
        assertEquals(View.VISIBLE, row(steps, 1).findViewById(R.id.timeline_big_oval_v).getVisibility());
        assertEquals(View.GONE, row(steps, 2).findViewById(R.id.timeline_big_oval_v).getVisibility());
    }

    @Test
    public void aRechargeStaysUnpaidUntilPaidThenIsCreditedAndThePageRefreshes() {
        wallet.setBalance("w14d", "0", "0");
        PointsActivity page = openPage(openWallet("w14d"), 0);
        page.findViewById(R.id.points_pay_ll).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        PrePayActivity pay = open(PrePayActivity.class, opened.intent);
        RadioButton third = (RadioButton) pay.findViewById(R.id.amount_rb_3);
        assertEquals("50积分", third.getText().toString());
        third.performClick();
        assertEquals("50", ((EditText) pay.findViewById(R.id.amount_et)).getText().toString());
        pay.findViewById(R.id.amount_submit_btn).performClick();
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("0", wallet.balance("w14d", 1));

        PostPayService.setPaid(true);
        try {
            pay.findViewById(R.id.amount_submit_btn).performClick();
            waitFor(pay::isFinishing);
        } finally {
            PostPayService.setPaid(false);
        }
        assertEquals("50", wallet.balance("w14d", 1));
        shadowOf(page).receiveResult(opened.intent, shadowOf(pay).getResultCode(), null);
        waitFor(() -> "50".equals(text(page, R.id.points_um_tv)));
    }

    @Test
    public void offlineEachCurrencyPageShowsItsOwnLastSum() {
        wallet.setBalance("w14e", "120", "35.5");
        WalletActivity home = openWallet("w14e");
        Intent points = openPage(home, 0).getIntent();
        assertEquals("35.5", text(openPage(home, 1), R.id.points_um_tv));
        new ServicePathManager(home, home.getString(R.string.remote_host_server_path_sec))
                .savePath(home.getString(R.string.remote_service_path), "http://localhost:1/");
        PointsActivity page = open(PointsActivity.class, points);
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("120", text(page, R.id.points_um_tv));
    }
}
