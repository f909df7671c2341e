/*
 * Item holder for grid cells that inflates list_gray_item with an icon and a label. applyStyle
 * sets the label's text size and color and sizes the icon from SheetStyle dp values, so labelView
 * and iconView must already be set when it runs. bindView requires a non-null SheetItem, then
 * hides the icon and clears the label.
 */
package app.sheet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnelia.bankenglish.R;

import java.util.Objects;

import app.adapter.ItemHolder;
import app.config.SheetStyle;
import app.system.SheetUtils;

public final class SheetIconHolder extends ItemHolder {
   public ImageView iconView;
   public TextView labelView;

   @Override
   public final int getLayoutRes() {
      return R.layout.list_gray_item;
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

   public final void applyStyle(SheetStyle style) {
      this.labelView.setTextSize(style.textSize);
      this.labelView.setTextColor(this.labelView.getContext().getResources().getColor(style.textColor));
      android.widget.LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams)this.iconView.getLayoutParams();
      // An icon with no layout params gets new LinearLayout params; their match-parent start size
      // is replaced just below. Existing params are cast to LinearLayout params, so other kinds
      // throw ClassCastException.
      if (lp == null) {
         lp = new android.widget.LinearLayout.LayoutParams(-1, -1);
      }
      lp.bottomMargin = SheetUtils.dpToPx(style.iconBottomMargin);

      // Width and height both come from iconSize, so the icon is always square.
      lp.width = SheetUtils.dpToPx(style.iconSize);
      lp.height = SheetUtils.dpToPx(style.iconSize);
      this.iconView.setLayoutParams(lp);
   }

   public SheetIconHolder(Context context) {
      super(context);
   }
}
