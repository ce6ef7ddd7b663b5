package com.eltevio.dgc.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.fragment.TradePostNextFragment;
import com.eltevio.dgc.photoselector.PhotoItem;
import com.eltevio.dgc.util.TextHighlighter;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.xiaonei.anim.DraftStore;
import com.eltevio.xiaonei.widget.content.editview.DraftEntry;

import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;

/**
 * 发交易帖：kind_id 为频道，k_status 为频道类型（32 金额、64 积分），subject、content 为标题和内容；
 * 价格、数量、图片在 TradePostNextFragment 里填。返回时按频道存草稿，再进来接着写；发布后打开新帖
 */
public class TradePostActivity extends PostedNewActivity {
    public String channelId;
    int channelKind;
    String title;
    TradePostNextFragment nextFragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.trade_post_layout);
        channelId = getIntent().getStringExtra("kind_id");
        channelKind = getIntent().getIntExtra("k_status", 0);
        title = getIntent().getStringExtra("subject");
    }

    @Override
    protected void initViews() {
        nextFragment = new TradePostNextFragment();
        List<DraftEntry.DraftHolder> draft = DraftStore.loadDrafts(this, channelId);
        if (draft.isEmpty()) {
            nextFragment.setPostInfo(title, getIntent().getStringExtra("content"), getPhotos());
        } else {
            title = draft.get(0).text;
            List<PhotoItem> photos = new ArrayList<>();
            for (DraftEntry.DraftHolder holder : draft.subList(2, draft.size())) {
                photos.add(holder.photo);
            }
            nextFragment.setPostInfo(title, draft.get(1).text, photos);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.trade_post_fl, nextFragment).commit();
    }

    List<PhotoItem> getPhotos() {
        return null;
    }

    public int getChannelKind() {
        return channelKind;
    }

    void saveDraft(boolean keep) {
        List<DraftEntry> entries = new ArrayList<>();
        if (keep) {
            entries.add(new DraftEntry(title, null));
            entries.add(new DraftEntry(nextFragment.getContent(), null));
            for (PhotoItem photo : nextFragment.getSelectedPhotos()) {
                entries.add(new DraftEntry(null, photo));
            }
        }
        DraftStore.saveDrafts(this, entries, channelId);
    }

    public void submitPost(Object value, String content, String imgTags, int count) {
        ApiClient.getApiService().createPost(SettingsPrefs.getInstance().getSUdid(), title, content, channelId, "", "", "", "",
                "", "", 0, "0", TextHighlighter.clean(content), String.valueOf(value), imgTags, count)
                .compose(RxSchedulers.<PublicPostResult>applySchedulers())
                .compose(this.<PublicPostResult>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new PublishSubscriber());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!nextFragment.hideKeyboards()) {
                saveDraft(true);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class PublishSubscriber extends ApiSubscriber<PublicPostResult> {
        @Override
        public void onNext(PublicPostResult result) {
            if (result.isRet()) {
                saveDraft(false);
                Intent intent = new Intent(TradePostActivity.this, LbbsPostViewActivity.class);
                intent.putExtra("page", "posted_page");
                intent.putExtra("post_id", result.getPost_id());
                intent.putExtra("kind_id", channelId);
                intent.putExtra("uid", SettingsPrefs.getInstance().getSUdid());
                intent.putExtra("exp", result.getExp());
                intent.putExtra("point", result.getPoint());
                startActivity(intent);
                finish();
            } else {
                showToast(TradePostActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(TradePostActivity.this, e.getErrorMsg());
        }
    }
}
