package com.eltevio.api;

public class ApiClient {
    static volatile OpencomApiService client = null;
    static volatile ApiService apiService = null;
    static volatile FileService fileService = null;

    public static OpencomApiService getClient() {
        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    client = new ServiceFactory().createOpencomApiService();
                }
            }
        }
        return client;
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    apiService = new ServiceFactory().createApiService();
                }
            }
        }
        return apiService;
    }

    public static FileService getFileService() {
        if (fileService == null) {
            synchronized (ApiClient.class) {
                if (fileService == null) {
                    fileService = new ServiceFactory().createFileService();
                }
            }
        }
        return fileService;
    }
}
