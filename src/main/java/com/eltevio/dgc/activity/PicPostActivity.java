package com.eltevio.dgc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.eltevio.api.ApiClient;
import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.api.RxSchedulers;
import com.eltevio.api.lifecycle.ActivityEvent;
import com.eltevio.dgc.adapter.PicSelectAdapter;
import com.eltevio.dgc.entity.content.PublicPostResult;
import com.eltevio.dgc.mvp.presenter.UploadPicPresenter;
import com.eltevio.dgc.mvp.view2.PostPictureCallback;
import com.eltevio.dgc.photoselector.PhotoItem;
import com.eltevio.dgc.util.TextHighlighter;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.util.text.FileDownloadUtil;
import com.eltevio.dgc.widget.custom.OCTitleLayout;
import com.waychel.tools.widget.XGridView;

import java.util.ArrayList;
import java.util.List;

import selnotia.hjlly.R;

/**
 * 发图片帖（导航目标）：kind_id 为频道，activity_action 为 2；标题、内容和至多 3 张图片（选好即上传），
 * 发布到该频道后关闭
 */
public class PicPostActivity extends PostedNewActivity implements View.OnClickListener {
    String kindId;
    EditText subjectEdit, contentEdit;
    List<PhotoItem> photos = new ArrayList<>();
    PicSelectAdapter pictureAdapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.pic_post_layout);
        kindId = getIntent().getStringExtra("kind_id");
    }

    @Override
    protected void initViews() {
        OCTitleLayout titleLayout = (OCTitleLayout) findViewById(R.id.custom_title_layout);
        titleLayout.getRightBtn().setText(R.string.oc_post_title_publish);
        titleLayout.getRightBtn().setOnClickListener(this);
        subjectEdit = (EditText) findViewById(R.id.subject);
        contentEdit = (EditText) findViewById(R.id.content);
        pictureAdapter = new PicSelectAdapter(this, photos, 3);
        ((XGridView) findViewById(R.id.x_grid_view)).setAdapter(pictureAdapter);
    }

    public void selectPhotos(List<PhotoItem> photos, int max) {
        startActivityForResult(photosIntent(photos).putExtra("max_count", max), 2);
    }

    public void previewPhotos(List<PhotoItem> photos, int position) {
        startActivity(previewIntent(photos, position));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 99 && data != null) {
            photos.clear();
            photos.addAll((List<PhotoItem>) data.getSerializableExtra("chosen_photos_data"));
            pictureAdapter.notifyDataSetChanged();
            for (int i = 0; i < photos.size(); i++) {
                String path = photos.get(i).getPath();
                if (!TextUtils.isEmpty(path) && !pictureAdapter.imgIdMap.containsKey(path)) {
                    new UploadPicPresenter(this, new PostPictureCallback(pictureAdapter, path))
                            .upload(path, "post_pre_" + i, true, photos.get(i).isOriginal());
                }
            }
        }
    }

    /**
     * 发布：标题、内容不能空，图片都要已上传
     */
    @Override
    public void onClick(View v) {
        String subject = subjectEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        if (subject.isEmpty() || content.isEmpty()) {
            showToast(this, getString(subject.isEmpty() ? R.string.oc_post_need_title : R.string.oc_post_need_content));
            return;
        }
        StringBuilder imgTags = new StringBuilder();
        for (PhotoItem photo : photos) {
            String imgId = pictureAdapter.imgIdMap.get(photo.getPath());
            if (imgId == null) {
                showToast(this, getString(R.string.oc_post_check_picture_error_toast));
                return;
            }
            imgTags.append(FileDownloadUtil.wrapImageTag(imgId));
        }
        SettingsPrefs prefs = SettingsPrefs.getInstance();
        ApiClient.getApiService().createPost(prefs.getSUdid(), subject, content + imgTags, kindId, prefs.getLongitude(), prefs.getLatitude(),
                prefs.getAddress(), "", "", "", 0, "0", TextHighlighter.clean(content), "", imgTags.toString(), 0)
                .compose(RxSchedulers.<PublicPostResult>applySchedulers())
                .compose(this.<PublicPostResult>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new PublishSubscriber());
    }

    class PublishSubscriber extends ApiSubscriber<PublicPostResult> {
        @Override
        public void onNext(PublicPostResult result) {
            if (result.isRet()) {
                finish();
            } else {
                showToast(PicPostActivity.this, "" + result.getMsg());
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        protected void onError(ApiException e) {
            showToast(PicPostActivity.this, e.getErrorMsg());
        }
    }
}
