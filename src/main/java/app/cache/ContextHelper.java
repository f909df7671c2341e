/*
 * Downloads the file behind a key through Glide's download-only request and reports the result to
 * a FileLoader.LoadListener. It also offers a helper that finds a file by the key's last path
 * segment in a "TransGlide" folder under the app cache dir. loadFile stores the listener in
 * callbacks under its key, calls onStart and then starts the request. The Glide listener reports
 * code 0 or 1 and removes the map entry in both cases.
 */
package app.cache;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public final class ContextHelper implements FileLoader {
    public Context context;
    /**
     * Maps each key being loaded to its LoadListener; entries are added in loadFile and removed
     * when the request fails or finishes.
     */
    public HashMap callbacks;

    public ContextHelper(Context context) {
        this.context = context;
        this.callbacks = new HashMap<>();
    }

    public final File getCachedFile(String str) {
        // Keeps only the text after the last slash, so "a/b/c.jpg" maps to "c.jpg" in the cache
        // folder, and keys that share a last segment share one file.
        File file = new File(getCacheDir(), (str.split("/") == null ? "" : str.split("/")[str.split("/").length - 1]));
        return !file.exists() ? null : file;
    }

    public final File getCacheDir() {
        File file = new File(this.context.getCacheDir(), "TransGlide");
        if (!file.exists()) {
            // Created on first use; the boolean result of mkdirs is not checked.
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final void loadFile(final String key, final LoadListener listener) {
        // A second call with the same key replaces this entry. A failure is then reported to the
        // newest listener under the key, while success goes to the listener captured by this call.
        this.callbacks.put(key, listener);
        listener.onStart();
        RequestManager requestManager = Glide.with(this.context);
        Objects.requireNonNull(requestManager);
        RequestBuilder<File> load = requestManager.downloadOnly().load(key);
        RequestListener<File> fileListener = new RequestListener<File>() {

            @Override
            public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target,
                                              boolean isFirstResource) {
                LoadListener f = (LoadListener) callbacks.get(key);
                if (f != null) {
                    f.onResult(0, null);
                }
                callbacks.remove(key);
                // Returning false does not consume the event, so Glide also passes the failure on
                // to the target.
                return false;
            }

            @Override
            public final boolean onResourceReady(File file, Object model, Target<File> target,
                                                 DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onResult(1, file);
                }
                callbacks.remove(key);
                return false;
            }
        };
        // into() delivers the listener calls on the main thread, as LoadListener expects.
        load.listener(fileListener).into(new CustomTarget<File>() {
            // Both target callbacks are empty: the file reaches the caller only through the
            // RequestListener above, and into() serves only to start the request.
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
