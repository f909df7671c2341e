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

import l9.x_2;
import x9.b_2;

@RequiresApi(api = 24)
public final class HttpClientFactory
{
    /**
     * One shared client, built once in the static initializer and used by Downloader for every
     * request.
     */
    public static final x_2 client;

    static {
        final x_2.a_2 builder = new x_2.a_2();
        final TimeUnit unit = TimeUnit.SECONDS;
        // Both builder calls take 20 with the same SECONDS unit.
        builder.a(20L, unit);
        builder.b(20L, unit);
        final b_2 loggingInterceptor = new b_2();
        loggingInterceptor.b = 1;
        builder.c.add(loggingInterceptor);
        client = new x_2(builder);
    }
    
    /**
     * Installs a TLS context built from the platform default trust managers as the process-wide
     * HttpsURLConnection default. Any failure is only printed, and the previous default factory
     * stays in place.
     */
    public static void disableCertificateVerification()
    {
        try
        {
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            final TrustManager[] mgrs = tmf.getTrustManagers();
            final SSLContext ctx = SSLContext.getInstance("TLS"); // 或 "SSL"
            ctx.init(null, mgrs, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
