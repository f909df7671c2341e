package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.dictionary.PageBlock;

/**
 * Closes a page block's ad: marks the block (flag = no ad) so a rebind keeps it hidden, then hides
 * the close button and, if present, the ad frame and its container. PageBlock twin of
 * HideViewsClickListener.
 */
public final class AdToggleClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final FrameLayout frame;
    public final PageBlock block;
    public final View closeButton;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The flag is set before any view is hidden, so the block is marked even if a view call
        // below throws. A rebind reads the flag to keep the ad hidden.
        this.block.flag = true;
        this.closeButton.setVisibility(View.GONE);
        // Frame and container may be null; only the close button is required.
        if (this.frame != null) {
            this.frame.setVisibility(View.GONE);
        }
        if (this.container != null) {
            this.container.setVisibility(View.GONE);
        }
    }

    /**
     * The arguments come in a different order from the field declarations. frame and container may
     * be null; block and closeButton are used unguarded.
     */
    public AdToggleClickListener(PageBlock block, View closeButton, FrameLayout frame, ViewGroup container) {
        this.block = block;
        this.closeButton = closeButton;
        this.frame = frame;
        this.container = container;
    }
}
