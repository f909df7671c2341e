/*
 * List adapter that makes GridItemHolder instances; SheetContentHolder installs it when a type-12
 * sheet has no adapter of its own.
 */
package app.sheet;

import android.content.Context;

import app.adapter.ItemHolder;
import app.adapter.ListAdapter;

public final class ListItemViewFactory extends ListAdapter {
   public ListItemViewFactory(Context context) {
      super(context);
   }

   @Override
   public final ItemHolder createHolder(Context context) {
      return new GridItemHolder(context);
   }
}
