package app.cache;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.io.File;

public interface FileLoader {

    /**
     * Fetches the file behind key (URL or path) and reports it to listener: onStart first, then
     * onResult with code 1 and the file, or code 0 and null when the load fails.
     */
    void loadFile(String key, LoadListener listener);

    /**
     * Both callbacks are annotated to run on the UI thread.
     */
    interface LoadListener {
        @UiThread
        void onStart();

        @UiThread
        void onResult(int code, @Nullable File f);
    }
}
