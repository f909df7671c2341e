/*
 * Butter Knife view binding for OpenVIPActivity. The constructor looks up each required view in
 * source by id and stores it in the matching activity field, and unbind sets those fields back to
 * null. findRequiredViewAsType fails when a view is missing or has the wrong type, naming the
 * quoted field in its message. A binding holds the activity until unbind, and a second unbind
 * throws IllegalStateException.
 */
package com.melnelia.bankenglish.ui.open_vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class OpenVIPActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; it is both the target and the
     * already-cleared marker.
     */
    public OpenVIPActivity activity;

    @UiThread
    public OpenVIPActivity_ViewBinding(OpenVIPActivity account, View source) {
        this.activity = account;

        account.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar'", Toolbar.class);
        account.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
        account.blockSelected1 = Utils.findRequiredViewAsType(source, R.id.block1, "field 'blockSelected1'", ViewGroup.class);
        account.blockSelected2 = Utils.findRequiredViewAsType(source, R.id.block2, "field 'blockSelected2'", ViewGroup.class);
        account.block1 = Utils.findRequiredViewAsType(source, R.id.block_item_1, "field 'block1'", ViewGroup.class);
        account.block2 = Utils.findRequiredViewAsType(source, R.id.block_item_2, "field 'block2'", ViewGroup.class);
        account.mTvOrigPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_orig_price_1, "field 'mTvOrigPrice1'", TextView.class);
        account.mTvOrigPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_orig_price_2, "field 'mTvOrigPrice2'", TextView.class);
        account.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        account.m_recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'm_recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        OpenVIPActivity account = this.activity;
        if (account == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any repeat call stops at the check above.
        this.activity = null;
        account.toolbar = null;
        account.mBtnBuy = null;
        account.blockSelected1 = null;
        account.blockSelected2 = null;
        account.block1 = null;
        account.block2 = null;
        account.mTvOrigPrice1 = null;
        account.mTvOrigPrice2 = null;
        account.mTvDes = null;
        account.m_recyclerView = null;
    }
}
