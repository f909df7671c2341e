package net.ralmero;

import android.os.Build;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import download.DownloadCallback;
import l9.d0_2;
import l9.e_2;
import l9.f_2;
import l9.z_2;
import app.util.StorageDirs;

public final class Downloader
{
    /**
     * Asynchronous: returns before the download runs. Below API 24 nothing is requested and the
     * callback never fires. The callback runs only after the whole body is written, and failures
     * are only printed, so they never reach it.
     */
    public static void downloadFile(final String url, final String fileName, final DownloadCallback callback)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;
        
        final z_2.a_2 requestBuilder = new z_2.a_2();
        requestBuilder.g(url);
        final z_2 req = requestBuilder.b();
        
        final e_2 call = HttpClientFactory.client.a(req);
        ((p9.e_2) call).e(new f_2()
        {
            @Override
            public final void onResponse(final e_2 call, final d0_2 response)
                throws IOException
            {
                // Directories must exist before the output file is created.
                StorageDirs.createDirs();
                final InputStream inputStream = response.h_3.byteStream();
                final byte[] buffer = new byte[1024];
                final FileOutputStream fileOutputStream = new FileOutputStream(StorageDirs.createFile(fileName));
                int read;
                // Copies in 1024-byte chunks until read returns -1.
                while((read = inputStream.read(buffer)) != -1)
                    fileOutputStream.write(buffer, 0, read);
                fileOutputStream.flush();
                inputStream.close();
                fileOutputStream.close();
                if(callback != null)
                    callback.onDownloadComplete(url, fileName);
            }
    
            @Override
            public final void onFailure(final e_2 call, final IOException e)
            {
                e.printStackTrace();
            }
        });
    }
    
    /**
     * Joins the storage base directory and the name. For example, "a.apk" becomes baseDir +
     * "/a.apk".
     */
    public static String buildUrl(String fileName)
    {
        return StorageDirs.baseDir + "/" + fileName;
    }
}
