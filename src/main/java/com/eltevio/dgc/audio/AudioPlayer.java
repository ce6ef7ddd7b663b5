/*
 * Plays one audio source at a time: each play call releases any earlier MediaPlayer, then prepares
 * and starts a new one on the calling thread. On any failure it releases the player, sets the
 * public player field back to null and shows a short toast with the error message.
 */
package com.eltevio.dgc.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

//播放声音的类
public class AudioPlayer {

    private Context context;
    public MediaPlayer player = null;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    public void play(String path) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepare() is synchronous, so the calling thread blocks until the source is ready.
            player.prepare();
            player.start();
        } catch (Exception e) {
            player.release();
            player = null;
            Toast.makeText(context, "播放失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("播放失败", "播放失败");
        }
    }
}
