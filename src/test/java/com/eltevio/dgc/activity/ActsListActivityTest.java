package com.eltevio.dgc.activity;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.dgc.entity.ActsInfo;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;
import standin.server.LbbsActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ActsListActivityTest {

    @Test
    public void favouritesAreListedOneIsDeletedAndARowOpensItsPost() {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        SettingsPrefs.getInstance().setSUdid("fav17");
        LbbsActions lbbs = LbbsActions.shared();
        lbbs.addUser("fav17o", "收藏作者");
        String kept = lbbs.addPost("fav17o", "留下的帖", "");
        String dropped = lbbs.addPost("fav17o", "删掉的帖", "");
        lbbs.addPost("fav17o", "没收藏的帖", "");
        for (String postId : new String[]{kept, dropped}) {
            ApiClient.getApiService().addBbsAct(postId, "fav17", "fav17o", 0, "", 1).toBlocking().first();
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActsListActivity.class).putExtra("to_uid", "fav17");
        ActsListActivity activity = Robolectric.buildActivity(ActsListActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getCount() == 2);
        View row = activity.adapter.getView(0, null, activity.listView);
        assertEquals("删掉的帖", ((TextView) row.findViewById(R.id.acts_subject)).getText().toString());
        assertEquals("收藏作者", ((TextView) row.findViewById(R.id.acts_owner_name)).getText().toString());

        row.findViewById(R.id.del_acts).performClick();
        waitFor(() -> activity.adapter.getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(kept, ((ActsInfo) activity.adapter.getItem(0)).getPost_id());
        assertTrue(!lbbs.isFavourite(dropped, "fav17"));

        activity.adapter.getView(0, null, activity.listView).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LbbsPostViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(kept, opened.getStringExtra("post_id"));
    }
}
