package selnotia.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import selnotia.hjlly.R;

/**
 * 文字输入框，带语音、表情、图片：录好的语音以 [yy:id:时长] 插入文字（inlineAudio）或放在语音栏里，
 * 表情插入 [fNNN]，上传的图片插入 [img:id]
 */
public class AudioTextRecord extends LinearLayout {
    public static String TAG = "AudioTextRecord-TAG";

    public interface AudioListener {
        /** @param audioId 删除语音时为null */
        void onAudioReady(String audioId, long length);
    }

    Context context;
    public AudioListener audioListener;
    /** 语音id和时长（毫秒） */
    String audioId;
    long audioLength;
    public boolean inlineAudio;
    boolean keepPanel;
    View audioPanel;
    EditText inputView;
    AudioRecordLayout recordLayout;
    EmojiInputLayout emojiLayout;
    ImageUploadWidget imageWidget;

    public AudioTextRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.audio_text_record, this);
        inputView = (EditText) findViewById(R.id.comment_edit);
        inputView.setOnFocusChangeListener(new TextRecordFocusListener(this));
        findViewById(R.id.record_btn).setOnClickListener(new RecordClickListener(this));
        audioPanel = findViewById(R.id.audio_panel);
        findViewById(R.id.audio_delete).setOnClickListener(new DeleteAudioClickListener(this));
        recordLayout = (AudioRecordLayout) findViewById(R.id.audio_record);
        recordLayout.callback = new AudioTextRecordListener(this);
        emojiLayout = (EmojiInputLayout) findViewById(R.id.emoji_input);
        emojiLayout.mListener = new EmojiInsertListener(this);
        imageWidget = (ImageUploadWidget) findViewById(R.id.image_upload);
        imageWidget.listener = new ImageUploadListener(this);
    }

    void showRecorder() {
        recordLayout.setRecordVisible(true);
    }

    /** 插在光标处 */
    void insertText(String text) {
        Editable editable = inputView.getText();
        int start = Math.max(inputView.getSelectionStart(), 0);
        editable.insert(start, text);
        inputView.setSelection(start + text.length());
    }

    /** 发送后清掉语音 */
    public void reset() {
        audioId = null;
        audioLength = 0;
        audioPanel.setVisibility(GONE);
    }

    /** 拍照、选图的结果 */
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        imageWidget.onActivityResult(reqCode, resultCode, data);
    }
}
