package app.sheet;

import android.content.Context;

import app.adapter.ViewFactory;
import app.adapter.ViewHolder;

/**
 * Default adapter for list-type sheets, producing plain GridItemHolder rows.
 */
public final class ListItemViewFactory extends ViewFactory {
   public ListItemViewFactory(Context context) {
      super(context);
   }

   @Override
   public final ViewHolder createHolder(Context context) {
      return new GridItemHolder(context);
   }
}
