/*
 * Hostname check that passes each call to the platform default HttpsURLConnection verifier and
 * returns its result unchanged.
 */
package net.ralmero;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier
{
    @Override
    public final boolean verify(String s, SSLSession sslSession)
    {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
