/*
 * Extends ResultApi with an audio_id string and a long xlen, both plain fields set and read
 * through matching accessors.
 */
package com.eltevio.dgc.entity.api;

public class uploadAudioApi extends ResultApi {

    private String audio_id;
    private long xlen;

    public String getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(String audio_id) {
        this.audio_id = audio_id;
    }

    public long getXlen() {
        return xlen;
    }

    public void setXlen(long xlen) {
        this.xlen = xlen;
    }
}
