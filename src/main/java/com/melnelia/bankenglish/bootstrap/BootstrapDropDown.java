package com.melnelia.bankenglish.bootstrap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that opens a drop-down list of text items under itself; a tapped item closes the list
 * and is reported by its index (DropDownClickListener).
 */
public class BootstrapDropDown extends AppCompatButton {

    public interface OnDropDownItemClickListener {
        /** id: index of the tapped item in the data given to setDropdownData. */
        void onItemClick(int id);
    }

    public PopupWindow dropdownWindow;
    public OnDropDownItemClickListener onDropDownItemClickListener;

    public BootstrapDropDown(Context context) {
        this(context, null);
    }

    public BootstrapDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Before setDropdownData there is no window, and a tap does nothing.
            if (dropdownWindow != null) {
                dropdownWindow.showAsDropDown(this);
            }
        });
    }

    /** Builds the list: one row per item, the row's view id being its index. */
    public void setDropdownData(String[] items) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            TextView row = new TextView(getContext());
            // The view id is the item's index, which is what gets reported.
            row.setId(i);
            row.setText(items[i]);
            row.setPadding(padding, padding, padding, padding);
            // Each row gets its own listener holding this button and the list layout.
            row.setOnClickListener(new DropDownClickListener(this, layout));
            layout.addView(row);
        }
        // Focusable, so the popup takes key events. Calling setDropdownData again replaces the
        // window.
        dropdownWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public void setOnDropDownItemClickListener(OnDropDownItemClickListener listener) {
        this.onDropDownItemClickListener = listener;
    }
}
