/*
 * Hands out shared OpencomApiService, ApiService and FileService instances built by
 * ServiceFactory. Every getter first calls followServicePath. That method compares the server path
 * saved for the application context with the last path seen, and rebuilds all three services from
 * one factory when they differ. Callers therefore get services built for the currently saved path.
 * The null check after it locks on the class and creates only a service that is still missing.
 */
package com.eltevio.api;

import com.eltevio.dgc.MainApplication;

/**
 * 接口单例：按保存的服务器地址创建，地址变更后下一次取用时按新地址重建.
 */
public class ApiClient {
    /**
     * The fields are volatile so that a service replaced under the lock by one thread is visible
     * to getters running on other threads.
     */
    static volatile OpencomApiService client = null;
    static volatile ApiService apiService = null;
    static volatile FileService fileService = null;
    static volatile String servicePath = null;

    public static OpencomApiService getClient() {
        followServicePath();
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
        followServicePath();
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
        followServicePath();
        if (fileService == null) {
            synchronized (ApiClient.class) {
                if (fileService == null) {
                    fileService = new ServiceFactory().createFileService();
                }
            }
        }
        return fileService;
    }

    static synchronized void followServicePath() {
        String path = ServiceFactory.getServicePath(MainApplication.getAppContext());
        // On the first call servicePath is null, so all three services are built here; after that
        // they are rebuilt only when the saved path changes.
        if (!path.equals(servicePath)) {
            ServiceFactory factory = new ServiceFactory();
            client = factory.createOpencomApiService();
            apiService = factory.createApiService();
            fileService = factory.createFileService();
            servicePath = path;
        }
    }
}
