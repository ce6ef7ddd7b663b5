package com.eltevio.xiaonei.channel;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eltevio.db.bean.Channel;
import com.eltevio.dgc.GalleryPick;
import com.eltevio.dgc.activity.EditChannelActivity;
import com.eltevio.dgc.activity.PicPostActivity;
import com.eltevio.dgc.activity.SectionMainActivity;
import com.eltevio.dgc.adapter.PicSelectAdapter;
import com.eltevio.dgc.entity.api.PostsSimpleInfo;
import com.eltevio.dgc.fragment.KindPostListFragment;
import com.eltevio.dgc.photoselector.PhotosPreviewActivity;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import selnotia.hjlly.R;
import standin.server.ChannelActions;
import standin.server.LbbsActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SectionMainActivityTest {
    ViewPager pager;

    BasePostsFragment page(int position) {
        return (BasePostsFragment) ((com.eltevio.dgc.adapter.SquarePagerAdapter) pager.getAdapter()).getItem(position);
    }

    static String subjects(ListAdapter adapter) {
        StringBuilder subjects = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof PostsSimpleInfo) {
                subjects.append(((PostsSimpleInfo) adapter.getItem(i)).getSubject()).append(',');
            }
        }
        return subjects.toString();
    }

    /** Signs a channel manager in (or, with uid "", signs out) and opens the channel's page as the channel list does. */
    SectionMainActivity open(String kindId, String title, String uid) {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid(uid);
        SettingsPrefs.getInstance().setSafeMd5("md5-sec7");
        SettingsPrefs.getInstance().setPhoneNum("13800000007");
        SettingsPrefs.getInstance().setSPm(0);
        Channel channel = new Channel();
        channel.setId(kindId);
        channel.setTitle(title);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionMainActivity.class)
                .putExtra("from", "_section_fragment").putExtra("kind_id", kindId).putExtra("data", channel);
        SectionMainActivity activity = Robolectric.buildActivity(SectionMainActivity.class, intent).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.viewpager);
        return activity;
    }

    ListView picturesList() {
        return (ListView) ((Fragment) pager.getAdapter().instantiateItem(pager, 5)).getView().findViewById(R.id.x_multi_list_view);
    }

    @Test
    public void channelPageListsPostsByTabAndSortsPosts() {
        ChannelActions channels = ChannelActions.shared();
        channels.addChannel("c74", "旅行", "去远方", "2", false);
        String old = channels.addPost("c74", "author", "老帖");
        LbbsActions.shared().post(old).put("praise_num", 5);
        LbbsActions.shared().post(channels.addPost("c74", "author", "图帖")).put("img_list", Collections.singletonList("9"));
        LbbsActions.shared().post(channels.addPost("c74", "author", "西湖帖")).put("addr", "西湖");
        channels.addPost("c74", "author", "新帖");
        SectionMainActivity activity = open("c74", "旅行", "");

        waitFor(() -> page(0).adapter.getCount() == 4);
        assertEquals("新帖,西湖帖,图帖,老帖,", subjects(page(0).adapter));
        assertEquals("成员 0 · 帖子 4", ((TextView) page(0).getView().findViewById(R.id.section_head_count)).getText().toString());
        waitFor(() -> page(3).adapter.getCount() == 1 && page(4).adapter.getCount() == 1);
        assertEquals("图帖,", subjects(page(3).adapter));
        assertEquals("西湖帖,", subjects(page(4).adapter));

        OCTitleLayout title = (OCTitleLayout) activity.findViewById(R.id.custom_title_layout);
        pager.setCurrentItem(1);
        waitFor(() -> page(1).adapter.getCount() == 4);
        title.getRightBtn().performClick();
        waitFor(() -> subjects(page(1).adapter).startsWith("老帖,"));
        assertEquals("最新", title.getRightBtn().getText().toString());
    }

    @Test
    public void picturePostFromThePostButtonIsPublishedAndListed() throws Exception {
        ChannelActions.shared().addChannel("c75", "摄影", "拍照", "2", false);
        SectionMainActivity activity = open("c75", "摄影", "sec7");
        ((OCTitleLayout) activity.findViewById(R.id.custom_title_layout)).getRightExpandLL().getChildAt(1).performClick();
        PicPostActivity post = Robolectric.buildActivity(PicPostActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View publish = ((OCTitleLayout) post.findViewById(R.id.custom_title_layout)).getRightBtn();
        publish.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.subject)).setText("晚霞");
        publish.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) post.findViewById(R.id.content)).setText("湖边");

        GridView grid = (GridView) post.findViewById(R.id.x_grid_view);
        PicSelectAdapter pictures = (PicSelectAdapter) grid.getAdapter();
        pictures.getView(0, null, grid).findViewById(R.id.iv).performClick();
        GalleryPick.pick(post, "sky.jpg", "lake.jpg");
        publish.performClick();
        assertEquals("图片还没有上传完", ShadowToast.getTextOfLatestToast());
        waitFor(() -> pictures.imgIdMap.size() == 2);

        pictures.getView(1, null, grid).findViewById(R.id.iv).performClick();
        PhotosPreviewActivity preview = Robolectric.buildActivity(PhotosPreviewActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        ViewPager photos = (ViewPager) preview.findViewById(R.id.viewpager);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());

        publish.performClick();
        waitFor(post::isFinishing);
        ((KindPostListFragment) pager.getAdapter().instantiateItem(pager, 5)).onRefresh();
        waitFor(() -> "晚霞,".equals(subjects(picturesList().getAdapter())));
        PostsSimpleInfo published = (PostsSimpleInfo) picturesList().getAdapter().getItem(picturesList().getHeaderViewsCount());
        assertEquals("摄影", LbbsActions.shared().post(published.getPost_id()).get("kind"));
        String content = StandInServer.shared().lastRequest("lbbs/new_post_plus").fields.get("content");
        assertTrue(content, content.matches("湖边\\[img:\\w+]\\[img:\\w+]"));
    }

    @Test
    public void editedChannelNameShowsOnTheChannelPage() {
        Map<String, Object> stored = ChannelActions.shared().addChannel("c76", "旅行", "去远方", "2", false);
        SectionMainActivity activity = open("c76", "旅行", "sec7");
        page(0).getView().findViewById(R.id.section_head_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        EditChannelActivity editor = Robolectric.buildActivity(EditChannelActivity.class, edit).setup().get();
        EditText name = (EditText) editor.findViewById(R.id.subject);
        assertEquals("旅行", name.getText().toString());
        View save = ((OCTitleLayout) editor.findViewById(R.id.custom_title_layout)).getRightBtn();
        name.setText(" ");
        save.performClick();
        assertEquals("请输入频道名称", ShadowToast.getTextOfLatestToast());
        name.setText("远行");
        save.performClick();

        waitFor(editor::isFinishing);
        shadowOf(activity).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("远行", ((TextView) page(0).getView().findViewById(R.id.section_head_name)).getText().toString());
        assertEquals("远行", stored.get("title"));
        assertEquals("远行", ((TextView) ((OCTitleLayout) activity.findViewById(R.id.custom_title_layout)).getChildAt(1)).getText().toString());
    }

    @Test
    public void aChannelManagerCanEditOnlyTheChannelsTheyManage() {
        ChannelActions.shared().addChannel("c7", "读书", "好书", "2", false);
        Intent intent = open("c7", "读书", "sec7").getIntent();
        SettingsPrefs.getInstance().setSPm(1);
        SettingsPrefs.getInstance().setSKindPm("c74_");
        SectionMainActivity other = Robolectric.buildActivity(SectionMainActivity.class, intent).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.section_head_edit).getVisibility());
        SettingsPrefs.getInstance().setSKindPm("c74_c7_");
        SectionMainActivity managed = Robolectric.buildActivity(SectionMainActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, managed.findViewById(R.id.section_head_edit).getVisibility());
    }
}
