/*
 * Chains download completions. On a result it reloads the common config through the PassageLoader
 * and forwards to next. On Android N and later it then downloads the version-specific page list to
 * page.dat, and ReloadCallback handles that download by loading pages and notifying next again, so
 * next can be called twice.
 */
package app.dictionary;

import android.os.Build;

import com.melnelia.bankenglish.data.CommonConfigManager;

import app.callback.DownloadCallback;
import net.ralmero.Downloader;

public final class ConfigCallback extends DownloadCallback {
	public final DownloadCallback next;
	public final PassageLoader loader;

	@Override
	public final void onResult(String path, String uri) {
		loader.loadCommonConfig();

		if (next != null) next.onResult(path, uri);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			String url = String.format("https://config.example/config/app/page_%s.txt", CommonConfigManager.InstanceHolder.INSTANCE.getVersionName());
			Downloader.downloadFile(url, "page.dat", new ReloadCallback(loader, next));
		}
	}

	public ConfigCallback(PassageLoader loader, DownloadCallback next) {
		super();
		this.loader = loader;
		this.next = next;
	}
}
