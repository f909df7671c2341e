/*
 * Copies source to target on whatever thread runs it. It then posts what 200 with the key and
 * target to the owner's handler, which calls and removes the ResultListener registered under that
 * key.
 */
package app.cache;

import android.os.Handler;
import android.util.Pair;

import app.util.FileUtils;

import java.io.File;

public final class CopyTask implements Runnable {
    public final ImageRotator owner;
    public final File source;
    public final File target;
    public final String key;

    public CopyTask(ImageRotator owner, File src, File dst, String key) {
        this.owner = owner;
        this.source = src;
        this.target = dst;
        this.key = key;
    }

    @Override
    public final void run() {
        FileUtils.copyFile(this.source, this.target);
        Handler h = owner.handler;
        h.sendMessage(h.obtainMessage(200, new Pair(key, this.target)));
    }
}
