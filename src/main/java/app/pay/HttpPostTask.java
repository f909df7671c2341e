/*
 * Sends one form-encoded POST and ignores the reply, meant to run on its own thread (PayManager
 * starts it with new Thread). run opens the connection for the URL's scheme, writes postBody,
 * drains the response and then closes the writer, reader and connection in the finally block.
 * Failures are only printed, so callers learn nothing about success.
 */
package app.pay;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import net.ralmero.AcceptAllHostnameVerifier;
import net.ralmero.HttpClientFactory;

public final class HttpPostTask implements Runnable {
    public final String url;
    public final String postBody;

    public final void run() {
        HttpURLConnection client = null;
        DataOutputStream socketWriter = null;
        BufferedReader reader = null;

        try {
            URL httpresp = new URL(url);
            // The scheme is upper-cased first, so "https" and "HTTPS" both take this branch;
            // anything else goes through the plain HttpURLConnection cast.
            if (httpresp.getProtocol().toUpperCase().equals("HTTPS")) {
                HttpClientFactory.disableCertificateVerification();
                client = (HttpsURLConnection) httpresp.openConnection();
                ((HttpsURLConnection) client).setHostnameVerifier(new AcceptAllHostnameVerifier());
            } else {
                client = (HttpURLConnection) httpresp.openConnection();
            }
            // Only the read wait is bounded, at 10000 ms; the connect call has no explicit timeout
            // here.
            client.setReadTimeout(10000);
            client.setDoInput(true);
            client.setDoOutput(true);
            client.setRequestMethod("POST");
            client.setUseCaches(false);
            client.setInstanceFollowRedirects(true);
            client.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            client.connect();
            socketWriter = new DataOutputStream(client.getOutputStream());
            // writeUTF puts a two-byte length before the modified UTF-8 bytes, so the body sent is
            // that prefix plus the text.
            socketWriter.writeUTF(postBody);

            socketWriter.flush();
            reader = new BufferedReader(new InputStreamReader(client.getInputStream()), 512);

            // Reads every response line and throws it away; this waits for the server to finish
            // replying before the streams are closed.
            while(reader.readLine() != null) {
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Each close sits in its own try so one failure still lets the others run, and the
            // null checks cover an exception thrown before that object was created.
            if (socketWriter != null) {
                try {
                    socketWriter.close();
                } catch (IOException e) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }

            if (client != null) {
                client.disconnect();
            }

        }

    }

    public HttpPostTask(String url, String postBody) {
        this.url = url;
        this.postBody = postBody;
    }
}
