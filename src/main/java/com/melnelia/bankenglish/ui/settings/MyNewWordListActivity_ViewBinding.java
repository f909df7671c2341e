/*
 * Butter Knife binding for MyNewWordListActivity. The constructor looks up the train, modify and
 * close buttons and the recycler view by id under the given root and stores them in the activity's
 * fields. unbind() drops the target and clears those four fields, and throws IllegalStateException
 * if it is called again.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class MyNewWordListActivity_ViewBinding implements Unbinder {
    public MyNewWordListActivity target;

    @UiThread
    public MyNewWordListActivity_ViewBinding(MyNewWordListActivity target, View source) {
        this.target = target;

        // Fails at once if any of these ids is missing from the layout or belongs to another view
        // class.
        target.mBtnTrain = Utils.findRequiredViewAsType(source, R.id.btn_train, "field 'mBtnTrain'", Button.class);
        target.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_id, "field 'm_recyclerView'", RecyclerView.class);
        target.mBtnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'mBtnModify'", Button.class);
        target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        MyNewWordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnTrain = null;
        target.m_recyclerView = null;
        target.mBtnModify = null;
        target.mBtnClose = null;
    }
}
