/*
 * Shows a feedback form with an advice text field and a contact field, and swaps it for a
 * "finished" panel once both are filled in and sent. Two layout blocks are shown or hidden from
 * the single submitted flag by updateBlocks, so their visibility is always opposite. On submit,
 * both entered values go to the MobclickAgent analytics event "advise_add", and no other sending
 * is done here. Touches that land away from the focused input may hide the soft keyboard before
 * normal dispatch.
 */
package com.melnelia.bankenglish.ui.settings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.melnelia.bankenglish.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.KeyboardUtils;
import app.util.LoanCalculator;

import com.melnelia.bankenglish.ui.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AdviseActivity extends BaseActivity {
    /**
     * Self reference used as the Context for toasts and analytics from inside the anonymous click
     * listener.
     */
    public AdviseActivity activity;
    @BindView(R.id.advise_finish_block)
    public ViewGroup mLayoutFinishBlock;
    @BindView(R.id.advise_submit_block)
    public ViewGroup mLayoutSubmitBlock;
    @BindView(R.id.advise_submit_btn)
    public Button mSubmitBtn;
    @BindView(R.id.advise_input_text)
    public EditText mInputTxt;
    @BindView(R.id.advise_input_phone)
    public EditText mInputPhone;
    @BindView(R.id.toolbar_advise)
    public Toolbar toolbar;
    /**
     * Starts false and is only ever set to true, in memory for this instance. A newly created
     * instance therefore shows the submit form again.
     */
    public boolean submitted = false;

    static {
        // Runs once when the class loads, enabling vector drawables from resources for the compat
        // views on this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs once per touch, at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        // The touch is always passed on, so hiding the keyboard never consumes the event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the reference exists before any later callback could use
        // it.
        this.activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);
        // Binding must follow setContentView; the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With submitted still false, this shows the submit block and hides the finish block.
        updateBlocks();
        this.mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation checks the advice text before the phone. If both are empty, only the
                // advice prompt is shown. If the text is filled but the phone is empty, the
                // contact prompt is shown. Only both non-empty sets isCheck.
                boolean isCheck = false;
                if (AdviseActivity.this.mInputTxt != null) {
                    if (AdviseActivity.this.mInputTxt.getText().toString().isEmpty()) {
                        LoanCalculator.showToast(AdviseActivity.this.activity, "请输入建议内容！");
                    } else if (!AdviseActivity.this.mInputPhone.getText().toString().isEmpty()) {
                        isCheck = true;
                    } else {
                        LoanCalculator.showToast(AdviseActivity.this.activity, "请输入联系方式！");
                    }
                }
                if (isCheck) {
                    AdviseActivity.this.submitted = true;
                    Map<String, Object> pars = new HashMap<>();
                    pars.put("txt", AdviseActivity.this.mInputTxt.getText().toString());
                    pars.put("phone", AdviseActivity.this.mInputPhone.getText().toString());
                    // The event payload map carries the raw advice under "txt" and the contact
                    // under "phone", taken as entered and without trimming.
                    MobclickAgent.onEventObject(AdviseActivity.this.activity, "advise_add", pars);
                    // Re-evaluates visibility now that submitted is true: the finish panel appears
                    // and the form is hidden.
                    AdviseActivity.this.updateBlocks();
                }
            }
        });
    }

    /**
     * Both blocks derive from the same flag, so exactly one of them is visible after each call.
     */
    public void updateBlocks() {
        this.mLayoutFinishBlock.setVisibility(this.submitted ? View.VISIBLE : View.GONE);
        this.mLayoutSubmitBlock.setVisibility(this.submitted ? View.GONE : View.VISIBLE);
    }
}
