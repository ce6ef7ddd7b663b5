package com.eltevio.xiaonei.anim;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;
import com.eltevio.dgc.entity.api.PostsDetailsApi;
import com.eltevio.dgc.widget.custom.AudioPlayLayout;
import com.eltevio.superlink.SuperLinkRL;
import com.eltevio.xiaonei.widget.content.editview.RichFileView;

import org.json.JSONArray;
import org.json.JSONException;

import selnotia.commlink.ImageTagFormat;
import selnotia.hjlly.R;
import selnotia.util.BitmapUtil;
import selnotia.widget.CommTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帖子正文：文字、[img:id] 图片、[yy:id:毫秒] 语音依次排开，后面是附件；
 * 富文本帖子（hlink）整段放进网页
 */
public class PostContentView {
    static final Pattern TAG = Pattern.compile(ImageTagFormat.getImagePattern().pattern() + "|" + ImageTagFormat.getAudioPattern().pattern());
    /** 当前帖子附件的下载服务 */
    static DownloadBinder serviceBinder;

    Activity activity;
    JSONArray files = new JSONArray();
    final List<AudioPlayLayout> audios = new ArrayList<AudioPlayLayout>();

    public PostContentView(Activity activity) {
        this.activity = activity;
    }

    public void showRichContent(Activity activity, String content, LinearLayout layout, String postId, String subject,
                                boolean finishing, ListView listView) {
        layout.removeAllViews();
        if (!finishing) {
            layout.addView(new SuperLinkRL(activity, content));
        }
    }

    /**
     * @param fileList 附件，JSON数组，每项有 name、url
     */
    public void showFiles(String fileInfo, String fileList, String postId) {
        try {
            files = fileList == null ? new JSONArray() : new JSONArray(fileList);
        } catch (JSONException e) {
            files = new JSONArray();
        }
        serviceBinder = new DownloadBinder(activity.getApplicationContext(), postId);
    }

    public void showContent(Activity activity, String content, LinearLayout layout, String postId, String kindId,
                            List<AudioPlayLayout> audioLayouts, HashMap<String, String> imgWh, List<ContentImage> images,
                            PostsDetailsApi post) {
        layout.removeAllViews();
        content = content == null ? "" : content;
        Matcher matcher = TAG.matcher(content);
        int last = 0;
        while (matcher.find()) {
            addText(layout, content.substring(last, matcher.start()));
            if (matcher.group(1) != null) {
                addImage(layout, matcher.group(1), imgWh);
                images.add(new ContentImage(matcher.group(1)));
            } else {
                AudioPlayLayout audio = new AudioPlayLayout(activity);
                audio.setAudio(matcher.group(2), Long.parseLong(matcher.group(3)));
                layout.addView(audio);
                audioLayouts.add(audio);
                audios.add(audio);
            }
            last = matcher.end();
        }
        addText(layout, content.substring(last));
        for (int i = 0; i < files.length(); i++) {
            String name = files.optJSONObject(i).optString("name");
            RichFileView file = new RichFileView(activity, name);
            file.getOperateButton().setOnClickListener(new AttachmentClickListener(this, activity, files.optJSONObject(i).optString("url", null), name, file));
            layout.addView(file);
        }
    }

    private void addText(LinearLayout layout, String text) {
        if (text.trim().length() > 0) {
            CommTextView view = new CommTextView(activity, null);
            view.setText(text.trim());
            layout.addView(view);
        }
    }

    private void addImage(LinearLayout layout, String imgId, HashMap<String, String> imgWh) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundResource(R.color.oc_image_loading);
        int width = BitmapUtil.getScreenWidth(activity);
        int height = width * 3 / 4;
        String size = imgWh == null ? null : imgWh.get(imgId);
        if (size != null) {
            String[] wh = size.split("\\D+");
            try {
                height = width * Integer.parseInt(wh[1]) / Integer.parseInt(wh[0]);
            } catch (RuntimeException ignored) {
            }
        }
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        String url = ImageUrlUtil.getSizedImageUrl(activity, R.string.comm_cut_img_url, imgId, width, height, false);
        Glide.with(activity).load(url).listener(new ImageLoadListener(this, image)).into(image);
    }

    public void release() {
        for (AudioPlayLayout audio : audios) {
            audio.stopPlay();
        }
        audios.clear();
        activity = null;
    }

    /**
     * 正文里的一张图片，getText 为图片id
     */
    public static class ContentImage {
        final String id;

        ContentImage(String id) {
            this.id = id;
        }

        public String getText() {
            return id;
        }
    }
}
