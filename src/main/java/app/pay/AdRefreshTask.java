package app.pay;

import com.melnelia.bankenglish.MainApplication;

public final class AdRefreshTask implements Runnable {
    @Override
    public final void run() {
        MainApplication.vipListener.onVipChanged();
    }
}
