package com.eltevio.dgc.entity.content;

public class UploadFileResult extends NetRequestResult {
}
