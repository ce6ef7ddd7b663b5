package com.eltevio.dgc.adapter;

import static com.eltevio.dgc.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.eltevio.dgc.adapter.list2.LifeListAdapter;
import com.eltevio.dgc.adapter.list2.ShopAdapter;
import com.eltevio.dgc.adapter.list2.ShopServicesAdapter;
import com.eltevio.dgc.entity.ChatMsgEntity;
import com.eltevio.dgc.entity.LifeListInfo;
import com.eltevio.dgc.entity.ShopInfo;
import com.eltevio.dgc.entity.ShopServicesInfo;
import com.eltevio.dgc.fragment.chat.FriendMsgActivityTest;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selnotia.hjlly.R;
import standin.server.MediaActions;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImageRowsTest {
    Activity activity;
    ListView parent;
    String img;

    @Before
    public void setUp() throws Exception {
        StandInServer.shared().pointAppAt(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new ListView(activity);
        img = MediaActions.shared().addImage("rows35", FriendMsgActivityTest.png(40, 40));
    }

    /** Binds the first item (with a picture) until the picture shows, then the same view for the second item (without one). */
    public static ImageView rebind(BaseAdapter adapter, ViewGroup parent, int imageId) {
        View row = adapter.getView(0, null, parent);
        ImageView image = (ImageView) row.findViewById(imageId);
        waitFor(() -> image.getDrawable() != null && !(image.getDrawable() instanceof ColorDrawable));
        adapter.getView(1, row, parent);
        return image;
    }

    public static int shownRes(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Two items, the first with the given picture id under field, the second with "0". */
    <T> List<T> items(Class<T[]> type, String field) {
        String json = "[{\"" + field + "\":\"" + img + "\"},{\"" + field + "\":\"0\"}]";
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, type)));
    }

    @Test
    public void recycledPeopleRowsShowTheDefaultHeadForAPersonWithoutAnAvatar() {
        FriendAdapter friends = new FriendAdapter(activity);
        friends.replaceAll(items(ChatMsgEntity[].class, "tx_id"));
        assertEquals(R.drawable.default_head, shownRes(rebind(friends, parent, R.id.imageView_item)));
        ChatMsgAdapter chats = new ChatMsgAdapter(activity);
        chats.replaceAll(items(ChatMsgEntity[].class, "tx_id"));
        assertEquals(R.drawable.default_head, shownRes(rebind(chats, parent, R.id.imageView_item)));
    }

    @Test
    public void recycledLifeAndShopRowsDropThePreviousLogo() {
        LifeListAdapter life = new LifeListAdapter(activity);
        life.setItems(items(LifeListInfo[].class, "img_id"));
        assertEquals(R.drawable.life_img_default, shownRes(rebind(life, parent, R.id.life_item_logo)));
        ShopAdapter shops = new ShopAdapter(activity);
        shops.setItems(items(ShopInfo[].class, "img_id"));
        assertNull(rebind(shops, parent, R.id.shop_item_logo).getDrawable());
        ShopServicesAdapter services = new ShopServicesAdapter(activity);
        services.setItems(items(ShopServicesInfo[].class, "img_id"));
        assertNull(rebind(services, parent, R.id.ServiceImg).getDrawable());
    }

    @Test
    public void aSearchWithNoShopsEmptiesTheList() {
        ShopAdapter shops = new ShopAdapter(activity);
        shops.setItems(items(ShopInfo[].class, "img_id"));
        shops.setItems(new ArrayList<ShopInfo>());
        assertEquals(0, shops.getCount());
    }
}
