/*
 * Item holder that inflates grid_gray_item and looks up an icon and a label. bindView casts the
 * item to SheetItem, which throws ClassCastException for other types, and requires it to be
 * non-null; it then hides the icon and clears the label. ListItemViewFactory creates this holder
 * for the list form of a sheet.
 */
package app.sheet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelia.bankenglish.R;

import java.util.Objects;

import app.adapter.ItemHolder;

public final class GridItemHolder extends ItemHolder {
   public ImageView iconView;
   public TextView labelView;

   @Override
   public final int getLayoutRes() {
      return R.layout.grid_gray_item;
   }

   @Override
   public final void initViews() {
      this.iconView = (ImageView)this.view.findViewById(R.id.itemImage);
      this.labelView = (TextView)this.view.findViewById(R.id.textView);
   }

   @Override
   public final void bindView(Context context, Object o) {
      SheetItem item = (SheetItem)o;
       Objects.requireNonNull(item);
       this.iconView.setVisibility(View.GONE);
       this.labelView.setText(null);
   }

   public GridItemHolder(Context context) {
      super(context);
   }
}
