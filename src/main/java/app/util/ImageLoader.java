/*
 * Loads images into ImageViews with Glide: center crop, full disk caching and rounded corners from
 * RoundCornerTransform. Each of the two methods has its own default drawable, shown for a blank
 * URL and used as the placeholder while a real URL loads. Any exception thrown while the request
 * is built is caught and dropped.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melnelia.bankenglish.R;

/**
 * Configurable image loader
 */
public final class ImageLoader {
    public static void loadImage(Context context, ImageView view, String url) {
        // A null or empty url returns without touching the view, so the view keeps whatever it
        // showed before.
        if (context == null || view == null || url == null || url.isEmpty()) return;
        // After the isEmpty check above, only a whitespace-only url, such as " \n", reaches the
        // blank branch and gets the default image.
        boolean empty = DrawableUtils.isBlank(url);
        try {
            if (empty) {
                Glide.with(context).load(R.drawable.image).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundCornerTransform())
                        .into(view);
            } else {
                Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundCornerTransform()).placeholder(R.drawable.image).into(view);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unlike loadImage, a null or empty url is accepted here and shows the default avatar through
     * the blank branch below.
     */
    public static void loadAvatar(Context context, ImageView view, String url) {
        if (context == null || view == null) return;
        boolean empty = DrawableUtils.isBlank(url);
        try {
            if (empty) {
                Glide.with(context).load(R.drawable.im_default).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundCornerTransform())
                        .into(view);
            } else {
                Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundCornerTransform()).placeholder(R.drawable.im_default).into(view);
            }
        } catch (Exception e) {
        }
    }
}
