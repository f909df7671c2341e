/*
 * Downloads a URL to a file asynchronously with the shared OkHttp client. The response body is
 * streamed in 1 KB chunks into a file from StorageDirs, and then the callback receives the URL and
 * the file name. Below API 24 the method does nothing.
 */
package net.ralmero;

import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.callback.DownloadCallback;
import app.util.StorageDirs;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public final class Downloader
{
    public static void downloadFile(final String url, final String fileName, final DownloadCallback callback)
    {
        // HttpClientFactory requires API 24, so on lower versions the method returns before using
        // it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;
        
        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        final Request req = requestBuilder.build();
        
        final Call call = HttpClientFactory.client.newCall(req);
        call.enqueue(new Callback()
        {
            @Override
            public final void onResponse(final Call call, final Response response)
                throws IOException
            {
                // An unsuccessful status closes the response and ends without calling the
                // callback.
                if (!response.isSuccessful())
                {
                    response.close();
                    return;
                }
                StorageDirs.createDirs();
                final InputStream inputStream = response.body().byteStream();
                final byte[] buffer = new byte[1024];
                final FileOutputStream fileOutputStream = new FileOutputStream(StorageDirs.createFile(fileName));
                int read;
                while((read = inputStream.read(buffer)) != -1)
                    fileOutputStream.write(buffer, 0, read);
                fileOutputStream.flush();
                inputStream.close();
                fileOutputStream.close();
                // The callback is optional; null skips the notification.
                if(callback != null)
                    callback.onResult(url, fileName);
            }
    
            @Override
            public final void onFailure(final Call call, final IOException e)
            {
                // A network failure is only printed, and the callback is not invoked.
                e.printStackTrace();
            }
        });
    }
    
    /**
     * Only forms a path under StorageDirs.baseDir, e.g. "a.mp4" gives baseDir + "/a.mp4"; nothing
     * is downloaded.
     */
    public static String buildUrl(String fileName)
    {
        return StorageDirs.baseDir + "/" + fileName;
    }
}
