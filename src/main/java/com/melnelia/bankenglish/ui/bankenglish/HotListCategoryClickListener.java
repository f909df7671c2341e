/*
 * Opens a book's word list from a tapped row of EnglishHotListActivity's list. It reads the
 * ListItem at the holder's adapter position and looks the book up by the item's name. It then
 * starts EnglishAlphabetListActivity for alphabetical books, or EnglishTypeListActivity otherwise,
 * passing the name as the id.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.util.ListItem;

public final class HotListCategoryClickListener implements View.OnClickListener {
   public final EnglishHotListActivity.HotListAdapter adapter;
   public final EnglishHotListActivity.HotListAdapter.HotListViewHolder holder;

   public HotListCategoryClickListener(EnglishHotListActivity.HotListAdapter adapter, EnglishHotListActivity.HotListAdapter.HotListViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      int position = this.holder.getAdapterPosition();
      // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no adapter
      // position, so such a tap is dropped.
      if (position < 0) {
         return;
      }
      ListItem item = this.adapter.items.get(position);
      if (item == null) {
         return;
      }
      // The row's book title; findRecordByKey matches it against the books' display names.
      String key = item.name;
      WordBook book = WordRepository.Holder.INSTANCE.findRecordByKey(key);
      // 按字母分组的词库打开字母列表
      if (book != null && book.info.alphabetical) {
         this.adapter.activity.startActivityWithId(EnglishAlphabetListActivity.class, key);
      } else {
         this.adapter.activity.startActivityWithId(EnglishTypeListActivity.class, key);
      }
   }
}
