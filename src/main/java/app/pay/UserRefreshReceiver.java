/*
 * Download callback that reloads PayManager's cached config on every result; the event and file
 * path are not examined.
 */
package app.pay;

import app.callback.DownloadCallback;

public final class UserRefreshReceiver extends DownloadCallback  {

    /**
     * 下载监听器
     * @param event
     * @param filePath
     */
    @Override
    public final void onResult(String event, String filePath){
        PayManager payManager = PayManager.InstanceHolder.instance;
        payManager.loadCachedConfig();
    }
}
