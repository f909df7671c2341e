package com.melnelia.bankenglish.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.viewer.ImageViewer;

/**
 * Base of the screens built from one layout that can open their pictures full screen: onCreate
 * sets getLayoutResId() as content, then calls initViews().
 */
public abstract class MyImgBaseActivity extends BaseActivity {
    /**
     * The screen's full-screen picture viewer, ready before initViews runs.
     */
    public ImageViewer imageViewer;

    /**
     * The layout onCreate sets as content before initViews runs, so the views initViews looks up
     * must be in it.
     */
    public abstract int getLayoutResId();

    /**
     * Binds the views of the layout (ButterKnife) and fills them.
     */
    public abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setContentView and initViews, so initViews and the adapters it builds can
        // already use the viewer.
        this.imageViewer = new ImageViewer(this);
        setContentView(getLayoutResId());
        initViews();
    }

    /**
     * Called once the screen has set a new adapter on its list. A viewer still open on the
     * pictures of the replaced list is closed.
     */
    public void onContentReady() {
        // dialog stays null until the viewer has been shown, and then there is nothing to close.
        if (this.imageViewer != null && this.imageViewer.dialog != null) {
            this.imageViewer.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closed without animation, so the viewer's window does not outlive the screen.
        if (this.imageViewer != null && this.imageViewer.dialog != null) {
            this.imageViewer.dialog.dismiss();
        }
        super.onDestroy();
    }
}
