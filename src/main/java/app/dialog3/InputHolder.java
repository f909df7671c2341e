/*
 * Holds the input form that DialogHolder inflates for dialog type 16. bindView uses the dialog's
 * title as the hint of a plain text field and its message as the hint of a masked field, hiding
 * each field whose text is empty. getPrimaryText and getPasswordText return trimmed contents for
 * ConfirmClickListener. onDetach hides the keyboard from one visible field.
 */
package app.dialog3;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.melnelia.bankenglish.R;

import app.adapter.ItemHolder;
import app.dialog2.DialogManager;
import app.system.DialogUtils;

public final class InputHolder extends ItemHolder<DialogManager> {

    public EditText primaryInput;
    public EditText passwordInput;
    /**
     * Set by bindView; onDetach reads it, so calling onDetach before any bind throws
     * NullPointerException.
     */
    public DialogManager data;

    public InputHolder(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_input_holder;
    }

    @Override
    public final void initViews() {
        primaryInput = (EditText) view.findViewById(R.id.edit_input_primary);
        passwordInput = (EditText) view.findViewById(R.id.edit_input_password);
    }

    @Override
    public final void onDetach() {
        // Picks a field bindView showed: title only means the primary field, message only means
        // the password field, and both mean the primary field; with neither, nothing is hidden.
        if (TextUtils.isEmpty(data.message) && !TextUtils.isEmpty(data.title)) {
            DialogUtils.hideKeyboard(primaryInput);
        } else if (TextUtils.isEmpty(data.title) && !TextUtils.isEmpty(data.message)) {
            DialogUtils.hideKeyboard(passwordInput);
        } else if (!TextUtils.isEmpty(data.message) && !TextUtils.isEmpty(data.title)) {
            DialogUtils.hideKeyboard(primaryInput);
        }
    }

    @Override
    public final void bindView(Context context, DialogManager data) {
        this.data = data;
        if (TextUtils.isEmpty(data.title)) {
            primaryInput.setVisibility(View.GONE);
        } else {
            // Either visible field marks the dialog as having content.
            data.hasContent = true;
            primaryInput.setVisibility(View.VISIBLE);
            primaryInput.setHint(data.title);

            primaryInput.setTextColor(DialogUtils.getColorSafe(primaryInput.getContext(), R.color.dialog_input_text));
            primaryInput.setTextSize(14);
            if (!TextUtils.isEmpty(null)) {
                primaryInput.setText(null);
                throw null;
            }
        }
        if (TextUtils.isEmpty(data.message)) {
            passwordInput.setVisibility(View.GONE);
        } else {
            data.hasContent = true;
            passwordInput.setVisibility(View.VISIBLE);
            passwordInput.setHint(data.message);

            passwordInput.setTextColor(DialogUtils.getColorSafe(passwordInput.getContext(), R.color.dialog_input_text));
            passwordInput.setTextSize(14);
            // Masks the second field's characters as they are typed, like a password entry.
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            if (!TextUtils.isEmpty(null)) {
                passwordInput.setText(null);
                throw null;
            }
        }
    }

    public final String getPrimaryText() {
        String content = "";
        // Returns an empty string until initViews has found the field; otherwise the text is
        // trimmed, so "  ab " gives "ab".
        if (primaryInput != null) {
            content = primaryInput.getText().toString().trim();
        }
        return content;
    }

    public final String getPasswordText() {
        String content = "";
        if (passwordInput != null) {
            content = passwordInput.getText().toString().trim();
        }
        return content;
    }

}
