package com.eltevio.api;

/**
 * ApiClient.getFileService()的接口；所有调用方用ApiService.
 */
public interface FileService {
}
