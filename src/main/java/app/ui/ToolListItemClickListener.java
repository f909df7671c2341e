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
 * Click callback for the left-hand book of a tool-tab row; the fragment field holds the
 * ToolListFragment.
 */
public final class ToolListItemClickListener implements OnItemClickListener {
    public final Object fragment;

    public ToolListItemClickListener(Object obj) {
        this.fragment = obj;
    }

    @Override // app.listener.OnItemClickListener
    public final void onItemClick(int position) {
        // fragment must be a ToolListFragment, otherwise the cast throws ClassCastException.
        BaseFragment baseFragment = (ToolListFragment) this.fragment;
        Objects.requireNonNull(baseFragment);
        // Each row holds two books, so the left one sits at 2 * position: row 0 gives record 0,
        // row 2 gives record 4.
        WordBook recordAt = WordRepository.Holder.INSTANCE.recordAt(position * 2);
        // A missing record means no screen opens and the click is ignored.
        if (recordAt != null) {
            baseFragment.startActivityWithId(EnglishTrainSettingActivity.class, recordAt.key);
        }
    }
}
