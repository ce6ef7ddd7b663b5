package com.eltevio.api;

import android.content.Context;

import com.eltevio.dgc.MainApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import selnotia.hjlly.R;
import selnotia.util.ServicePathManager;

/**
 * 用HttpClientHolder的客户端创建retrofit接口.
 */
public class ServiceFactory {

    private final Retrofit retrofit;

    public ServiceFactory() {
        retrofit = new Retrofit.Builder()
                .baseUrl(getServicePath(MainApplication.getAppContext()))
                .client(HttpClientHolder.getInstance().getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 服务器地址：保存的remote_service_path，没有时用shop_service_host
     */
    public static String getServicePath(Context context) {
        String path = new ServicePathManager(context, context.getString(R.string.remote_host_server_path_sec))
                .getPath(context.getString(R.string.remote_service_path));
        return path != null ? path : context.getString(R.string.shop_service_host);
    }

    public OpencomApiService createOpencomApiService() {
        return retrofit.create(OpencomApiService.class);
    }

    public ApiService createApiService() {
        return retrofit.create(ApiService.class);
    }

    public FileService createFileService() {
        return retrofit.create(FileService.class);
    }
}
