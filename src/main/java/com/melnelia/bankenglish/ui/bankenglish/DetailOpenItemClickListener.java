package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.Option;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;

import recycler.ViewHolder;

/**
 * Opens the book of the clicked option, picking the alphabet or type list from the book info.
 */
public final class DetailOpenItemClickListener implements View.OnClickListener {
    public final EnglishDetailActivity.DetailAdapter outerHolder ;
    public final ViewHolder viewHolder;

    public DetailOpenItemClickListener(EnglishDetailActivity.DetailAdapter outerHolder, ViewHolder viewHolder) {
        this.outerHolder = outerHolder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // A null option at the current position means the click is ignored.
        Option item = outerHolder.activity.detailAdapter.getOption(viewHolder.getAdapterPosition());

        if (item == null) {
            return;
        }

        // item.word is dereferenced without a null check.
        String key = item.word.bookKey;
        WordBook record = WordRepository.Holder.INSTANCE.findRecordByKey(key);
        if (record != null && record.info.alphabetical) {
            outerHolder.activity.startActivityWithId(EnglishAlphabetListActivity.class, key);
        } else {
            outerHolder.activity.startActivityWithId(EnglishTypeListActivity.class, key);
        }
    }
}
