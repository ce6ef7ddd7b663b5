package com.eltevio.dgc.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.dgc.MainActivity;
import com.eltevio.dgc.TestWait;
import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.entity.api.SuperLinkJS;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.superlink.SuperLinkRL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import standin.server.LbbsActions;
import standin.server.MediaActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SuperLinkFragmentTest {
    String url;
    MoreInfoWebViewActivity page;
    SuperLinkFragment fragment;
    ShadowWebView web;

    @Before
    public void setUp() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("webber");
        url = StandInServer.shared().url() + "web/upload";
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra("START_SUPER_LINK_API_ACTIVITY", true).putExtra("url", url)).setup().get();
        page = Robolectric.buildActivity(MoreInfoWebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        fragment = (SuperLinkFragment) page.getSupportFragmentManager().findFragmentById(android.R.id.content);
        web = shadowOf(fragment.webView);
    }

    @Test
    public void servedPageShowsItsTitleAndGetsTheUploadedImageId() throws Exception {
        Bundle data = new Bundle();
        data.putString("load_url", url);
        data.putString("title", "积分规则");
        MoreInfoWebViewActivity titled = Robolectric.buildActivity(MoreInfoWebViewActivity.class, new Intent().putExtra("data", data)).setup().get();
        assertEquals("积分规则", ((TextView) titled.findViewById(R.id.hyper_link_title)).getText().toString());

        assertEquals(url, web.getLastLoadedUrl());
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
        assertTrue(title.find() && html.contains("superlink.uploadImage(1)"));
        web.getWebChromeClient().onReceivedTitle(fragment.webView, title.group(1));
        assertEquals("上传图片", ((TextView) page.findViewById(R.id.hyper_link_title)).getText().toString());

        ((SuperLinkJS) web.getJavascriptInterface("superlink")).uploadImage(1);
        TestWait.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Uri photo = Uri.parse("content://media/external/images/media/9");
        shadowOf(page.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{4, 5, 6}));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        TestWait.waitFor(() -> web.getLastEvaluatedJavascript() != null);

        Matcher id = Pattern.compile("superlinkCallback\\('uploadImage','success',\\{\"serverId\":\"(\\d+)\"\\},true\\)").matcher(web.getLastEvaluatedJavascript());
        assertTrue(web.getLastEvaluatedJavascript(), id.find());
        assertArrayEquals(new byte[]{4, 5, 6}, MediaActions.shared().fileOf(id.group(1)));
    }

    @Test
    public void refusedUploadTellsThePageAndClosesTheLoadingDialog() {
        ((SuperLinkJS) web.getJavascriptInterface("superlink")).uploadImage(1);
        TestWait.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Uri photo = Uri.parse("content://media/external/images/media/10");
        shadowOf(page.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[0]));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestWait.waitFor(() -> web.getLastEvaluatedJavascript() != null);

        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("'uploadImage','error'"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    void pick(int item) {
        fragment.titleLayout.moreView.performClick();
        ((ListView) fragment.popup.getContentView().findViewById(R.id.pop_list_view)).performItemClick(null, item, 0);
    }

    @Test
    public void morePopupCopiesOpensAndReports() {
        pick(2);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pick(3);
        assertEquals(Uri.parse(url), shadowOf(page).getNextStartedActivity().getData());
        pick(4);
        assertEquals(page.getString(R.string.oc_is_report), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void richPostPageHidesThePostsShare() {
        String postId = LbbsActions.shared().addPost("me", "网页帖", "<p>网页</p>");
        LbbsActions.shared().post(postId).put("post_view", "hlink");
        LbbsPostViewActivity post = Robolectric.buildActivity(LbbsPostViewActivity.class, new Intent().putExtra("post_id", postId)).setup().get();
        TestWait.waitFor(() -> post.findViewById(R.id.dynamic_view) != null
                && ((ViewGroup) post.findViewById(R.id.dynamic_view)).getChildCount() > 0);
        SuperLinkRL rich = (SuperLinkRL) ((ViewGroup) post.findViewById(R.id.dynamic_view)).getChildAt(0);
        assertEquals(View.VISIBLE, post.findViewById(R.id.posts_details_share_rl).getVisibility());
        ((SuperLinkJS) shadowOf((WebView) rich.getChildAt(0)).getJavascriptInterface("superlink")).hideOptionMenu();
        assertEquals(View.GONE, post.findViewById(R.id.posts_details_share_rl).getVisibility());
    }

    @Test
    public void aRecreatedPageKeepsItsOneWebPage() {
        MoreInfoWebViewActivity recreated = Robolectric.buildActivity(MoreInfoWebViewActivity.class, page.getIntent()).setup().recreate().get();
        assertEquals(1, ((ViewGroup) recreated.findViewById(android.R.id.content)).getChildCount());
    }
}
