package selnotia.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.eltevio.dgc.ImageUrlUtil;

import org.json.JSONObject;

import selnotia.config.ConfigHelper;
import selnotia.hjlly.R;
import selnotia.http.HttpAsync;
import selnotia.util.StorageUtil;

import java.io.File;
import java.io.IOException;

/**
 * 录音面板：按住录音、松开结束（或点“录音”开始、再点结束），录完上传（comm/up_audio），
 * 结果交给 callback；“我的语音”选一段以前录的
 */
public class AudioRecordLayout extends LinearLayout {
    public static String TAG = "AudioRecordLayout-TAG";

    public interface AudioRecordCallback {
        /** @return true 放弃这段录音 */
        boolean onSaveCheck(boolean bFlag, String msg, long length, String audioId);

        void onReset();

        void onResult(boolean bFlag, String msg, String audioId, long length);
    }

    Context context;
    /** 录音文件，null 为还不能录 */
    String audioPath;
    View touchView;
    TextView startView;
    View tipsView;
    View recordingView;
    View micView;
    PopupWindow popup;
    long recordStartTime;
    long recordLength;
    long lastActionTime;
    boolean recording;
    boolean pressed;
    boolean uploading;
    JSONObject uploadResult;
    Handler handler = new Handler();
    Runnable resetTask = new ResetRecordTask(this);
    Runnable timeUpdater = new RecordTimeUpdater(this);
    Runnable micTask = new MicWaveAnimTask(this);
    AudioRecorder recorder = new AudioRecorder();
    AudioRecordCallback callback = new AudioRecordListener(this);

    public AudioRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.audio_record_layout, this);
        touchView = findViewById(R.id.record_touch);
        touchView.setOnTouchListener(new AudioRecordTouchListener(this));
        tipsView = findViewById(R.id.record_tips);
        startView = (TextView) findViewById(R.id.record_start);
        startView.setOnClickListener(new RecordStartClickListener(this));
        findViewById(R.id.record_stop).setOnClickListener(new RecordStopClickListener(this));
        findViewById(R.id.audio_list).setOnClickListener(new ShowAudioListClickListener(this));
        setOnKeyListener(new BackKeyListener(this));
        recordingView = LayoutInflater.from(context).inflate(R.layout.audio_recording_pop, null);
        micView = recordingView.findViewById(R.id.mic);
        popup = new PopupWindow(recordingView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        audioPath = StorageUtil.getStoragePath(context, "audio_tmp") + "/record.amr";
    }

    void dismissTips() {
        tipsView.setVisibility(GONE);
    }

    void cancelPending() {
        handler.removeCallbacks(micTask);
    }

    /** 按下：开始录音 */
    void beginPress() {
        if (!recording && !uploading) {
            pressed = true;
            toggleRecord();
        }
    }

    /** 松开：结束按下开始的录音 */
    void endPress() {
        if (pressed) {
            pressed = false;
            if (recording) {
                toggleRecord();
            }
        }
    }

    void toggleRecord() {
        if (recording) {
            finishRecord();
            return;
        }
        try {
            recorder.start(audioPath);
        } catch (IOException e) {
            Toast.makeText(context, "无法录音", Toast.LENGTH_SHORT).show();
            return;
        }
        recordStartTime = System.currentTimeMillis();
        setRecording(true);
    }

    void finishRecord() {
        recorder.stop();
        long length = System.currentTimeMillis() - recordStartTime;
        setRecording(false);
        if (callback.onSaveCheck(true, "", length, audioPath)) {
            callback.onReset();
            return;
        }
        recordLength = length;
        uploading = true;
        ConfigHelper config = new ConfigHelper(context);
        new HttpAsync(config).uploadFile(ImageUrlUtil.getUrl(context, R.string.up_audio_url), "file", new File(audioPath),
                new AudioUploadCallback(this), "uid", "" + config.getString("ibg_udid"), "len", "" + length);
    }

    /** 上传结果交给 callback */
    void onUploaded() {
        JSONObject json = uploadResult;
        uploadResult = null;
        if (json != null && json.optBoolean("ret")) {
            callback.onResult(true, "success", json.optString("audio_id"), recordLength);
        } else {
            String msg = json == null ? "" : json.optString("msg");
            Toast.makeText(context, "语音上传失败！" + msg, Toast.LENGTH_SHORT).show();
            callback.onResult(false, msg, null, 0);
        }
    }

    /** 收起面板；正在录音时先问是否结束 */
    void setRecordVisible(boolean visible) {
        if (!visible && recording) {
            new AlertDialog.Builder(context).setMessage("正在录音，结束录音吗？")
                    .setPositiveButton("结束", new ConfirmStopDialogListener(this))
                    .setNegativeButton("继续", new CancelDialogListener(this))
                    .create().show();
            return;
        }
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** 停下别处的播放，免得录进去 */
    void stopPlayback() {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    void setRecording(boolean on) {
        recording = on;
        startView.setText(on ? "停止" : "录音");
        if (on) {
            popup.showAtLocation(this, Gravity.CENTER, 0, 0);
            handler.post(micTask);
            handler.post(timeUpdater);
        } else {
            handler.removeCallbacks(timeUpdater);
            micView.clearAnimation();
            popup.dismiss();
        }
    }

    void resetViews() {
        tipsView.setVisibility(VISIBLE);
        setVisibility(GONE);
    }
}
