package com.eltevio.dgc.fragment;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.dgc.GalleryPick;
import com.eltevio.dgc.activity.EditTradePostActivity;
import com.eltevio.dgc.activity.TradePostActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import selnotia.hjlly.R;
import standin.server.ChannelActions;
import standin.server.LbbsActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TradePostTest {
    TradePostActivity activity;
    TradePostNextFragment next;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("trade17");
    }

    void open(Class<? extends TradePostActivity> host, Intent intent) {
        activity = Robolectric.buildActivity(host, intent.setClass(RuntimeEnvironment.getApplication(), host)).setup().get();
        next = (TradePostNextFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    View title(boolean right) {
        OCTitleLayout title = (OCTitleLayout) next.getView().findViewById(R.id.custom_title_layout);
        return right ? title.getRightBtn() : title.getLeftBtn();
    }

    void pickPhotos(String... names) throws Exception {
        next.pictureAdapter.getView(next.selectedPhotos.size(), null, null).findViewById(R.id.iv).performClick();
        GalleryPick.pick(activity, names);
    }

    @Test
    public void tradePostWithPricePictureAndCountIsPublishedAndOpened() throws Exception {
        ChannelActions.shared().addChannel("t171", "相机", "", "1", false).put("k_status", 32);
        open(TradePostActivity.class, new Intent().putExtra("kind_id", "t171").putExtra("k_status", 32)
                .putExtra("subject", "二手相机").putExtra("content", "九成新[img:3]"));
        assertEquals("选择所需元", ((TextView) next.getView().findViewById(R.id.trade_hint_tv)).getText().toString());
        assertEquals("九成新", next.getContent());
        title(true).performClick();
        assertEquals("请先选择所需元", ShadowToast.getTextOfLatestToast());

        pickPhotos("a.jpg", "b.jpg");
        waitFor(() -> next.pictureAdapter.imgIdMap.size() == 2);
        next.getView().findViewById(R.id.trade_value_5).performClick();
        EditText count = (EditText) ((ViewGroup) next.getView().findViewById(R.id.ccv_count_choice)).getChildAt(0);
        count.requestFocus();
        assertEquals(View.VISIBLE, next.getView().findViewById(R.id.keyboard_view).getVisibility());
        count.setText("2");
        title(false).performClick();
        assertEquals(View.GONE, next.getView().findViewById(R.id.keyboard_view).getVisibility());
        title(true).performClick();

        waitFor(() -> activity.isFinishing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("posted_page", opened.getStringExtra("page"));
        Map<String, Object> post = LbbsActions.shared().post(opened.getStringExtra("post_id"));
        String tags = "[img:" + next.pictureAdapter.imgIdMap.get(next.selectedPhotos.get(0).getPath()) + "][img:"
                + next.pictureAdapter.imgIdMap.get(next.selectedPhotos.get(1).getPath()) + "]";
        assertEquals("九成新" + tags, post.get("content"));
        assertEquals(2, ((List<?>) post.get("img_list")).size());
        assertEquals("5", post.get("pay_value"));
        assertEquals(2, post.get("post_num"));
        assertEquals("t171", post.get("kind_id"));
        assertEquals(32, post.get("k_status"));
    }

    @Test
    public void backKeepsADraftOfTheChannelUntilPublished() throws Exception {
        Intent intent = new Intent().putExtra("kind_id", "t172").putExtra("k_status", 64).putExtra("subject", "邮票");
        open(TradePostActivity.class, intent);
        next.contentEdit.setText("整版");
        pickPhotos("c.jpg", "d.jpg", "e.jpg", "f.jpg");
        assertEquals(3, next.getSelectedPhotos().size());
        title(false).performClick();
        assertTrue(activity.isFinishing());

        open(TradePostActivity.class, intent);
        assertEquals("选择所需积分", ((TextView) next.getView().findViewById(R.id.trade_hint_tv)).getText().toString());
        assertEquals("整版", next.getContent());
        waitFor(() -> next.pictureAdapter.imgIdMap.size() == 3);
        ((EditText) next.getView().findViewById(R.id.trade_value_et)).setText("30");
        title(true).performClick();
        waitFor(() -> activity.isFinishing());

        open(TradePostActivity.class, intent);
        assertEquals(0, next.getSelectedPhotos().size());
    }

    @Test
    public void editKeepsThePostsPicturesAndReturnsTheNewContent() {
        String postId = LbbsActions.shared().addPost("trade17", "旧书", "八成新[img:44]");
        open(EditTradePostActivity.class, new Intent().putExtra("post_id", postId).putExtra("subject", "旧书")
                .putExtra("content", "八成新[img:44]").putExtra("uid", "trade17").putExtra("king_status", 32).putExtra("post_num", 3));
        assertEquals("更新", ((TextView) title(true)).getText().toString());
        next.contentEdit.setText("七成新");
        next.getView().findViewById(R.id.trade_value_1).performClick();
        title(true).performClick();

        waitFor(() -> activity.isFinishing());
        assertEquals(89, shadowOf(activity).getResultCode());
        assertEquals("七成新[img:44]", shadowOf(activity).getResultIntent().getStringExtra("content"));
        assertEquals("七成新[img:44]", LbbsActions.shared().post(postId).get("content"));
        Map<String, Object> post = LbbsActions.shared().post(postId);
        assertEquals("1|3|[44]", post.get("pay_value") + "|" + post.get("post_num") + "|" + post.get("img_list"));
    }
}
