package selnotia.widget;

import android.content.Context;

import com.selnotia.AudioPlayLayout;

import selnotia.commlink.LinkInfo;

/**
 * 播放一段语音的对话框：点语音条播放，返回键停止并关闭
 */
public class AudioPlayDialog {

    public interface AudioSender {
        void send();
    }

    public interface CancelCallback {
        void cancel();
    }

    final MyAlertDialog dialog;
    final AudioPlayLayout playLayout;
    AudioSender sender;
    CancelCallback cancelCallback;

    public AudioPlayDialog(Context context, String audioId, long duration) {
        playLayout = new AudioPlayLayout(context);
        playLayout.setAudio(audioId, duration);
        PlayStopCallback stopper = new PlayStopCallback(playLayout);
        cancelCallback = stopper;
        dialog = MyAlertDialog.create(context).setTitleText("语音").setCustomContent(playLayout);
        dialog.setButton("关闭", 1, stopper);
        dialog.setOnKeyListener(new DialogCancelKeyListener(this));
    }

    /** 链接的 id 为语音id，内容为 “时长” 或 “时长:名称” */
    public AudioPlayDialog(Context context, LinkInfo info) {
        this(context, info.id, Long.parseLong(info.content.split(":")[0]));
    }

    public void show() {
        dialog.setButton("发送", 4, sender == null ? null : new SendClickListener(this));
        dialog.show();
    }
}
