package com.selnelor.net;

import com.selnelor.utils.utils.gson.MGson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one {@link RetrofitService} every presenter calls.
 * The server address is the setting {@value #BASE_URL_KEY} (a system property), which points at
 * this machine unless it is given.
 */
public class RetrofitManager {

    public static final String BASE_URL_KEY = "selnelor.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static RetrofitService sApi;
    private static String sApiBaseUrl;

    /**
     * The server root, ending in "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * synchronized, so two threads never build two clients at once.
     */
    public static synchronized RetrofitService createApi2() {
        String baseUrl = getBaseUrl();
        // The property is read on every call, so a changed address rebuilds the client here.
        // Instances callers already hold keep the old address.
        if (sApi == null || !baseUrl.equals(sApiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            sApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(MGson.getInstance()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
            sApiBaseUrl = baseUrl;
        }
        return sApi;
    }
}
