package app.callback;

/**
 * Called when a download or a load finishes, with the key that was asked for and the local path
 * (or text) it produced.
 */
public abstract class DownloadCallback {
    /**
     * key repeats the request, so one callback can serve several loads.
     */
    public abstract void onResult(String key, String path);
}
