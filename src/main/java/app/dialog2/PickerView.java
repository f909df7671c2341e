package app.dialog2;

import android.content.Context;
import android.widget.LinearLayout;

import com.melnelia.bankenglish.R;

/**
 * Content of types 5, 6 and 9 (DialogInitializer.setupAltContent): title, list and a button row
 * holding the cancel footer.
 */
public final class PickerView extends ListContentView {
    public LinearLayout buttonContainer;

    public PickerView(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_picker;
    }

    @Override
    public final void initViews() {
        // super.initViews finds the title, list and footer first, so dialog_picker must hold those
        // ids as well as the button row.
        super.initViews();
        buttonContainer = (LinearLayout) view.findViewById(R.id.dialogButtonContainer);
    }
}
