/*
 * Shows a list of images full-screen in a translucent dialog, opening out of the tapped
 * RecyclerView cell and closing back into it. show() builds a black background whose alpha the
 * animations drive, and a ViewPager whose adapter keeps the config of that opening. Each created
 * page registers its ZoomImageView in pageImages. loadPage uses loadedPages so each page loads
 * only once: http(s) sources go through the FileLoader with the progress UI, and any other source
 * goes straight to Glide. dismiss() animates and then closes the dialog, whose dismiss listener
 * calls release() to clear the shared state; setConfig must come before show().
 */
package app.viewer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import app.cache.FileLoader;

/**
 * Full-screen image viewer over an activity: a ViewPager of zoomable images opened from (and
 * closed back into) the tapped image of a RecyclerView. Usage: setConfig(config), then show().
 */
public final class ImageViewer {

    /**
     * Duration shared by the open and close animations and by the snap-back after a short drag.
     */
    static final long ANIMATION_MS = 250L;

    public final Activity activity;
    public ViewerConfig config;
    public Dialog dialog;
    public FrameLayout rootLayout;
    public ViewPager viewPager;
    public ColorDrawable background;
    /**
     * Images of the pages the adapter has created, keyed by position; destroyItem and release
     * empty it.
     */
    public final SparseArray<ZoomImageView> pageImages = new SparseArray<>();
    /**
     * Positions whose load has started; add returns false for a duplicate, and failed or destroyed
     * pages are removed so they can load again.
     */
    public final Set<Integer> loadedPages = new HashSet<>();
    /**
     * Stops a second dismiss (tap plus back, say) during the close animation; release resets it.
     */
    public boolean closing;

    public ImageViewer(Activity activity) {
        this.activity = activity;
    }

    /** The configuration used by the next show(). */
    public void setConfig(ViewerConfig config) {
        this.config = config;
    }

    /** Opens the viewer on config.startIndex; does nothing without a config or images. */
    public void show() {
        if (config == null || config.imageUrls.isEmpty() || activity.isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        // Listeners created below use this local copy, so a later setConfig does not change the
        // opening already on screen.
        final ViewerConfig cfg = config;
        closing = false;
        pageImages.clear();
        loadedPages.clear();

        rootLayout = new FrameLayout(activity);
        background = new ColorDrawable(Color.BLACK);
        // Starts transparent; animateOpen raises the alpha to 255 as the pager grows.
        background.setAlpha(0);
        rootLayout.setBackground(background);

        viewPager = new ViewPager(activity);
        viewPager.setId(View.generateViewId());
        rootLayout.addView(viewPager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new ImagePagerAdapter());
        // Set before the page listener is added, so selecting the start page does not call
        // onPageSelected.
        viewPager.setCurrentItem(cfg.startIndex, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // In single-page mode the adapter skips loading neighbours, so a page loads here
                // when it is selected.
                if (cfg.singlePageMode) {
                    loadPage(position);
                }
                if (cfg.followScroll && cfg.sourceList != null) {
                    cfg.sourceList.scrollToPosition(position);
                }
            }
        });

        if (cfg.indexIndicator != null) {
            cfg.indexIndicator.attach(rootLayout);
            // With one image the indicator is attached but hidden.
            if (cfg.imageUrls.size() > 1) {
                cfg.indexIndicator.show(viewPager);
            } else {
                cfg.indexIndicator.hide();
            }
        }

        final Dialog window = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        window.setContentView(rootLayout);
        // Back is consumed on both key down and key up, but only key up closes, so one press
        // dismisses once; other keys return false.
        window.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        // Runs for every dismissal, both the animated close and the direct dismiss in show().
        window.setOnDismissListener(d -> release(cfg, window));
        dialog = window;
        window.show();
        animateOpen(cfg);
    }

    /** Closes the viewer, animating back into the current image's cell when it is on screen. */
    public void dismiss() {
        if (dialog == null || closing) {
            return;
        }
        closing = true;
        final Dialog window = dialog;
        // Closes into the current page's cell; if that cell is not laid out, the pager fades out
        // instead.
        View thumb = findThumbnail(viewPager.getCurrentItem());
        android.view.ViewPropertyAnimator animator = viewPager.animate().setDuration(ANIMATION_MS);
        if (thumb != null) {
            int[] from = new int[2];
            thumb.getLocationOnScreen(from);
            // With the pivot at the top-left, the translation puts the pager's corner on the
            // cell's corner. For example, a 270x200 cell on a 1080x1920 pager scales by 0.25 and
            // about 0.104.
            viewPager.setPivotX(0);
            viewPager.setPivotY(0);
            // Math.max(1, ...) avoids dividing by zero when the pager has no size yet.
            animator.translationX(from[0]).translationY(from[1])
                    .scaleX(thumb.getWidth() / (float) Math.max(1, viewPager.getWidth()))
                    .scaleY(thumb.getHeight() / (float) Math.max(1, viewPager.getHeight()));
        } else {
            animator.alpha(0);
        }
        // The background fades from 255 to 0 with the animation, and the dialog closes only at its
        // end, which triggers release.
        animator.setUpdateListener(a -> background.setAlpha((int) (255 * (1 - a.getAnimatedFraction()))))
                .withEndAction(window::dismiss)
                .start();
    }

    /** Grows the pager out of the tapped cell, or fades it in when the cell is not found. */
    public void animateOpen(ViewerConfig cfg) {
        View thumb = findThumbnail(cfg.startIndex);
        // The opening uses the display size as the pager's full size.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        if (thumb != null && screenWidth > 0 && screenHeight > 0) {
            int[] from = new int[2];
            thumb.getLocationOnScreen(from);
            viewPager.setPivotX(0);
            viewPager.setPivotY(0);
            viewPager.setTranslationX(from[0]);
            viewPager.setTranslationY(from[1]);
            viewPager.setScaleX(thumb.getWidth() / (float) screenWidth);
            viewPager.setScaleY(thumb.getHeight() / (float) screenHeight);
        } else {
            viewPager.setAlpha(0);
        }
        // Both branches animate back to full size, full alpha and no offset.
        viewPager.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).alpha(1)
                .setDuration(ANIMATION_MS)
                .setUpdateListener(a -> background.setAlpha((int) (255 * a.getAnimatedFraction())))
                .start();
    }

    /** The source list's cell at position, when it is laid out. */
    public View findThumbnail(int position) {
        // Reads the field config, so it follows the latest setConfig.
        RecyclerView list = config == null ? null : config.sourceList;
        if (list == null || list.getLayoutManager() == null || !list.isAttachedToWindow()) {
            return null;
        }
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Loads the page's image once: remote ones through the loader with the progress UI. */
    public void loadPage(final int position) {
        final ZoomImageView image = pageImages.get(position);
        // Skips a page that has not been created and a position whose load has already started.
        if (image == null || !loadedPages.add(position)) {
            return;
        }
        // Uses the adapter's config, meaning the opening that created these pages.
        final ViewerConfig cfg = ((ImagePagerAdapter) viewPager.getAdapter()).cfg;
        String source = cfg.imageUrls.get(position);
        FileLoader loader = cfg.imageLoader;
        if (source == null || loader == null || !ViewerConfig.PATTERN.matcher(source).matches()) {
            Glide.with(activity).load(source).into(image);
            return;
        }
        final FrameLayout page = (FrameLayout) image.getParent();
        loader.loadFile(source, new FileLoader.LoadListener() {
            @Override
            public void onStart() {
                if (cfg.progressIndicator != null && page != null) {
                    cfg.progressIndicator.showProgress(position, page);
                }
            }

            @Override
            public void onResult(int code, File f) {
                // The progress UI is hidden before the stale check, so even a discarded result
                // removes it.
                if (cfg.progressIndicator != null) {
                    cfg.progressIndicator.hideProgress(position);
                }
                // Drops a result from an earlier opening (the adapter has since been replaced), a
                // closed viewer or a destroyed activity.
                if (cfg != ((ImagePagerAdapter) viewPager.getAdapter()).cfg || dialog == null || activity.isDestroyed()) {
                    return;
                }
                // Code 1 with a file counts as success. Otherwise a placeholder is shown and the
                // position is freed, so selecting or recreating the page retries.
                if (code == 1 && f != null) {
                    Glide.with(activity).load(f).into(image);
                } else {
                    image.setImageResource(android.R.drawable.ic_menu_report_image);
                    loadedPages.remove(position);
                }
            }
        });
    }

    /** After the dialog closed: removes the index UI and forgets the pages (unless reopened since). */
    public void release(ViewerConfig cfg, Dialog window) {
        if (cfg.indexIndicator != null) {
            cfg.indexIndicator.detach();
        }
        // Dismiss listeners run later, possibly after show() opened a new dialog.
        if (dialog != window) {
            return;
        }
        if (cfg.progressIndicator != null) {
            // Hides the progress UI of every page whose load was started and not yet freed.
            for (int position : loadedPages) {
                cfg.progressIndicator.hideProgress(position);
            }
        }
        pageImages.clear();
        loadedPages.clear();
        dialog = null;
        closing = false;
    }

    final class ImagePagerAdapter extends PagerAdapter {

        /**
         * Captured when the adapter is created, so this is the same config as cfg in show().
         */
        final ViewerConfig cfg = config;

        @Override
        public int getCount() {
            return cfg.imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            ZoomImageView image = new ZoomImageView(container.getContext(), new ZoomImageView.Callback() {
                @Override
                public void onTap() {
                    dismiss();
                }

                @Override
                public void onDrag(float dy) {
                    // Only downward drags move the pager. With a root 1920 px high, dragging 480
                    // px gives fraction 0.5 and alpha 127, and 960 px makes the background fully
                    // transparent.
                    viewPager.setTranslationY(Math.max(0, dy));
                    float fraction = Math.min(1.0F, Math.max(0, dy) / Math.max(1, rootLayout.getHeight() / 2));
                    background.setAlpha((int) (255 * (1 - fraction)));
                }

                @Override
                public void onDragEnd(float dy) {
                    // Releasing beyond one sixth of the height (320 px on 1920) closes the viewer;
                    // anything shorter snaps back.
                    if (dy > rootLayout.getHeight() / 6.0F) {
                        dismiss();
                    } else {
                        viewPager.animate().translationY(0).setDuration(ANIMATION_MS)
                                .setUpdateListener(a -> background.setAlpha(255)).start();
                    }
                }
            });
            // Drag-to-close is only active when closeEnabled is set; tap still closes through
            // onTap.
            image.dragEnabled = cfg.closeEnabled;
            page.addView(image, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            container.addView(page);
            pageImages.put(position, image);
            // Loads at once unless single-page mode is on, in which case only the current page
            // loads.
            if (!cfg.singlePageMode || position == viewPager.getCurrentItem()) {
                loadPage(position);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            // Both entries are removed so a recreated page loads its image again.
            pageImages.remove(position);
            loadedPages.remove(position);
            if (cfg.progressIndicator != null) {
                cfg.progressIndicator.hideProgress(position);
            }
        }
    }
}
