package com.eltevio.api;

import com.eltevio.dgc.MainApplication;

/**
 * 接口单例：按保存的服务器地址创建，地址变更后下一次取用时按新地址重建.
 */
public class ApiClient {
    static volatile OpencomApiService client = null;
    static volatile ApiService apiService = null;
    static volatile FileService fileService = null;
    static volatile String servicePath = null;

    public static OpencomApiService getClient() {
        followServicePath();
        return client;
    }

    public static ApiService getApiService() {
        followServicePath();
        return apiService;
    }

    public static FileService getFileService() {
        followServicePath();
        return fileService;
    }

    static void followServicePath() {
        String path = ServiceFactory.getServicePath(MainApplication.getAppContext());
        if (!path.equals(servicePath)) {
            synchronized (ApiClient.class) {
                if (!path.equals(servicePath)) {
                    ServiceFactory factory = new ServiceFactory();
                    client = factory.createOpencomApiService();
                    apiService = factory.createApiService();
                    fileService = factory.createFileService();
                    servicePath = path;
                }
            }
        }
    }
}
