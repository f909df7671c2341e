/*
 * Styles an alert dialog as it appears and records the shown dialog in DialogRegistry. When the
 * config holds an alertDialog, it restyles the positive, negative and neutral buttons and routes
 * the positive click through DialogClickListener. It also recolors and resizes the message and
 * title views by reading private AppCompat fields. If the config context is an Activity, the
 * dialog is then added to that activity's set in dialogsByActivity, and for types 14 and 1 also to
 * secondaryDialogsByActivity; DialogDismissListener removes it again.
 */
package app.system;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melnelia.bankenglish.R;

import app.dialog2.DialogManager;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final DialogManager config;
    public final Dialog dialog;

    public DialogShowListener(DialogManager config, Dialog dialog) {
        this.config = config;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Exception exception;
        if (config.alertDialog != null) {
            DialogManager config = this.config;
            // -1, -2 and -3 are DialogInterface's positive, negative and neutral button ids;
            // getButton returns null for a button the dialog lacks, which each block below checks.
            final Button btn_positive = config.alertDialog.getButton(-1);
            final Button btn_negative = config.alertDialog.getButton(-2);
            final Button btn_neutral = config.alertDialog.getButton(-3);
            if (btn_positive != null) {
                btn_positive.setAllCaps(false);
                // The config text replaces the label only when non-empty, so an empty or null
                // positiveText keeps the label the dialog was built with.
                if (!TextUtils.isEmpty(config.positiveText)) {
                    btn_positive.setText(config.positiveText);
                }
                btn_positive.setTextColor(DialogUtils.getColorSafe(config.context, R.color.dialog_btn_positive));
                btn_positive.setTextSize(14);
                // Replacing the click listener takes over the button's default dismiss, so the
                // dialog closes through DialogClickListener's own dismissDialog call.
                btn_positive.setOnClickListener(new DialogClickListener(config));
            }
            if (btn_negative != null) {
                btn_negative.setAllCaps(false);
                if (!TextUtils.isEmpty(config.negativeText)) {
                    btn_negative.setText(config.negativeText);
                }
                // The negative button keeps the dialog's own click handling; only its look
                // changes.
                btn_negative.setTextColor(DialogUtils.getColorSafe(config.context, R.color.dialog_btn_negative));
                btn_negative.setTextSize(14);
            }
            if (btn_neutral != null) {
                btn_neutral.setAllCaps(false);
                String str = null;
                if (!TextUtils.isEmpty(str)) {
                    btn_neutral.setText(str);
                }
                // The neutral color comes from the top activity, or from the application context
                // when the stack is empty, rather than from config.context.
                btn_neutral.setTextColor(DialogUtils.getColorSafe(ActivityStack.instance.getTopActivity(), R.color.dialog_btn_positive));
                btn_neutral.setTextSize(14);
            }
            AlertDialog alertDialog = this.config.alertDialog;
            DialogManager dialogConfig = this.config;
            try {
                // Style the AppCompat message and title views through their private fields
                Field declaredField = AlertDialog.class.getDeclaredField("mAlert");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(alertDialog);
                Field messageViewField = obj.getClass().getDeclaredField("mMessageView");
                messageViewField.setAccessible(true);
                TextView textView = (TextView) messageViewField.get(obj);
                Objects.requireNonNull(dialogConfig);
                textView.setTextColor(DialogUtils.getColorSafe(dialogConfig.context, R.color.dialog_text_dark));
                textView.setTextSize(14);
                Field titleViewField = obj.getClass().getDeclaredField("mTitleView");
                titleViewField.setAccessible(true);
                TextView titleView = (TextView) titleViewField.get(obj);
                // backgroundColor is passed as a color resource id and colors the title text; 0
                // leaves the title color as it is.
                if (dialogConfig.backgroundColor != 0) {
                    titleView.setTextColor(DialogUtils.getColorSafe(dialogConfig.context, dialogConfig.backgroundColor));
                }
                titleView.setTextSize(17);
            } catch (Exception e) {
                exception = e;
                exception.printStackTrace();
            }
        }
        this.config.session.getClass();
        Dialog shownDialog = this.dialog;
        Context context = this.config.context;
        // Dialogs with a non-Activity context are not recorded, so the dismiss listener finds
        // nothing to remove for them.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Set<Dialog> hashSet = null;
            if (DialogRegistry.dialogsByActivity.containsKey(activity)) {
                hashSet = DialogRegistry.dialogsByActivity.get(activity);
            }
            // The set is created for the first dialog an activity shows and reused after that;
            // being a HashSet, it keeps one entry even if the same dialog is shown twice.
            if (hashSet == null) {
                hashSet = new HashSet<>();
                DialogRegistry.dialogsByActivity.put(activity, hashSet);
            }
            hashSet.add(shownDialog);
        }
        DialogManager dialogConfig = this.config;
        boolean isSecondary = dialogConfig.dialogType == 14 || dialogConfig.dialogType == 1;
        if (isSecondary) {
            Activity activity;
            Context dialogContext = this.config.context;
            Dialog secondaryDialog = this.dialog;
            Set<Dialog> secondaryDialogs = null;
            if (dialogContext instanceof Activity) {
                activity = (Activity) dialogContext;
                if (DialogRegistry.secondaryDialogsByActivity.containsKey(activity)) {
                    secondaryDialogs = DialogRegistry.secondaryDialogsByActivity.get(activity);
                }
                if (secondaryDialogs == null) {
                    secondaryDialogs = new HashSet<>();
                    DialogRegistry.secondaryDialogsByActivity.put(activity, secondaryDialogs);
                }
                secondaryDialogs.add(secondaryDialog);
            }
        }
    }
}
