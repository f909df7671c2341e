package app.cache;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.io.File;

public interface FileLoader {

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
