/*
 * Wires the save and close buttons inside the add-credit screen's custom date picker layout once
 * it is inflated.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

import com.melnelia.bankenglish.datepicker.CustomLayoutListener;

public final class DialogViewBinder implements CustomLayoutListener {
    public final AddCreditActivity activity;

    public DialogViewBinder(AddCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewInflated(View view) {
        // Both ids are looked up in the inflated view. If the layout lacks either one, the
        // setOnClickListener call below throws.
        TextView textView = (TextView) view.findViewById(R.id.my_edit_save_btn);
        ImageView imageView = (ImageView) view.findViewById(R.id.my_edit_close_btn);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm runs before dismiss, so the selection is committed while the picker is
                // still open.
                DialogViewBinder.this.activity.datePicker.confirm();
                DialogViewBinder.this.activity.datePicker.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only dismisses and never calls confirm, so the picked date is
                // not delivered.
                DialogViewBinder.this.activity.datePicker.dismiss();
            }
        });
    }
}
