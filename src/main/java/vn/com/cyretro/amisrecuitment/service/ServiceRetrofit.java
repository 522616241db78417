/*
 * Builds the shared Retrofit `APIService` on an OkHttp client with 30-second timeouts, Gson date
 * handling and RxJava2 call adapters. Every call through that client passes an interceptor that
 * stamps session and device headers. The base URL comes from the environment name stored in
 * `ExtraCache`, and `resetInstance` rebuilds the service after that changes. `getX509TrustManager`
 * feeds `addTrustCertificateOkHttpClient`, which sets up TLS on a client builder with the
 * platform's default trust store.
 */
package vn.com.cyretro.amisrecuitment.service;

import android.os.Build;
import android.provider.Settings;
import android.util.Pair;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class ServiceRetrofit {

    /**
     * Last service built by `newInstance`; each build overwrites it.
     */
    private static APIService apiService;
    // Tao mot custom Interceptor
    private static Interceptor interceptor = chain -> {
        // moi request di de deu dc interceptor boi chu no ko truyen header ke
        String android_id = Settings.Secure.getString(AmisApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Request request = chain.request();
        // The session id is read and decrypted from the cache on every request, so a new cookie
        // applies without rebuilding the client. `addHeader` appends, while the others replace any
        // existing value.
        request = request.newBuilder()
                .addHeader("x-sessionid", MISACache.getInstance().getStringDecrypt("COOKIE"))
                .header("Content-Type", "application/json")
                .header("DeviceOS", "Android")
                .header("DeviceName", Build.MODEL)
                .header("AppVersion", "70")
                .header("AppCode", "Recruitment")
                .header("DeviceId",MISACommon.getStringData(android_id))
                .method(request.method(), request.body())
                .build();
        // Hands the rewritten request on to the rest of the chain.
        return chain.proceed(request);
    };

    /**
     * Configure SSL for the client using the platform's default trust store
     *
     * @param httpClient
     */
    public static void addTrustCertificateOkHttpClient(OkHttpClient.Builder httpClient) {
        // Throws `IllegalStateException` before any SSL setup if no default trust manager exists.
        final X509TrustManager x509TrustManager = getX509TrustManager();

        SSLContext sslContext = null;

        try {
            // On failure the exception is only printed, `sslContext` stays null, and the `init`
            // call below then throws `NullPointerException`.
            sslContext = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Null key managers means no client certificate is offered.
            sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // OkHttp takes the same trust manager that initialised the context.
        httpClient.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);

    }

    public static APIService newInstance() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // A call waiting longer than 30 seconds to connect or to read fails with a timeout.
        httpClient.readTimeout(30, TimeUnit.SECONDS).connectTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(interceptor);
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://" + ExtraCache.getInstance().getEnvironment())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(MISACommon.createGsonISODate()))
                .client(httpClient.build());
        Retrofit retrofit = builder.build();
        // Each call builds a fresh client and proxy rather than reusing the stored one.
        apiService = retrofit.create(APIService.class);
        return apiService;
    }

    public static void resetInstance() {
        apiService = null;
        // Rebuilds at once, so the next reader of `apiService` sees the current environment.
        newInstance();
    }


    public static Pair<String, String> getHeader() {
        // Same header the interceptor adds, for callers that attach it themselves.
        return new Pair<>("x-sessionid", MISACache.getInstance().getStringDecrypt("COOKIE"));
    }

    // Default system trust manager, so server certificates are actually validated
    private static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null `KeyStore` loads the system's default certificate authorities.
            trustManagerFactory.init((KeyStore) null);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        // Reached when no X509 manager was found or a lookup exception was printed.
        throw new IllegalStateException("No default X509TrustManager available");
    }

}
