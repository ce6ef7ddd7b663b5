package selnotia.widget;

import android.view.View;

import com.selnotia.AudioPlayLayout;

/**
 * 关闭语音对话框（返回键或关闭按钮）时停止播放
 */
class PlayStopCallback implements AudioPlayDialog.CancelCallback, View.OnClickListener {
    final AudioPlayLayout playLayout;

    PlayStopCallback(AudioPlayLayout playLayout) {
        this.playLayout = playLayout;
    }

    @Override
    public void cancel() {
        playLayout.stopPlay();
    }

    @Override
    public void onClick(View v) {
        cancel();
    }
}
