package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.datepicker.CustomLayoutListener;
import com.melnelia.bankenglish.ui.settings.AddMonthPayActivity;

/**
 * Wires the save and close buttons of the loan form's date picker header (AddMonthPayActivity's
 * twin of DialogViewBinder).
 */
public final class LoanDialogViewBinder implements CustomLayoutListener {
    public final AddMonthPayActivity activity;

    public LoanDialogViewBinder(AddMonthPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewInflated(View view) {
        // Both ids must exist in the inflated header. If one is missing, findViewById returns null
        // and setting its listener throws.
        TextView saveButton = (TextView) view.findViewById(R.id.my_edit_save_btn);
        ImageView closeButton = (ImageView) view.findViewById(R.id.my_edit_close_btn);
        // The anonymous listeners reach the activity through LoanDialogViewBinder.this, so they
        // use the picker the activity holds when the click happens.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirm delivers the wheels' date to LoanBeginDateSelectedListener, then the
                // picker closes.
                LoanDialogViewBinder.this.activity.datePicker.confirm();
                LoanDialogViewBinder.this.activity.datePicker.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing keeps the date chosen before.
                LoanDialogViewBinder.this.activity.datePicker.dismiss();
            }
        });
    }
}
