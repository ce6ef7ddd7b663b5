package com.eltevio.dgc.entity.content;

public class DownloadFileInfoResult extends NetRequestResult {
}
