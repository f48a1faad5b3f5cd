/*
 * Builds one Retrofit instance for the alternate base URL and hands out service proxies from it.
 * initClient adds a header interceptor carrying device values and sets 30-second connect, read and
 * write timeouts. For an https base URL it also installs a TLS socket factory backed by the
 * platform's default trust manager. The holder class creates the instance on the first getInstance
 * call, so device info and the URL are read only then.
 */
package com.pelmevo.zgjkj.api.callback;

import android.text.TextUtils;

import com.pelmevo.zgjkj.ApplicationData;
import com.pelmevo.zgjkj.utils.DeviceInfo;
import com.pelmevo.zgjkj.utils.FilePaths;

import java.util.concurrent.TimeUnit;

import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AltApiClient {
    /**
     * Set once in initClient; create delegates every service lookup to it.
     */
    private Retrofit retrofit;


    private AltApiClient() {
        initClient();
    }

    public static AltApiClient getInstance() {
        return AltApiClientHolder.INSTANCE;
    }

    private void initClient() {
        // Device values are read once here and stay fixed in the interceptor for the life of this
        // client.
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

        // For an empty or http URL, this step is skipped and the builder keeps OkHttp's default
        // TLS settings.
        if (!TextUtils.isEmpty(FilePaths.ApiUrls.altBaseUrl) && FilePaths.ApiUrls.altBaseUrl.startsWith("https://")) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                trustManagerFactory.init((KeyStore) null);
                // The first manager is cast to X509TrustManager, because the two-argument
                // sslSocketFactory call below needs one to go with the socket factory.
                X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                builder.sslSocketFactory(sslSocketFactory, trustManager);
                builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            } catch (Exception e1) {
                // A failure here is only logged, and the client is still built with the default
                // TLS settings.
                e1.printStackTrace();
            }
        }
        // Retrofit's baseUrl throws if altBaseUrl is null, empty or not a valid URL, which would
        // fail the holder's static initialization and so getInstance.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(FilePaths.ApiUrls.altBaseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }


    /**
     * Lazy holder: the JVM runs the constructor on first access to INSTANCE and runs it only once,
     * even across threads.
     */
    private static class AltApiClientHolder {
        private static final AltApiClient INSTANCE = new AltApiClient();
    }
}
