/*
 * Item click handler that SheetContentHolder.buildGridView attaches to the grid. The config is
 * checked for null on each click, so a listener built with null fails on the click, not at
 * construction. It passes true to dismiss, while the action button's SheetDismissClickListener
 * passes false.
 */
package app.sheet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.Objects;

import app.callback.SelectCallback;
import app.config.SheetConfig;
import app.system.SheetUtils;

public final class GridItemClickListener implements OnItemClickListener {
   public final SheetConfig config;

   public GridItemClickListener(SheetConfig config) {
      this.config = config;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
       Objects.requireNonNull(config);
       // The picked position goes to the callback, then the sheet closes.
       SelectCallback callback = config.callback;
       if (callback != null) {
          callback.onSelected(position);
       }
       SheetUtils.dismiss(config, true);
   }
}
