package com.eltevio.dgc.entity.content;

public class UploadFileResult extends NetRequestResult {
    private String file_id;

    public String getFile_id() {
        return file_id;
    }
}
