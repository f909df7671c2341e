/*
 * Mirrors the @BindView field of BankEnglishFragment for ButterKnife. The constructor looks up
 * m_recyclerView in the source view and assigns it to the target. unbind clears it and detaches
 * the target.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class BankEnglishFragment_ViewBinding implements Unbinder {
  public BankEnglishFragment target;

  @UiThread
  public BankEnglishFragment_ViewBinding(BankEnglishFragment target, View source) {
    this.target = target;

    // Fails when the view is missing or is not a RecyclerView.
    target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'm_recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    BankEnglishFragment target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_recyclerView = null;
  }
}
