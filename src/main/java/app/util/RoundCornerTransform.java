/*
 * Glide bitmap transformation that draws the source image with rounded corners of 6 dp, using the
 * system display density. equals, hashCode and the disk cache key all depend only on radius, so
 * transforms with the same radius share cached results and count as equal.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundCornerTransform extends BitmapTransformation {
    /**
     * A fixed identifier string turned into bytes with Glide's key charset; it is fed into every
     * disk cache key so this transform's results stay apart from those of other transforms.
     */
    public static final byte[] idBytes;
    public int radius;

    static {
        String value = "com.example.www.lib.tools.glide.GlideRoundTransform";
        idBytes = value.getBytes(Key.CHARSET);
    }

    public RoundCornerTransform() {
        // Converts 6 dp to pixels with the system density; for example, density 3.0 gives 18 and
        // density 1.5 gives 9.
        radius = Math.round(6.0F *
                Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
        digest.update(idBytes);
        // The radius is added as four big-endian bytes, so a different radius gives a different
        // disk cache key.
        byte[] bytes = ByteBuffer.allocate(4).putInt(radius).array();
        digest.update(bytes);
    }

    @Override
    public final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap src, int outW, int outH) {
        int width = src.getWidth();
        int height = src.getHeight();
        // The pooled bitmap may hold old pixels, but the rounded rectangle covers the whole
        // canvas, and drawing stays within it.
        Bitmap output = pool.get(width, height, Bitmap.Config.ARGB_8888);
        output.setHasAlpha(true);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The shader paints the source pixels through the rounded rectangle, so the corners
        // outside it stay as the pooled bitmap left them, and setHasAlpha above lets them be
        // transparent.
        BitmapShader shader = new BitmapShader(
                src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        RectF rect = new RectF(0.0F, 0.0F, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);

        return output;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RoundCornerTransform)) return false;
        RoundCornerTransform other = (RoundCornerTransform) obj;
        return radius == other.radius;
    }

    @Override
    public final int hashCode() {
        // Depends only on radius, which keeps it consistent with equals.
        return (radius + 527) * 31 - 117402046;
    }
}
