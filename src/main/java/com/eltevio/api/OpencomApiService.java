package com.eltevio.api;

/**
 * ApiClient.getClient()的接口；所有调用方用ApiService.
 */
public interface OpencomApiService {
}
