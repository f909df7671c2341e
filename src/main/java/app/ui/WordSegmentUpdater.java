/*
 * Callback that rebuilds the word detail screen's segment list once a download result arrives. It
 * clears the list's child views and installs a new SegmentAdapter, an inner class tied to that
 * activity.
 */
package app.ui;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetailWordActivity;

import app.callback.DownloadCallback;

public final class WordSegmentUpdater extends DownloadCallback {
    public final EnglishTrainDetailWordActivity activity;

    public WordSegmentUpdater(EnglishTrainDetailWordActivity englishTrainDetailWordActivity) {
        this.activity = englishTrainDetailWordActivity;
    }

    @Override // app.callback.DownloadCallback
    public final void onResult(String baseUrl, String segUrl) {
        // View changes must run on the main thread, so the rebuild is posted there whatever thread
        // delivered the result.
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                EnglishTrainDetailWordActivity englishTrainDetailWordActivity = WordSegmentUpdater.this.activity;
                englishTrainDetailWordActivity.mRvSegmentList.removeAllViews();
                EnglishTrainDetailWordActivity.SegmentAdapter segmentAdapter = englishTrainDetailWordActivity.new SegmentAdapter();
                englishTrainDetailWordActivity.mRvSegmentList.setAdapter(segmentAdapter);
            }
        });
    }
}
