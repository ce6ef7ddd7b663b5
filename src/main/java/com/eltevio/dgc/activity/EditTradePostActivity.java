package com.eltevio.dgc.activity;

import android.content.Intent;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.photoselector.PhotoItem;
import com.eltevio.dgc.util.TextHighlighter;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import selnotia.commlink.ImageTagFormat;

/**
 * 编辑交易、认证帖子：参数同 EditPostActivity，king_status 为频道类型，post_num 填进数量；原有图片取自内容里的图片标签。
 * 保存成功后以结果码 89 交回新的 subject、content
 */
public class EditTradePostActivity extends TradePostActivity {
    String postId;
    public int postNum;

    @Override
    protected void initLayout() {
        super.initLayout();
        postId = getIntent().getStringExtra("post_id");
        channelKind = getIntent().getIntExtra("king_status", 0);
        postNum = getIntent().getIntExtra("post_num", 0);
    }

    @Override
    List<PhotoItem> getPhotos() {
        List<PhotoItem> photos = new ArrayList<>();
        Matcher matcher = ImageTagFormat.getImagePattern().matcher("" + getIntent().getStringExtra("content"));
        while (matcher.find()) {
            PhotoItem photo = new PhotoItem();
            photo.setImageId(matcher.group(1));
            photos.add(photo);
        }
        return photos;
    }

    @Override
    public void submitPost(Object value, final String content, String imgTags, int count) {
        Intent intent = getIntent();
        ApiClient.getApiService().editPost(SettingsPrefs.getInstance().getSUdid(), intent.getStringExtra("uid"), title, content, postId,
                intent.getStringExtra("audio_id"), "audio", intent.getLongExtra("audio_len", 0), TextHighlighter.clean(content),
                String.valueOf(value), imgTags, count)
                .compose(RxSchedulers.<PublicPostResult>applySchedulers())
                .compose(this.<PublicPostResult>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new EditResultSubscriber(content));
    }

    class EditResultSubscriber extends ApiSubscriber<PublicPostResult> {
        final String content;

        EditResultSubscriber(String content) {
            this.content = content;
        }

        @Override
        public void onNext(PublicPostResult result) {
            if (result.isRet()) {
                setResult(89, new Intent().putExtra("subject", title).putExtra("content", content));
                finish();
            } else {
                showToast(EditTradePostActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(EditTradePostActivity.this, e.getErrorMsg());
        }
    }
}
