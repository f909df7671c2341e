/*
 * Download completion that loads the word file for its key into the WordRepository, then forwards
 * to next. The constructor always sets next to null, so nothing is forwarded.
 */
package app.dictionary;

import app.callback.DownloadCallback;

public final class SaveCallback extends DownloadCallback {
	public final DownloadCallback next;
	public final WordRepository store;
	public final String key;

	@Override
	public final void onResult(String path, String uri) {
		store.loadFromFile(key);
		if (this.next != null) this.next.onResult(path, uri);
	}

	public SaveCallback(WordRepository store, String key) {
		super();
		this.store = store;
		this.key = key;
		this.next = null;
	}
}
