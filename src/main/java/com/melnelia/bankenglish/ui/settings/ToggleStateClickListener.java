/*
 * Flips a word's state between 0 and 1 in the shared new-word state map when tapped. It then saves
 * all states and refreshes the activity's list so the row shows the new state.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;

import java.util.Objects;
import java.util.Vector;

import app.util.ListItem;
import app.dictionary.CollectRepository;
import app.dictionary.ReadSession;

public final class ToggleStateClickListener implements View.OnClickListener {
    public final MyNewWordListActivity.WordAdapter adapter;
    public final ListItem wordItem;

    @Override
    public final void onClick(View view) {
        ReadSession session = ReadSession.SessionHolder.INSTANCE;
        // The new-word states are keyed by the word key (the list rows carry it in key).
        String word = this.wordItem.key;
        Objects.requireNonNull(session);
        Vector entries = CollectRepository.collectedWords;
        CollectRepository favoriteStore = CollectRepository.CollectIdResolver.INSTANCE;
        Objects.requireNonNull(favoriteStore);
        // Only 0 becomes 1; any other stored value, for example 1 or 2, becomes 0. The cast and
        // unboxing need an Integer already stored for this word.
        if (((Integer) CollectRepository.newWordStates.get(word)).intValue() == 0) {
            CollectRepository.newWordStates.put(word, 1);
        } else {
            CollectRepository.newWordStates.put(word, 0);
        }
        // Saving comes after the change, so the saved states match the list that refreshList
        // redraws next.
        favoriteStore.saveNewWordStates();
        this.adapter.activity.refreshList();
    }

    public ToggleStateClickListener(MyNewWordListActivity.WordAdapter adapter, ListItem wordItem) {
        this.adapter = adapter;
        this.wordItem = wordItem;
    }
}
