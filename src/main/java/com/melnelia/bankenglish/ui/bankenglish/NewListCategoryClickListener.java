package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.util.ListItem;

/**
 * Opens the book keyed by the clicked item: alphabetical books go to the letter list, everything
 * else, including unknown keys, goes to the type list.
 */
public final class NewListCategoryClickListener implements View.OnClickListener {
   public final EnglishNewListActivity.NewListAdapter adapter;
   public final EnglishNewListActivity.NewListAdapter.NewViewHolder holder;

   public NewListCategoryClickListener(EnglishNewListActivity.NewListAdapter adapter, EnglishNewListActivity.NewListAdapter.NewViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      ListItem item = this.adapter.items.get(this.holder.getAdapterPosition());
      if (item == null) {
         return;
      }
      String key = item.key;
      WordBook book = WordRepository.Holder.instance.findRecordByKey(key);
      // 按字母分组的词库打开字母列表
      if (book != null && book.info.alphabetical) {
         this.adapter.activity.startActivityWithId(EnglishAlphabetListActivity.class, key);
      } else {
         this.adapter.activity.startActivityWithId(EnglishTypeListActivity.class, key);
      }
   }
}
