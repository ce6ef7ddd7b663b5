package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.eltevio.api.ApiClient;
import com.eltevio.api.RxSchedulers;
import com.eltevio.dgc.audio.AudioPlayer;
import com.eltevio.dgc.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import rx.functions.Func1;

/**
 * 语音条：显示时长，点击取下语音（sns/get_audio）后播放，再点停止
 */
public class AudioPlayLayout extends TextView implements View.OnClickListener {
    String audioId;
    AudioPlayer player;

    public AudioPlayLayout(Context context) {
        this(context, null);
    }

    public AudioPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * @param length 时长，毫秒
     */
    public void setAudio(String audioId, long length) {
        this.audioId = audioId;
        setText("▶ " + Math.max(1, length / 1000) + "\"");
    }

    public void stopPlay() {
        if (player != null && player.player != null) {
            player.player.release();
        }
        player = null;
    }

    @Override
    public void onClick(View v) {
        if (player != null) {
            stopPlay();
            return;
        }
        player = new AudioPlayer(getContext());
        ApiClient.getApiService().getAudio(audioId).map(new SaveAudio(audioId))
                .compose(RxSchedulers.<String>applySchedulers()).subscribe(new AudioPlaySubscriber(this));
    }

    static class SaveAudio implements Func1<ResponseBody, String> {
        final String audioId;

        SaveAudio(String audioId) {
            this.audioId = audioId;
        }

        @Override
        public String call(ResponseBody body) {
            File file = new File(PathUtil.getCachePath(), audioId + ".mp3");
            file.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return file.getAbsolutePath();
        }
    }
}
