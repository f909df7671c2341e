/*
 * Shows a tool list in a vertical RecyclerView inside a fragment. onCreateView inflates the layout
 * and keeps its root. onViewCreated creates the ToolListData, binds the views, sets the layout
 * manager and fills the list. refreshList builds a fresh WordListAdapter over the data's list each
 * time it is called, either directly or through onRefresh.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.ui.base.BaseFragment;

import app.ui.ToolListCallback;
import app.ui.ToolListItemClickListener;
import app.ui.WordListAdapter;
import app.util.ToolListData;

import java.util.List;

public class ToolListFragment extends BaseFragment {
    public WordListAdapter adapter;

    @BindView(R.id.m_recyclerView)
    public RecyclerView m_recyclerView;
    public View rootView;
    public ToolListData toolData;

    /**
     * Does nothing until views are bound. onViewCreated assigns toolData before binding, so a
     * non-null recycler view means toolData is already set. Each call replaces the adapter and
     * attaches both item listeners to the new one.
     */
    public final void refreshList() {
        if (this.m_recyclerView != null) {
            this.m_recyclerView.removeAllViews();
            WordListAdapter wordListAdapter = new WordListAdapter((List) this.toolData.list);
            this.adapter = wordListAdapter;
            this.m_recyclerView.setAdapter(wordListAdapter);
            this.adapter.setOnItemClickListener(new ToolListItemClickListener(this));
            this.adapter.setOnItemClickListener2(new ToolListCallback(this));
        }
    }

    @Override // com.melnelia.bankenglish.ui.base.BaseFragment
    public final void onRefresh() {
        refreshList();
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_tool_list, viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.toolData = new ToolListData(1);
        ButterKnife.bind(this, view);
        // The layout manager is set before refreshList installs the adapter, so the rows have a
        // layout from the first pass. Its context comes from the root kept in onCreateView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.rootView.getContext());
        this.m_recyclerView.setLayoutManager(linearLayoutManager);
        refreshList();
    }
}
