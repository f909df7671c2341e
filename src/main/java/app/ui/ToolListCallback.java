/*
 * Maps a row click to a book record in the shared word repository, then opens the setting screen
 * with that record's key.
 */
package app.ui;

import com.melnelia.bankenglish.ui.base.BaseFragment;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainSettingActivity;
import com.melnelia.bankenglish.ui.toollist.ToolListFragment;

import java.util.Objects;

import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.listener.OnItemClickListener;

/**
 * Click callback for the right-hand book of a tool-tab row; the fragment field holds the
 * ToolListFragment.
 */
public final class ToolListCallback implements OnItemClickListener {
    public final Object fragment;

    public ToolListCallback(Object obj) {
        this.fragment = obj;
    }

    @Override // app.listener.OnItemClickListener
    public final void onItemClick(int position) {
        // fragment must be a ToolListFragment, otherwise the cast throws ClassCastException.
        BaseFragment baseFragment = (ToolListFragment) this.fragment;
        Objects.requireNonNull(baseFragment);
        // Each row holds two books, so the right one sits at 2 * position + 1: row 0 gives record
        // 1, row 2 gives record 5.
        WordBook recordAt = WordRepository.Holder.INSTANCE.recordAt((position * 2) + 1);
        // A missing record means no screen opens.
        if (recordAt != null) {
            baseFragment.startActivityWithId(EnglishTrainSettingActivity.class, recordAt.key);
        }
    }
}
