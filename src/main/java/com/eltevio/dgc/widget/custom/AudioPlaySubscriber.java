package com.eltevio.dgc.widget.custom;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;

/**
 * 语音取下后播放；失败时语音条回到未播放
 */
public class AudioPlaySubscriber extends ApiSubscriber<String> {
    final AudioPlayLayout layout;

    public AudioPlaySubscriber(AudioPlayLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onNext(String path) {
        if (layout.player != null) {
            layout.player.play(path);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    protected void onError(ApiException e) {
        layout.player = null;
    }
}
