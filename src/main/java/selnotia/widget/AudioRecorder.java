package selnotia.widget;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * 录音：录到指定文件；没在录时stop不做事
 */
class AudioRecorder {
    MediaRecorder media;

    void start(String path) throws IOException {
        stop();
        media = new MediaRecorder();
        media.setAudioSource(MediaRecorder.AudioSource.MIC);
        media.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        media.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        media.setOutputFile(path);
        media.prepare();
        media.start();
    }

    void stop() {
        if (media == null) {
            return;
        }
        try {
            media.stop();
        } catch (RuntimeException e) {
            // 录音太短时没有数据
        }
        media.release();
        media = null;
    }
}
