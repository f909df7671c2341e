package com.melnelia.bankenglish.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Base of MainActivity's tab fragments: the refresh hook the pager calls when a tab is selected,
 * and the activity helpers the tabs use.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The hosting activity, set when the fragment is attached and cleared when it is detached.
     */
    public Activity activity;
    /**
     * The fragment's view, set once it has been created.
     */
    public View rootView;

    /**
     * Called each time the tab is selected.
     */
    public abstract void onRefresh();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
    }

    /**
     * Starts cls with id in the "bun" bundle under "m_strId", like BaseActivity.startActivityWithId.
     * Does nothing while the fragment is not attached.
     */
    public void startActivityWithId(Class<?> cls, String id) {
        if (this.activity == null) {
            return;
        }
        Intent intent = new Intent(this.activity, cls);
        Bundle bundle = new Bundle();
        bundle.putString("m_strId", id);
        intent.putExtra("bun", bundle);
        startActivity(intent);
    }

    /**
     * Sends an analytics event without attributes.
     */
    public void logEvent(String eventName) {
        if (this.activity == null) {
            return;
        }
        MobclickAgent.onEventObject(this.activity, eventName, new HashMap<String, Object>());
    }
}
