/*
 * Builds one Retrofit instance for the main base URL, which ReportApi and other API classes use to
 * create their service proxies. Each request gets device headers from the interceptor and
 * 30-second connect, read and write timeouts. When the base URL is https, the socket factory from
 * SslHelper is installed. The holder class builds the instance on the first getInstance call.
 */
package com.pelmevo.zgjkj.api.callback;

import android.text.TextUtils;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.FilePaths;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
    /**
     * Assigned once in initClient; create depends on it.
     */
    private Retrofit retrofit;


    private ApiClient() {
        initClient();
    }

    public static ApiClient getInstance() {
        return ApiClientHolder.INSTANCE;
    }

    private void initClient() {
        // Device values are captured here at build time, not per request.
        HeaderInterceptor interceptor = new HeaderInterceptor.Builder()
                .header("id", DeviceInfo.getInstance(ApplicationData.app).getDeviceId())
                .header("model", DeviceInfo.getInstance(ApplicationData.app).getModel())
                .header("channel", DeviceInfo.getInstance(ApplicationData.app).getChannel())
                .header("version", DeviceInfo.getInstance(ApplicationData.app).getOsVersion())
                .header("display", DeviceInfo.getInstance(ApplicationData.app).getScreenSize())
                .header("appversion", DeviceInfo.getInstance(ApplicationData.app).getVersionCode() + "")
                .build();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(interceptor);
        //设置超时
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        // An empty or http base URL leaves the default TLS setup in place.
        if (!TextUtils.isEmpty(FilePaths.ApiUrls.baseUrl) && FilePaths.ApiUrls.baseUrl.startsWith("https://")) {
            try {
                SSLSocketFactory sslSocketFactory = SslHelper.getSslSocketFactory();
                // This uses the single-argument sslSocketFactory overload, so OkHttp has to work
                // out the trust manager on its own.
                builder.sslSocketFactory(sslSocketFactory);
                builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            } catch (Exception e1) {
                // If the TLS setup throws, the error is only logged and the client falls back to
                // the defaults.
                e1.printStackTrace();
            }
        }
        // Retrofit's baseUrl throws on a null, empty or invalid baseUrl, which breaks the holder's
        // initialization.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(FilePaths.ApiUrls.baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }


    /**
     * The JVM initializes this holder lazily and only once, so no locking is needed.
     */
    private static class ApiClientHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }
}
