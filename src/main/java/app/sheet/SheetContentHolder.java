/*
 * Fills the sheet layout from a SheetConfig. bindView hides the title. When actionText is
 * non-empty it shows the action view with its style and a cancel handler. By config.type it then
 * builds a ListView (12) or a 4-column GridView (13), supplies a default adapter if the config has
 * none, and inserts that view as child 1 of the root; any other type adds no item view. When
 * config.dialog is a BottomSheetDialog, the new view also gets a ScrollTouchListener.
 */
package app.sheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melnelia.bankenglish.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.ItemHolder;
import app.config.SheetConfig;
import app.config.SheetStyle;
import app.system.ScrollTouchListener;
import app.system.SheetUtils;

import java.util.Objects;

public final class SheetContentHolder extends ItemHolder<SheetConfig> {
   public TextView titleView;
   public TextView actionView;

   @Override
   public final int getLayoutRes() {
      return R.layout.layout_gray_sheet;
   }

   @Override
   public final void initViews() {
      this.titleView = (TextView)this.view.findViewById(R.id.sheetTitleView);
      this.view.findViewById(R.id.labelView);
      this.actionView = (TextView)this.view.findViewById(R.id.actionView);
   }

   @Override
   public final void bindView(Context context, @Nullable SheetConfig config) {
       Objects.requireNonNull(config);
       AdapterView adapterView = null;
      if (TextUtils.isEmpty(null)) {
         this.titleView.setVisibility(View.GONE);
      } else {
         this.titleView.setText(null);
         this.titleView.setVisibility(View.VISIBLE);
      }

      // A null or empty actionText hides the action view. Otherwise its size and color come from
      // config.style, where actionTextColor is a color resource id resolved here.
      if (!TextUtils.isEmpty(config.actionText)) {
         this.actionView.setVisibility(View.VISIBLE);
         this.actionView.setText(config.actionText);
         this.actionView.setTextSize(config.style.actionTextSize);
         this.actionView.setTextColor(this.actionView.getContext().getResources().getColor(config.style.actionTextColor));
         // Tapping the action calls the callback's onCancel and closes the sheet with
         // dismiss(config, false).
         this.actionView.setOnClickListener(new SheetDismissClickListener(config));
      } else {
         this.actionView.setVisibility(View.GONE);
      }

      int type = config.type;
      // 12 selects a list and 13 a grid. Any other value leaves adapterView null, which also skips
      // the touch listener below.
      if (type == 12) {
         adapterView = new ListView(context);
         adapterView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
         ((ListView)adapterView).setDividerHeight(0);
          // The default adapter is stored back on the config, so a later bind with the same config
          // reuses it.
          if (config.adapter == null) {
              config.adapter = new ListItemViewFactory(config.context);
          }

         ((ListView)adapterView).setAdapter(config.adapter);
         adapterView.setOnItemClickListener(new ListItemClickListener(config));
         // The root view must be a ViewGroup that already has at least one child, since addView at
         // index 1 throws IndexOutOfBoundsException when it has none.
         config.adapter.getClass();
         ((ViewGroup)this.view).addView(adapterView, 1);
      } else if (type == 13) {
         adapterView = this.buildGridView(config);
      }

      // Only BottomSheetDialog hosts get the touch listener, and only when a list or grid was
      // built.
      if (config.dialog instanceof BottomSheetDialog && adapterView != null) {
         adapterView.setOnTouchListener(new ScrollTouchListener(adapterView));
      }

   }

   /**
    * Builds a grid with a fixed 4 columns. Its margins and spacing are converted from config.style
    * dp values by SheetUtils.dpToPx. When no adapter is set, the grid defaults to
    * SheetHeaderFactory, which styles each cell from the config. Like the list, the grid is
    * inserted at index 1 and returned so bindView can add the touch listener.
    */
   public final AdapterView buildGridView(SheetConfig config) {
      Context context = config.context;
      GridView gridView = new GridView(context);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
      SheetStyle style = config.style;
      layoutParams.topMargin = SheetUtils.dpToPx(style.gridTopMargin);
      layoutParams.bottomMargin = SheetUtils.dpToPx(style.gridBottomMargin);
      int gridSideMargin = SheetUtils.dpToPx(style.gridSideMargin);
      layoutParams.rightMargin = gridSideMargin;
      layoutParams.leftMargin = gridSideMargin;
      gridView.setLayoutParams(layoutParams);
      gridView.setNumColumns(4);
      gridView.setVerticalSpacing(SheetUtils.dpToPx(style.gridVerticalSpacing));
      gridView.setHorizontalSpacing(SheetUtils.dpToPx(style.gridHorizontalSpacing));
       if (config.adapter == null) {
           config.adapter = new SheetHeaderFactory(config.context, config);
       }

      gridView.setOnItemClickListener(new GridItemClickListener(config));
      gridView.setAdapter(config.adapter);
      config.adapter.getClass();
      ((ViewGroup)this.view).addView(gridView, 1);
      return gridView;
   }

   public SheetContentHolder(Context context) {
      super(context);
   }
}
