/*
 * On click, marks an option as selected and hides its mask, plus an optional frame and container.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.dictionary.Option;

public final class HideViewsClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final FrameLayout frame;
    public final Option state;
    public final View maskView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.state.selected = true;
        this.maskView.setVisibility(View.GONE);
        View view = this.frame;
        // frame and container may be null and are then skipped, while maskView is always hidden
        // and must be present.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        View containerView = this.container;
        if (containerView != null) {
            containerView.setVisibility(View.GONE);
        }
    }

    /**
     * Argument order differs from field order: option, mask, frame, container.
     */
    public HideViewsClickListener(Option option, View view, FrameLayout frameLayout, ViewGroup viewGroup) {
        this.state = option;
        this.maskView = view;
        this.frame = frameLayout;
        this.container = viewGroup;
    }
}
