package com.melnelia.bankenglish.ui.settings;

import android.view.View;

import java.util.Objects;
import java.util.Vector;

import app.util.ListItem;
import app.dictionary.FavoriteStore;
import app.dictionary.ReadSession;

/**
 * Flips a word's stored state between 0 and 1, saves it, then rebuilds the list.
 */
public final class ToggleStateClickListener implements View.OnClickListener {
    public final MyNewWordListActivity.WordListAdapter adapter;
    public final ListItem wordItem;

    @Override
    public final void onClick(View view) {
        ReadSession session = ReadSession.SessionHolder.INSTANCE;
        String word = this.wordItem.word;
        Objects.requireNonNull(session);
        Vector entries = FavoriteStore.entries;
        FavoriteStore favoriteStore = FavoriteStore.FavoriteStoreHolder.INSTANCE;
        Objects.requireNonNull(favoriteStore);
        // Any value other than 0 becomes 0. A word with no entry in states unboxes null and
        // throws.
        if (((Integer) FavoriteStore.states.get(word)).intValue() == 0) {
            FavoriteStore.states.put(word, 1);
        } else {
            FavoriteStore.states.put(word, 0);
        }
        // Saved before refreshing so the rebuilt list reads the persisted state.
        favoriteStore.save();
        this.adapter.activity.refreshList();
    }

    public ToggleStateClickListener(MyNewWordListActivity.WordListAdapter adapter, ListItem wordItem) {
        this.adapter = adapter;
        this.wordItem = wordItem;
    }
}
