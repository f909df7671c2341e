/*
 * Download completion that makes the PassageLoader reload its pages, then passes the same path and
 * uri to next if one was given.
 */
package app.dictionary;

import app.callback.DownloadCallback;

public final class ReloadCallback extends DownloadCallback {
	public final DownloadCallback next;
	public final PassageLoader loader;

	@Override
	public final void onResult(String path, String uri) {
		loader.loadPages();
		if (this.next != null) this.next.onResult(path, uri);
	}

	public ReloadCallback(PassageLoader loader, DownloadCallback next) {
		super();
		this.loader = loader;
		this.next = next;
	}
}
