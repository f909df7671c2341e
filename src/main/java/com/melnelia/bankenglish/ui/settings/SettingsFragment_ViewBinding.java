/*
 * Binds the settings fragment's view fields by id and clears them again. The constructor looks up
 * each of the nineteen views under the given root and stores it in the matching field. unbind
 * nulls the same nineteen fields and drops the target. Both lists must stay in step with the
 * @BindView fields of SettingsFragment, one entry per field.
 */
package com.melnelia.bankenglish.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnelia.bankenglish.R;

public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between construction and unbind; a null value marks a binding already
     * released.
     */
    public SettingsFragment target;

    @UiThread
    public SettingsFragment_ViewBinding(SettingsFragment fragment, View view) {
        this.target = fragment;

        fragment.m_imgBgNotVip = Utils.findRequiredViewAsType(view, R.id.m_imgBgNotVip, "field 'm_imgBgNotVip'", ImageView.class);
        fragment.m_imgBgVip = Utils.findRequiredViewAsType(view, R.id.m_imgBgVip, "field 'm_imgBgVip'", ImageView.class);
        fragment.m_btnOpenVip = Utils.findRequiredViewAsType(view, R.id.m_btnOpenVip, "field 'm_btnOpenVip'", Button.class);
        fragment.m_btnContinueVip = Utils.findRequiredViewAsType(view, R.id.m_btnContinueVip, "field 'm_btnContinueVip'", Button.class);
        fragment.m_blockUserInfoNotVip = Utils.findRequiredViewAsType(view, R.id.m_blockUserInfoNotVip, "field 'm_blockUserInfoNotVip'", ViewGroup.class);
        fragment.m_blockUserHeadNotVip = Utils.findRequiredViewAsType(view, R.id.m_blockUserHeadNotVip, "field 'm_blockUserHeadNotVip'", ViewGroup.class);
        fragment.m_blockUserHeadVip = Utils.findRequiredViewAsType(view, R.id.m_blockUserHeadVip, "field 'm_blockUserHeadVip'", ViewGroup.class);
        fragment.m_blockUserInfoVip = Utils.findRequiredViewAsType(view, R.id.m_blockUserInfoVip, "field 'm_blockUserInfoVip'", ViewGroup.class);
        fragment.m_tvNoVip = Utils.findRequiredViewAsType(view, R.id.m_tvNoVip, "field 'm_tvNoVip'", TextView.class);
        fragment.m_tvVipLevel = Utils.findRequiredViewAsType(view, R.id.m_tvVipLevel, "field 'm_tvVipLevel'", TextView.class);
        fragment.m_tvVipTimeLen = Utils.findRequiredViewAsType(view, R.id.m_tvVipTimeLen, "field 'm_tvVipTimeLen'", TextView.class);
        fragment.m_tvNickNotVip = Utils.findRequiredViewAsType(view, R.id.m_tvNickNotVip, "field 'm_tvNickNotVip'", TextView.class);
        fragment.m_tvNickVip = Utils.findRequiredViewAsType(view, R.id.m_tvNickVip, "field 'm_tvNickVip'", TextView.class);
        fragment.m_imgVip1 = Utils.findRequiredViewAsType(view, R.id.m_imgVip1, "field 'm_imgVip1'", ImageView.class);
        fragment.m_imgVip2 = Utils.findRequiredViewAsType(view, R.id.m_imgVip2, "field 'm_imgVip2'", ImageView.class);
        fragment.m_imgHeadNotVip = Utils.findRequiredViewAsType(view, R.id.m_imgHeadNotVip, "field 'm_imgHeadNotVip'", ImageView.class);
        fragment.m_imgHeadVip = Utils.findRequiredViewAsType(view, R.id.m_imgHeadVip, "field 'm_imgHeadVip'", ImageView.class);
        fragment.m_recyclerView1 = Utils.findRequiredViewAsType(view, R.id.m_recyclerView1, "field 'm_recyclerView1'", RecyclerView.class);
        fragment.m_recyclerView2 = Utils.findRequiredViewAsType(view, R.id.m_recyclerView2, "field 'm_recyclerView2'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SettingsFragment fragment = this.target;
        if (fragment == null) {
            // A second unbind lands here, because target is cleared before the fields are nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once nulled, the views can be collected while the fragment lives on; any redraw after
        // this would hit null fields, so none may run after unbind.
        fragment.m_imgBgNotVip = null;
        fragment.m_imgBgVip = null;
        fragment.m_btnOpenVip = null;
        fragment.m_btnContinueVip = null;
        fragment.m_blockUserInfoNotVip = null;
        fragment.m_blockUserHeadNotVip = null;
        fragment.m_blockUserHeadVip = null;
        fragment.m_blockUserInfoVip = null;
        fragment.m_tvNoVip = null;
        fragment.m_tvVipLevel = null;
        fragment.m_tvVipTimeLen = null;
        fragment.m_tvNickNotVip = null;
        fragment.m_tvNickVip = null;
        fragment.m_imgVip1 = null;
        fragment.m_imgVip2 = null;
        fragment.m_imgHeadNotVip = null;
        fragment.m_imgHeadVip = null;
        fragment.m_recyclerView1 = null;
        fragment.m_recyclerView2 = null;
    }
}
