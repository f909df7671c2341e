package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.melnelia.bankenglish.R;

/**
 * Configurable image loader
 */
public final class ImageLoader {
    public static void loadImage(Context context, ImageView view, String url) {
        // Null or empty URLs return without loading, so the blank branch only catches
        // whitespace-only URLs.
        if (context == null || view == null || url == null || url.isEmpty()) return;
        boolean empty = DrawableUtils.isBlank(url);
        try {
            if (empty) {
                // Blank URLs show the placeholder image through the same rounded transform.
                com.bumptech.glide.b_2.c(context).f(context).k(R.drawable.image).f()
                        .d(u0.m_2.a).r(new RoundCornerTransform(), true)
                        .w(view);
            } else {
                com.bumptech.glide.b_2.c(context).f(context).l(url).f().d(u0.m_2.a)
                        .r(new RoundCornerTransform(), true).k(R.drawable.image).w(view);
            }
        } catch (Exception e) {
        }
    }

    public static void loadAvatar(Context context, ImageView view, String url) {
        // Unlike loadImage, a null or blank URL still loads the default avatar.
        if (context == null || view == null) return;
        boolean empty = DrawableUtils.isBlank(url);
        try {
            if (empty) {
                com.bumptech.glide.b_2.c(context).f(context).k(R.drawable.im_default).f()
                        .d(u0.m_2.a).r(new RoundCornerTransform(), true)
                        .w(view);
            } else {
                com.bumptech.glide.b_2.c(context).f(context).l(url).f().d(u0.m_2.a)
                        .r(new RoundCornerTransform(), true).k(R.drawable.im_default).w(view);
            }
        } catch (Exception e) {
        }
    }
}
