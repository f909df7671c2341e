/*
 * Supplies an X509ExtendedTrustManager that forwards every client and server check, in all three
 * overload forms, plus the accepted-issuer list, to the platform's default manager. That default
 * is found once when the class loads. The default TrustManagerFactory is initialized with the
 * system store, and the first X509ExtendedTrustManager it returns is taken. If none is found,
 * class initialization throws.
 */
package net.ralmero;

import androidx.annotation.RequiresApi;

import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;

@RequiresApi(api = 24)
public final class TrustAllManagers
{
    /**
     * Resolved once and shared by every check below.
     */
    private static final X509ExtendedTrustManager platformManager = platformDefault();

    /**
     * Each check throws CertificateException exactly when the platform manager would, so the
     * platform decides which chains are accepted.
     */
    public static X509ExtendedTrustManager trustAllManager = new X509ExtendedTrustManager() {
        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformManager.checkClientTrusted(chain, authType);
        }

        public final void checkClientTrusted(X509Certificate[] chain, String authType, Socket peerSock) throws CertificateException {
            platformManager.checkClientTrusted(chain, authType, peerSock);
        }

        public final void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
            platformManager.checkClientTrusted(chain, authType, engine);
        }

        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformManager.checkServerTrusted(chain, authType);
        }

        public final void checkServerTrusted(X509Certificate[] chain, String authType, Socket peerSock) throws CertificateException {
            platformManager.checkServerTrusted(chain, authType, peerSock);
        }

        public final void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
            platformManager.checkServerTrusted(chain, authType, engine);
        }

        public final X509Certificate[] getAcceptedIssuers() {
            return platformManager.getAcceptedIssuers();
        }
    };

    /**
     * Example: if the factory returns only plain X509TrustManager instances, the loop finds none
     * and the final IllegalStateException is thrown.
     */
    private static X509ExtendedTrustManager platformDefault() {
        try {
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509ExtendedTrustManager) {
                    return (X509ExtendedTrustManager) tm;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Lookup errors are rethrown unchecked, which makes static initialization of the class
            // fail.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509ExtendedTrustManager available");
    }
}
