/*
 * Produces an upright copy of an image for a key and reports it through a shared map of
 * ResultListener callbacks. ProcessTask passes the source through a builder and writes the output
 * under target, named by the key's last path segment, via rotateImage. It then posts what 200 with
 * the key and file, or what 0 with the key on IOException. ResultHandler takes those messages on
 * its looper's thread, calls onSuccess or onFailure for the key and removes the entry.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import app.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageRotator {
    /**
     * Shared by every instance and reset by each constructor call, so creating a second
     * ImageRotator drops the listeners registered before it.
     */
    public static HashMap callbacks;
    public ExecutorService executor = Executors.newFixedThreadPool(32);
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates this ImageRotator, and messages are handled there.
     */
    public ResultHandler handler = new ResultHandler();

    public ImageRotator() {
        callbacks = new HashMap<>();
    }

    public static void rotateImage(ImageRotator cacheManager, File src, File dst) {
        Objects.requireNonNull(cacheManager);
        String path = src.getAbsolutePath();
        // Stays 0 when the EXIF data can't be read, which takes the default branch and copies the
        // file unchanged.
        int orientation = 0;
        try {
            ExifInterface ie = new ExifInterface(path);
            orientation = ie.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        } catch (Exception ignored) {
        }
        Matrix m = new Matrix();

        switch (orientation) {
            // Normal, undefined and any unknown orientation return after a plain copy, so the file
            // keeps its format; every other case re-encodes the image as PNG.
            default: {
                FileUtils.copyFile(src, dst);
                return;
            }
            case ExifInterface.ORIENTATION_ROTATE_90: {
                m.setRotate(90);
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_180: {
                m.setRotate(180);
                break;
            }
            case ExifInterface.ORIENTATION_ROTATE_270: {
                m.setRotate(-90);
                break;
            }
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: {
                m.setScale(-1, 1);
                break;
            }
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: {
                m.setRotate(180);
                // A 180 degree turn followed by a horizontal mirror equals a vertical flip.
                m.postScale(-1, 1);
                break;
            }
            case ExifInterface.ORIENTATION_TRANSPOSE: {
                m.setRotate(90);
                m.postScale(-1, 1);
                break;
            }
            case ExifInterface.ORIENTATION_TRANSVERSE: {
                m.setRotate(-90);
                m.postScale(-1, 1);
                break;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A 90 or 270 degree turn swaps width and height, so a 4000x3000 source becomes 3000x4000;
        // filtering is on for the transformed pixels.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        bitmap.recycle();
        FileUtils.saveBitmapAsPng(bmp, dst);
    }

    public final class ProcessTask implements Runnable {
        public Context context;
        public String key;
        public File source;
        public File target;

        public ProcessTask(Context context, String key, File src, File dst) {
            this.context = context;
            this.key = key;
            this.source = src;
            this.target = dst;
        }

        @Override
        public final void run() {
            try {
                ia.e_2.a_2 builder = new ia.e_2.a_2(context);
                builder.d.add(new ia.d_2(source));
                builder.c = 150;
                builder.b = target.getAbsolutePath();
                List<File> compressed = builder.a();
                // The output keeps the key's last path segment as its name inside target. For
                // example, key "x/y/photo.jpg" gives target/photo.jpg, even when the bytes are
                // written as PNG.
                File f = new File(target, key.split("/") != null ? key.split("/")[key.split("/").length - 1] : "");
                // An empty list from the builder falls back to the untouched source.
                File result = !compressed.isEmpty() ? compressed.get(0) : source;
                rotateImage(ImageRotator.this, result, f);
                // Deletes the intermediate output only when it is a different file, so the
                // caller's source is never removed here.
                if (!result.getAbsolutePath().equals(source.getAbsolutePath())) {
                    FileUtils.delete(result);
                }
                Handler h = handler;
                h.sendMessage(h.obtainMessage(200, new Pair<>(key, f)));
            } catch (IOException e) {
                handler.sendMessage(handler.obtainMessage(0, key));
            }
        }
    }

    public static final class SingletonHolder {
        public static final ImageRotator INSTANCE = new ImageRotator();
    }

    public static final class ResultHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {

            if (msg.what == 200) {
                Pair<String, File> pair = (Pair<String, File>) msg.obj;
                ResultListener g = (ResultListener) callbacks.get(pair.first);
                if (g != null) {
                    g.onSuccess(pair.second);
                }
                callbacks.remove(pair.first);

            } else {
                ResultListener g = (ResultListener) callbacks.get(msg.obj.toString());
                if (g != null) {
                    g.onFailure();
                }
                callbacks.remove(msg.obj.toString());
            }
            super.handleMessage(msg);
        }
    }

    public interface ResultListener {
        void onSuccess(File f);

        void onFailure();
    }
}
