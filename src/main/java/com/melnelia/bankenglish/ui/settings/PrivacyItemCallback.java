/*
 * Opens the privacy activity's shared image viewer on the tapped image of a passage item,
 * beginning at the tapped position. Each item's callback carries a type code and a pair whose
 * second element is the image list. A click builds a new configuration with progress and index
 * indicators and an application-context loader, applies the type option, sets the image list and
 * start index, then configures and shows the viewer.
 */
package com.melnelia.bankenglish.ui.settings;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.regex.Pattern;

import app.adapter.BaseRecyclerAdapter;
import app.cache.ContextHelper;
import app.viewer.ImageViewer;
import app.viewer.ViewerConfig;
import indicator.NumberIndicatorHelper;
import loading.CountFilter;

public final class PrivacyItemCallback implements BaseRecyclerAdapter.ItemClickCallback {
    public final UserPrivateActivity.PassageAdapter adapter;
    public final int type;
    public final Pair pair;

    @Override
    public final void onItemClick(View view, int position) {
        UserPrivateActivity activity = adapter.activity;
        int initialIndex = UserPrivateActivity.INITIAL_INDEX;
        ImageViewer imageViewer = activity.imageViewer;
        int itemType = this.type;
        Pattern pattern = ViewerConfig.PATTERN;
        ViewerConfig.Builder builder = new ViewerConfig.Builder();
        builder.progressIndicator = new CountFilter();
        builder.indexIndicator = new NumberIndicatorHelper();
        Context applicationContext = activity.getApplicationContext();
        builder.imageLoader = new ContextHelper(applicationContext);
        // Only one flag changes: 4 disables closing, 5 enables single-page mode and 6 enables
        // scroll following; other codes leave the defaults.
        if (itemType == 4) {
            builder.closeEnabled = false;
        } else if (itemType == 5) {
            builder.singlePageMode = true;
        } else if (itemType == 6) {
            builder.followScroll = true;
        }
        builder.startIndex = position;
        builder.imageUrls = (List) pair.second;
        // This cast needs the clicked view to be a direct child of a RecyclerView, or it throws
        // ClassCastException.
        imageViewer.setConfig(builder.build((RecyclerView) view.getParent()));
        imageViewer.show();
    }

    public PrivacyItemCallback(UserPrivateActivity.PassageAdapter adapter, int type, Pair pair) {
        this.adapter = adapter;
        this.type = type;
        this.pair = pair;
    }

    public final void onItemLongClick() {}
}
