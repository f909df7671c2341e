package app.cache;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Keeps one listener per key; a newer load for the same key replaces the older listener in
 * callbacks.
 */
public final class ContextHelper implements FileLoader {
    public Context context;
    public HashMap callbacks;

    public ContextHelper(Context context) {
        this.context = context;
        this.callbacks = new HashMap<>();
    }

    public final File getCachedFile(String str) {
        // The cache file name is the last "/" segment of str, so "a/b/c.png" maps to "c.png", and
        // keys with the same last segment share one file.
        File file = new File(getCacheDir(), (str.split("/") == null ? "" : str.split("/")[str.split("/").length - 1]));
        // Returns null when nothing is cached under that name.
        return !file.exists() ? null : file;
    }

    public final File getCacheDir() {
        // The TransGlide subdirectory is created if absent before it is returned.
        File file = new File(this.context.getCacheDir(), "TransGlide");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final void loadFile(final String key, final LoadListener listener) {
        // onStart runs synchronously on the caller's thread, so loadFile is meant to be called on
        // the UI thread.
        this.callbacks.put(key, listener);
        listener.onStart();
        RequestManager requestManager = Glide.with(this.context);
        Objects.requireNonNull(requestManager);
        RequestBuilder load = requestManager.as(File.class).a(RequestManager.m);
        load.F = key;
        load.H = true;
        k1.d_2 fileListener = new k1.d_2<File>() {

            @Override
            public final void b() {
                // Reports code 0 and a null file to whichever listener is currently registered for
                // the key, then drops the key.
                LoadListener f = (LoadListener) callbacks.get(key);
                if (f != null) {
                    f.onResult(0, null);
                }
                callbacks.remove(key);
            }

            @Override
            public final void a(Object obj) {
                // Reports code 1 to the listener passed to this call, not the one in callbacks, so
                // a replaced listener still receives the file.
                File file = (File) obj;
                if (listener != null) {
                    listener.onResult(1, file);
                }
                callbacks.remove(key);
            }
        };
        load.G = null;
        ArrayList listenerList = new ArrayList();
        load.G = listenerList;
        listenerList.add(fileListener);
        RequestManager manager = load.B;
        load.v(new l1.f_2<>(manager), load, o1.e_2.a);
    }
}
