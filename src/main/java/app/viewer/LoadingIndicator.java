package app.viewer;

import android.widget.FrameLayout;

/**
 * Progress UI of the image viewer: shown on a page while its image downloads (loading.CountFilter).
 */
public interface LoadingIndicator {

    /** Adds the progress view for the page at position to that page's layout. */
    void showProgress(int position, FrameLayout layout);

    /** Removes the progress view of the page at position, if one is shown. */
    void hideProgress(int position);
}
