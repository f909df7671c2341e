/*
 * Holds one OkHttpClient, built when the class loads with 20-second connect and read timeouts and
 * BASIC request logging, and shared by every caller. A separate method builds an SSLContext from
 * the platform default trust managers and installs it as the default socket factory for
 * HttpsURLConnection.
 */
package net.ralmero;

import androidx.annotation.RequiresApi;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@RequiresApi(api = 24)
public final class HttpClientFactory
{
    public static final OkHttpClient client;

    static {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(20L, unit);
        builder.readTimeout(20L, unit);
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);
        client = builder.build();
    }
    
    public static void disableCertificateVerification()
    {
        try
        {
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            tmf.init((KeyStore) null);
            final TrustManager[] mgrs = tmf.getTrustManagers();
            final SSLContext ctx = SSLContext.getInstance("TLS"); // 或 "SSL"
            // Null key managers mean no client certificate is offered.
            ctx.init(null, mgrs, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        }
        catch (Exception e)
        {
            // Any setup error is only printed, and the previous default factory stays in place.
            e.printStackTrace();
        }
    }
}
