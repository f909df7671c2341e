package app.pay;

import download.DownloadCallback;

public final class UserRefreshReceiver extends DownloadCallback  {

    /**
     * 下载监听器
     * @param event
     * @param filePath
     */
    @Override
    public final void onEvent(String event, String filePath){
        PayManager payManager = PayManager.InstanceHolder.instance;
        payManager.loadCachedConfig();
    }
}
