/*
 * Removes a word from the new-word list once the user confirms in a dialog. The dialog is built on
 * the activity's static instance, and only its positive button acts. That button deletes the
 * word's entry from the shared state map in CollectRepository, saves the states, and refreshes the
 * list through the adapter's activity.
 */
package com.melnelia.bankenglish.ui.settings;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melnelia.bankenglish.R;

import java.util.Objects;
import java.util.Vector;

import app.util.ListItem;
import app.dictionary.CollectRepository;
import app.dictionary.ReadSession;

public final class DeleteWordClickListener implements View.OnClickListener {
    public final MyNewWordListActivity.WordAdapter adapter;
    public final ListItem wordItem;

    @Override
    public final void onClick(View view) {
        // Cancel is given a null listener, so it only dismisses the dialog and nothing is removed.
        new AlertDialog.Builder(MyNewWordListActivity.instance)
                .setTitle("确定从生词本删除吗?").setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ReadSession session = ReadSession.SessionHolder.INSTANCE;
                // The new-word states are keyed by the word key (the list rows carry it in key).
                String word = DeleteWordClickListener.this.wordItem.key;
                Objects.requireNonNull(session);
                Vector entries = CollectRepository.collectedWords;
                CollectRepository favoriteStore = CollectRepository.CollectIdResolver.INSTANCE;
                Objects.requireNonNull(favoriteStore);
                // The order is remove, then save, then refresh, so both the saved states and the
                // redrawn list lack the word.
                CollectRepository.newWordStates.remove(word);
                favoriteStore.saveNewWordStates();
                DeleteWordClickListener.this.adapter.activity.refreshList();
            }
        }).create().show();
    }

    public DeleteWordClickListener(MyNewWordListActivity.WordAdapter adapter, ListItem wordItem) {
        this.adapter = adapter;
        this.wordItem = wordItem;
    }
}
