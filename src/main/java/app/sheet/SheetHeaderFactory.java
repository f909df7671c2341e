/*
 * Grid adapter that makes a SheetIconHolder per cell and applies the config's style to each holder
 * as it is created. buildGridView installs it when a type-13 sheet has no adapter.
 */
package app.sheet;

import android.content.Context;

import app.adapter.ItemHolder;
import app.adapter.ListAdapter;
import app.config.SheetConfig;

public final class SheetHeaderFactory extends ListAdapter {
   public final SheetConfig config;

   public SheetHeaderFactory(Context context, SheetConfig config) {
      super(context);
      this.config = config;
   }

   @Override
   public final ItemHolder createHolder(Context context) {
      SheetIconHolder holder = new SheetIconHolder(context);
      holder.applyStyle(this.config.style);
      return holder;
   }
}
