package app.pay;

import com.melnelia.bankenglish.MainApplication;

public final class AdRefreshTask implements Runnable {
    /**
     * Posted to the UI thread by PayManager, so the listener runs there.
     */
    @Override
    public final void run() {
        // Nothing is registered until the main screen has built its settings tab.
        if (MainApplication.vipListener != null) {
            MainApplication.vipListener.onVipChanged();
        }
    }
}
