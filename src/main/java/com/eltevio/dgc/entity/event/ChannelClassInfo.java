package com.eltevio.dgc.entity.event;

public class ChannelClassInfo {
    private String class_id;
    private String class_name;
    private boolean localSaved;

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public boolean isLocalSaved() {
        return localSaved;
    }

    public void setLocalSaved(boolean localSaved) {
        this.localSaved = localSaved;
    }
}
