/*
 * Builds, styles and shows a dialog whose kind is chosen by the integer dialogType, with public
 * fields as inputs. show delegates to getOrCreateDialog, which makes sure createDialog runs on the
 * main thread and blocks other callers until it finishes. createDialog fills either the
 * alertDialog or the dialog field, then applies shared window settings, cancel rules, listeners
 * and background. Finally it either hands the dialog's view to a fragment host or shows the dialog
 * directly.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.melnelia.bankenglish.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.ItemHolder;
import app.callback.SelectCallback;
import app.core.ActivityHolder;
import app.dialog.DialogDefaults;
import app.dialog3.InputHolder;
import app.system.DialogCancelListener;
import app.system.DialogDismissListener;
import app.system.DialogKeyListener;
import app.system.DialogShowListener;
import app.system.DialogUtils;
import app.system.HomeKeyReceiver;

import ui.dialog.CancelListener;
import ui.dialog.ChoiceClickListener;
import ui.dialog.ConfirmClickListener;
import ui.dialog.DismissClickListener;
import ui.dialog.DismissListener;
import ui.dialog.MultiChoiceListener;
import ui.dialog.NegativeClickListener;
import ui.dialog.PositiveClickListener;
import ui.dialog.ResetClickListener;
import ui.dialog.ToggleClickListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class DialogManager extends PlaybackHolder {
   public String title;
   public String message;
   /**
    * Written by createDialog, possibly on the main thread while another thread waits for the
    * result.
    */
   public volatile AlertDialog alertDialog;
   public volatile android.app.Dialog dialog;
   public SelectCallback dialogWrapper;
   public DialogSession session;
   public DialogFragmentHost fragmentDialog;
   public HomeKeyReceiver closeReceiver;
   public DialogConfig config;
   public ItemHolder contentView;
   public List<? extends CharSequence> itemLabels;
   public List<String> items;
   public DialogCallback callbacks;
   public int gravity;
   public float dimStartAlpha;
   public float dimEndAlpha;
   public boolean roundedBackground;
   public boolean showFragment;
   public boolean hasContent;
   public boolean cancelOnTouchOutside;
   public boolean useFragment;
   public boolean dimBackground;
   public String positiveText;
   public String negativeText;
   public CharSequence neutralText;
   /**
    * Selects the branch taken in createDialog; types 2, 3, 4 and 16 need an Activity context to
    * build an AlertDialog.
    */
   public int dialogType;
   @ColorRes
   public int backgroundColor;
   public Context context;

   /**
    * Defaults: gravity 17, cancel on outside touch off, rounded shadow background, and no fragment
    * hosting.
    */
   public DialogManager() {
      this.gravity = 17;
      this.positiveText = DialogDefaults.POSITIVE_TEXT;
      this.negativeText = DialogDefaults.NEGATIVE_TEXT;
      this.showFragment = false;
      this.cancelOnTouchOutside = false;
      this.roundedBackground = true;
      this.neutralText = DialogDefaults.NEUTRAL_TEXT;
      this.backgroundColor = R.color.dialog_text_dark;
   }

   /**
    * Builds and shows the dialog this manager describes (see getOrCreateDialog).
    */
   public final android.app.Dialog show() {
      return this.getOrCreateDialog();
   }

   /**
    * Thread identity is compared by id against the main looper's thread, so a call already on the
    * main thread runs createDialog inline.
    */
   public final android.app.Dialog getOrCreateDialog() {
      if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
         return this.createDialog();
      } else {
         // Build the dialog on the main thread and wait for the result
         CountDownLatch latch = new CountDownLatch(1);
         android.app.Dialog[] result = new android.app.Dialog[1];
         // The shared main-thread handler is created on first use and then reused by later calls.
         if (ActivityHolder.mainHandler == null) {
            ActivityHolder.mainHandler = new Handler(Looper.getMainLooper());
         }

         ActivityHolder.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
               result[0] = DialogManager.this.createDialog();
               latch.countDown();
            }
         });

         try {
            latch.await();
         } catch (InterruptedException e) {
            e.printStackTrace();
         }

         return result[0];
      }
   }

   /**
    * Order matters: the switch must set alertDialog or dialog before the shared window steps,
    * because those steps read the window of whichever one is set.
    */
   public final android.app.Dialog createDialog() {
      DialogUtils.resolveContext(this);
      // The session is created once and kept for later calls on the same manager.
      if (this.session == null) {
         this.session = new DialogSession();
      }

      DialogUtils.resolveContext(this);
      int type = this.dialogType;
      AlertDialog.Builder builder;
      switch(type) {
      case 1:
      case 14:
         DialogUtils.createDialog(this);
         View view;
         // Type 1 shows a static loading layout; type 14 uses an animated one and starts its
         // drawable if the ImageView has one.
         if (type == 1) {
            view = View.inflate(this.context, R.layout.dialog_loading, null);
         } else {
            view = View.inflate(this.context, R.layout.dialog_loading_anim, null);
            AnimationDrawable animation;
            if ((animation = (AnimationDrawable)((ImageView)view.findViewById(R.id.iv_loading)).getDrawable()) != null) {
               animation.start();
            }
         }

         ((TextView)view.findViewById(R.id.loading_msg)).setText(null);
         this.dialog.setContentView(view);
         break;
      case 2:
      case 16:
         // Without an Activity context no AlertDialog is built here and showContextFallback takes
         // over.
         if (this.context instanceof Activity) {
            DialogUtils.resolveContext(this);
            builder = new AlertDialog.Builder(this.context);
            // Type 16 puts an input view in place of the message and sets hasContent so later code
            // knows a custom view exists.
            if (this.dialogType == 16) {
               InputHolder inputHolder;
               this.contentView = inputHolder = new InputHolder(this.context);
               this.hasContent = true;
               inputHolder.bindView(this.context, this);
               builder.setView(this.contentView.view);
            } else {
               builder.setMessage(this.message);
            }

            builder.setTitle(this.title).setPositiveButton(this.positiveText, null).setNegativeButton(this.negativeText, new ResetClickListener(this)).setNeutralButton(null, new DismissClickListener(this));
            AlertDialog alert = builder.create();
            alert.setOnCancelListener(new CancelListener(this));
            alert.setOnDismissListener(new DismissListener(this));
            this.alertDialog = alert;
         } else {
            showContextFallback(this);
         }
         break;
      case 3:
         if (this.context instanceof Activity) {
            builder = new AlertDialog.Builder(this.context);
            builder.setTitle(this.title).setPositiveButton(this.positiveText, new NegativeClickListener(this)).setNegativeButton(this.negativeText, new PositiveClickListener(this)).setSingleChoiceItems((CharSequence[])null, 0, (DialogInterface.OnClickListener)new ChoiceClickListener(this));
            this.alertDialog = builder.create();
         } else {
            showContextFallback(this);
         }
         break;
      case 4:
         if (this.context instanceof Activity) {
            builder = new AlertDialog.Builder(this.context);
            builder.setTitle(this.title).setCancelable(true).setPositiveButton(this.positiveText, new ConfirmClickListener(this)).setNegativeButton(this.negativeText, new ToggleClickListener(this)).setMultiChoiceItems(null, null, new MultiChoiceListener());
            this.alertDialog = builder.create();
         } else {
            showContextFallback(this);
         }
         break;
      // Types 5 and 6 differ only in useFragment; both clear title and message before
      // showSimpleDialog.
      case 5:
         DialogUtils.createDialog(this);
         this.useFragment = false;
         this.title = "";
         this.message = "";
         showSimpleDialog(this);
         break;
      case 6:
         DialogUtils.createDialog(this);
         this.useFragment = true;
         this.title = "";
         this.message = "";
         showSimpleDialog(this);
         break;
      case 7:
         DialogUtils.createDialog(this);
         // The content view is set on the dialog before bindView runs, then its total height is
         // measured together with the footer.
         BottomContentView bottomView;
         this.contentView = bottomView = new BottomContentView(this.context);
         this.dialog.setContentView(this.contentView.view);
         bottomView.bindView(this.context, this);
         DialogUtils.measureTotalHeight(this.contentView.view, bottomView.footer);
         Window bottomWindow;
         (bottomWindow = this.dialog.getWindow()).setGravity(Gravity.BOTTOM);
         bottomWindow.setWindowAnimations(R.style.DialogBottomListAnim);
         break;
      case 8:
         DialogUtils.createDialog(this);
         CenterContentView centerView;
         this.contentView = centerView = new CenterContentView(this.context);
         this.dialog.setContentView(this.contentView.view);
         centerView.bindView(this.context, this);
         DialogUtils.measureTotalHeight(this.contentView.view, centerView.footer);
         this.dialog.getWindow().setGravity(Gravity.CENTER);
         break;
      case 9:
         DialogUtils.createDialog(this);
         showSimpleDialog(this);
         break;
      case 10:
         DialogUtils.createDialog(this);
         throw null;
      case 11:
         new BottomSheetDialog(this.context, 0);
         throw null;
      case 12:
         showLoadingDialog(this);
         break;
      case 13:
         showLoadingDialog(this);
         break;
      case 15:
         ProgressDialog progress;
         (progress = new ProgressDialog(this.context)).setTitle("");
         progress.setMessage(null);
         progress.setProgressStyle(0);
         progress.setIndeterminate(false);
         this.dialog = progress;
      }

      // The plain dialog takes precedence over alertDialog; if the switch set neither, current is
      // null here.
      android.app.Dialog current;
      if (this.dialog == null) {
         current = this.alertDialog;
      } else {
         current = this.dialog;
      }

      Window window = current.getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // Gravity values 80 and 81 get the bottom animation regardless of dialogType.
      if (this.gravity == 80 || this.gravity == 81) {
         window.setWindowAnimations(R.style.DialogBottomAnim);
      }

      // Both kinds stay cancelable by back; outside touches cancel only when cancelOnTouchOutside
      // is set.
      if (this.alertDialog != null) {
         this.alertDialog.setCancelable(true);
         this.alertDialog.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
      } else if (this.dialog != null) {
         this.dialog.setCancelable(true);
         this.dialog.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
      }

      // These listeners replace any set earlier, including the cancel and dismiss listeners
      // attached in case 2 and 16.
      current.setOnShowListener(new DialogShowListener(this, current));
      current.setOnCancelListener(new DialogCancelListener(this));
      current.setOnDismissListener(new DialogDismissListener(this, current));

      // Types 11, 12, 13 and 15 keep their own window background; for the rest, an AlertDialog
      // follows roundedBackground, type 14 is always transparent, and other plain dialogs follow
      // roundedBackground.
      if (this.dialogType != 13 && this.dialogType != 12 && this.dialogType != 11 && this.dialogType != 15) {
         if (this.alertDialog != null) {
            if (this.roundedBackground) {
               this.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.shadow);
            } else {
               this.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
         } else if (this.dialogType == 14) {
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         } else if (this.roundedBackground) {
            this.dialog.getWindow().setBackgroundDrawableResource(R.drawable.shadow);
         } else {
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
         }
      }

      // Type 14 forces dimBackground, so its window gets a dim amount of zero below.
      if (this.dialogType == 14) {
         this.dimBackground = true;
      }

      if (this.alertDialog != null) {
         if (this.dimBackground) {
            this.alertDialog.getWindow().setDimAmount(0.0F);
         }
      } else if (this.dimBackground) {
         this.dialog.getWindow().setDimAmount(0.0F);
      }

      // Gravity is applied last to whichever window will be shown, overriding the gravity set in
      // cases 7 and 8.
      Window shownWindow = (this.dialog == null ? this.alertDialog : this.dialog).getWindow();
      shownWindow.setGravity(this.gravity);
      if (!(this.context instanceof Activity)) {
         // Without an activity the dialog is shown as a system window that closes with the system dialogs
         shownWindow.setType(2005);
         WindowManager.LayoutParams attributes;
         if ((attributes = shownWindow.getAttributes()) == null) {
            attributes = new WindowManager.LayoutParams(-2, -2);
         }

         attributes.format = 1;
         attributes.flags = 272891904;
         attributes.dimAmount = 0.2F;
         shownWindow.setAttributes(attributes);
         shownWindow.getDecorView().setOnKeyListener(new DialogKeyListener(this));
         IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
         HomeKeyReceiver receiver = new HomeKeyReceiver(this, shownWindow);
         // The receiver is registered on the context and kept in closeReceiver so it stays
         // reachable after this method returns.
         this.closeReceiver = receiver;
         this.context.registerReceiver(receiver, filter);
         shownWindow.setDimAmount(0.2F);
      }

      // Fragment hosting only happens when the context is a FragmentActivity; otherwise the dialog
      // falls through to being shown directly.
      if (this.showFragment) {
         Context owner = this.context;
         if (owner instanceof FragmentActivity) {
            this.showFragment = true;
            // The fragment host shows the dialog's view itself
            FragmentActivity activity = (FragmentActivity)owner;
            DialogFragmentHost host = new DialogFragmentHost();
            android.app.Dialog hosted = this.dialog;
            if (hosted == null) {
               hosted = this.alertDialog;
            }

            if (hosted != null) {
               host.manager = this;
               host.view = hosted.getWindow().getDecorView();
               // The host is tagged with this manager's toString, so each manager instance gets
               // its own tag.
               host.show(activity.getSupportFragmentManager(), this.toString());
               this.fragmentDialog = host;
            }

            // Returns null in this path even when a dialog was built, since the fragment host owns
            // its display.
            return null;
         }
      }

      // A dialog that is already showing is not shown again, and the method then returns null.
      if (this.dialog != null && !this.dialog.isShowing()) {
         DialogUtils.showDelayed(this.dialog, this);
         return this.dialog;
      } else if (this.alertDialog != null && !this.alertDialog.isShowing()) {
         DialogUtils.showDelayed(this.alertDialog, this);
         return this.alertDialog;
      } else {
         return null;
      }
   }
}
