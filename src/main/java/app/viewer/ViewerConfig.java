package app.viewer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.cache.ContextHelper;
import app.cache.FileLoader;

/**
 * What one opening of the ImageViewer shows: the image list, the start page, the loader, progress
 * and index UIs, three options, and the RecyclerView the images were tapped in.
 */
public final class ViewerConfig {

    /**
     * Remote images (http/https). They are downloaded through the loader with the progress UI;
     * other sources (file paths, file:///android_asset/..., android.resource://...) are decoded
     * straight into the page.
     */
    public static final Pattern PATTERN = Pattern.compile("^https?://.+", Pattern.CASE_INSENSITIVE);

    public final List<String> imageUrls;
    public final int startIndex;
    public final FileLoader imageLoader;
    public final LoadingIndicator progressIndicator;
    public final PageIndicatorHost indexIndicator;
    /** Dragging the image down closes the viewer (tap and back always close it). */
    public final boolean closeEnabled;
    /** Only the page on screen loads its image; neighbours load when they are selected. */
    public final boolean singlePageMode;
    /** The source list scrolls along to the image shown. */
    public final boolean followScroll;
    /** The list the images were tapped in: origin/target of the open and close animations. */
    public final RecyclerView sourceList;

    public ViewerConfig(Builder builder, RecyclerView sourceList) {
        // The list is copied, so later changes to the builder's list do not reach an open viewer.
        // A null list gives an empty one, which show() ignores.
        this.imageUrls = builder.imageUrls == null ? new ArrayList<String>() : new ArrayList<>(builder.imageUrls);
        int last = this.imageUrls.size() - 1;
        // The index is clamped to the list. For example, 9 with 4 images gives 3, and -2 gives 0.
        // An empty list gives last -1, which clamps to 0.
        this.startIndex = Math.max(0, Math.min(builder.startIndex, last));
        this.progressIndicator = builder.progressIndicator;
        this.indexIndicator = builder.indexIndicator;
        this.closeEnabled = builder.closeEnabled;
        this.singlePageMode = builder.singlePageMode;
        this.followScroll = builder.followScroll;
        this.sourceList = sourceList;
        FileLoader loader = builder.imageLoader;
        // Without a loader, one is built on the list's application context. With neither loader
        // nor list, remote images go straight to Glide.
        if (loader == null && sourceList != null) {
            loader = new ContextHelper(sourceList.getContext().getApplicationContext());
        }
        this.imageLoader = loader;
    }

    public static final class Builder {
        public List<String> imageUrls;
        public int startIndex;
        public FileLoader imageLoader;
        public LoadingIndicator progressIndicator;
        public PageIndicatorHost indexIndicator;
        /**
         * Drag-to-close is on unless the caller turns it off; the other options start false.
         */
        public boolean closeEnabled = true;
        public boolean singlePageMode;
        public boolean followScroll;

        /** sourceList: the RecyclerView holding the tapped image (may be null: no animation). */
        public ViewerConfig build(RecyclerView sourceList) {
            return new ViewerConfig(this, sourceList);
        }
    }
}
