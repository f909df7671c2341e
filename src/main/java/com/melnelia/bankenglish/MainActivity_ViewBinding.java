/*
 * Binds MainActivity's toolbar, pager and four tab radio buttons from a root view, and wires each
 * radio to onRadioButtonChecked through its own listener. ButterKnife.bind(this) in MainActivity
 * constructs it. unbind clears the fields and listeners and may run only once.
 */
package com.melnelia.bankenglish;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Kept so unbind can detach each radio's listener.
     */
    public View firstRadio;
    public View secondRadio;
    public View thirdRadio;
    public View fourthRadio;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View view) {
        this.target = activity;

        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);

        // findRequiredView throws when the id is missing from the layout, and its message names
        // the bound method.
        firstRadio = Utils.findRequiredView(view, R.id.radioButton_0, "method 'onRadioButtonChecked'");
        ((CompoundButton) firstRadio).setOnCheckedChangeListener(new FirstRadioListener(activity));
        secondRadio = Utils.findRequiredView(view, R.id.radioButton_1, "method 'onRadioButtonChecked'");
        ((CompoundButton) secondRadio).setOnCheckedChangeListener(new SecondRadioListener(activity));
        thirdRadio = Utils.findRequiredView(view, R.id.radioButton_2, "method 'onRadioButtonChecked'");
        ((CompoundButton) thirdRadio).setOnCheckedChangeListener(new ThirdRadioListener(activity));
        fourthRadio = Utils.findRequiredView(view, R.id.radioButton_3, "method 'onRadioButtonChecked'");
        ((CompoundButton) fourthRadio).setOnCheckedChangeListener(new FourthRadioListener(activity));

        // listFilteringNull keeps the argument order, so radioButton_0 sits at index 0;
        // MainActivity relies on this to map a button to its page.
        activity.radioButtons = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(view, R.id.radioButton_0, "field 'radioButtons'", RadioButton.class),
                Utils.findRequiredViewAsType(view, R.id.radioButton_1, "field 'radioButtons'", RadioButton.class),
                Utils.findRequiredViewAsType(view, R.id.radioButton_2, "field 'radioButtons'", RadioButton.class),
                Utils.findRequiredViewAsType(view, R.id.radioButton_3, "field 'radioButtons'", RadioButton.class));
    }

    @Override
    @CallSuper
    public final void unbind() {
        MainActivity activity = target;
        // A second call throws, because the first one cleared target.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        // Fields are nulled and each radio's listener is detached, so later check changes no
        // longer reach the activity.
        activity.toolbar = null;
        activity.viewPager = null;
        activity.radioButtons = null;

        ((CompoundButton) firstRadio).setOnCheckedChangeListener(null);
        firstRadio = null;
        ((CompoundButton) secondRadio).setOnCheckedChangeListener(null);
        secondRadio = null;
        ((CompoundButton) thirdRadio).setOnCheckedChangeListener(null);
        thirdRadio = null;
        ((CompoundButton) fourthRadio).setOnCheckedChangeListener(null);
        fourthRadio = null;
    }
}
