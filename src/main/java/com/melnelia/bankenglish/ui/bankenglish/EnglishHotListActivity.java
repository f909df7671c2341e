/*
 * Shows a list of items built by ItemListBuilder. initViews sets instance, creates the builder and
 * layout manager, and calls refreshList, which turns the builder's favorites into the shown list,
 * installs a fresh HotListAdapter and a click handler. The adapter and the click handler both
 * index hotListData.favorites, so they see the same rows. In onBindViewHolder each row's type, or
 * a missing title, selects the one section of the shared itemhot layout that stays visible.
 * onNewIntent repeats refreshList so a relaunch rebuilds the list.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ads.NativeAd;
import app.dictionary.PassageRepository;
import app.util.ImageLoader;
import app.util.ItemListBuilder;
import app.util.ListItem;
import app.util.LoanCalculator;
import app.util.KeyboardUtils;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.shape.SuperButton;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import java.util.List;
import java.util.Vector;

import app.listener.OnItemClickListener;

public class EnglishHotListActivity extends MyImgBaseActivity {
    /**
     * Static handle to the screen whose initViews ran last. Bind uses it as the context for images
     * and as the ad host.
     */
    public static EnglishHotListActivity instance;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.m_recyclerView)
    public RecyclerView m_recyclerView;
    public HotListAdapter adapter;
    /**
     * Owns the current list in its favorites field. refreshList writes that field, and the click
     * handler reads it, so it must match the list held by the adapter.
     */
    public ItemListBuilder hotListData;
    /**
     * Per-instance native ad loader, created on the first ad row and reused for later ones.
     */
    public NativeAd nativeAd = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activityhotlist;
    }

    static {
        // Runs once when the class is loaded, so vector drawables from resources can be used by
        // compat views in this screen's layouts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * On each finger-down, hides the keyboard when KeyboardUtils says the touch calls for it, then
     * lets normal dispatch go on through super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
         return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initViews() {
        // Must be set before refreshList, since binding rows passes instance to image loading and
        // to the native ad.
        instance = this;
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(null);

        List<ListItem> itemList = new Vector<>();
        hotListData = new ItemListBuilder();

        // The layout manager gets the activity as its context.
        layoutManager = new LinearLayoutManager(instance);
        m_recyclerView.setLayoutManager(layoutManager);

        refreshList();
    }

    public void refreshList() {

        // Existing child views are cleared before the new adapter replaces the old one.
        m_recyclerView.removeAllViews();

        // buildList is applied to the builder's current favorites with false and 70, and that list
        // is written back. buildItems then returns the list that favorites and the adapter share.
        List<ListItem> itemList = hotListData.favorites;
        hotListData.buildList(itemList, false, 70);
        hotListData.favorites = itemList;

        itemList = hotListData.buildItems(itemList, 0);
        hotListData.favorites = itemList;

        adapter = new HotListAdapter(itemList);
        m_recyclerView.setAdapter(adapter);

        // The list is read at click time. A type 22 row passes EnglishCustomListActivity and its
        // key to startActivityWithId, and other titled rows pass EnglishDetailActivity. Types 20
        // and 21 and rows without a title do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                List<ListItem> itemList = hotListData.favorites;
                if (itemList == null) {
                    return;
                }
                // pos comes from the listener's caller and is used directly as an index into
                // favorites, so it must be within that list.
                ListItem model = itemList.get(pos);
                if (model == null) {
                    return;
                }

                if(model.type == 22) {
                    startActivityWithId(EnglishCustomListActivity.class, model.key);
                } else
                if (model.type == 20) {
                } else if (model.type == 21) {
                } else if (model.title == null || model.title.isEmpty()) {
                }
                else {
                    startActivityWithId(EnglishDetailActivity.class, model.key);
                }
            }
        });


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        refreshList();
    }

    /**
     * Uses a single view type: every row inflates itemhot, which holds all sections. Each branch
     * of onBindViewHolder sets every section and the ad views, so a recycled holder never keeps
     * the previous row's section.
     */
    public final class HotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Same list object as hotListData.favorites at the time refreshList built this adapter.
         */
        public List<ListItem> items;
        public OnItemClickListener listener;
        /**
         * The screen the row listeners open the book lists from.
         */
        public final EnglishHotListActivity activity = EnglishHotListActivity.this;

        public HotListAdapter(List<ListItem> data) {
            items = data;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // The cast holds because onCreateViewHolder returns a HotListViewHolder for every view
            // type.
            HotListViewHolder m_viewHolder = (HotListViewHolder) holder;


            final ListItem item = items.get(position);
            // A null item returns early and leaves a recycled holder showing its previous row.
            if (item == null) {
                return;
            }

            // Types are tested before the title, so a type 22, 20, 21 or 6 row with an empty title
            // still gets its own section. Only rows of other types with a null or empty title
            // become ad rows.
            if(item.type == 22) {
                m_viewHolder.contentRow.setVisibility(View.GONE);
                m_viewHolder.setAdVisible(false);
                m_viewHolder.categoryRow.setVisibility(View.GONE);
                m_viewHolder.sectionRow.setVisibility(View.GONE);
                m_viewHolder.moreRow.setVisibility(View.GONE);

                m_viewHolder.customRow.setVisibility(View.VISIBLE);
                // The listener receives the holder, so it can work out which row was tapped when
                // the click happens.
                m_viewHolder.customRow.setOnClickListener(new HotListItemClickListener(this, m_viewHolder));


            }else
            if (item.type == 20) {
                m_viewHolder.contentRow.setVisibility(View.GONE);
                m_viewHolder.setAdVisible(false);
                m_viewHolder.categoryRow.setVisibility(View.GONE);
                m_viewHolder.customRow.setVisibility(View.GONE);
                m_viewHolder.moreRow.setVisibility(View.GONE);

                m_viewHolder.sectionRow.setVisibility(View.VISIBLE);

            } else if (item.type == 21) {
                m_viewHolder.contentRow.setVisibility(View.GONE);
                m_viewHolder.setAdVisible(false);
                m_viewHolder.sectionRow.setVisibility(View.GONE);
                m_viewHolder.customRow.setVisibility(View.GONE);
                m_viewHolder.moreRow.setVisibility(View.GONE);

                m_viewHolder.categoryRow.setVisibility(View.VISIBLE);
            } else if (item.type == 6) {
                m_viewHolder.contentRow.setVisibility(View.GONE);
                m_viewHolder.setAdVisible(false);
                m_viewHolder.sectionRow.setVisibility(View.GONE);
                m_viewHolder.customRow.setVisibility(View.GONE);
                m_viewHolder.categoryRow.setVisibility(View.GONE);

                m_viewHolder.moreRow.setVisibility(View.VISIBLE);

            }else if (item.title == null || item.title.isEmpty()) {
                m_viewHolder.contentRow.setVisibility(View.GONE);
                m_viewHolder.sectionRow.setVisibility(View.GONE);
                m_viewHolder.categoryRow.setVisibility(View.GONE);
                m_viewHolder.customRow.setVisibility(View.GONE);
                m_viewHolder.moreRow.setVisibility(View.GONE);

                m_viewHolder.setAdVisible(true);
                if (nativeAd == null) {
                    nativeAd = new NativeAd();
                }
                // A new ad is requested on each bind of an ad row. The host activity is resolved
                // from instance with LoanCalculator.findActivity.
                nativeAd.showNativeAd(LoanCalculator.findActivity(instance), m_viewHolder.adContainer, CommonConfigManager.pickRandomCode(), 600,90);
            } else {
                m_viewHolder.contentRow.setVisibility(View.VISIBLE);
                m_viewHolder.setAdVisible(false);
                m_viewHolder.sectionRow.setVisibility(View.GONE);
                m_viewHolder.categoryRow.setVisibility(View.GONE);
                m_viewHolder.customRow.setVisibility(View.GONE);
                m_viewHolder.moreRow.setVisibility(View.GONE);

                m_viewHolder.titleView.setText(item.title);
                m_viewHolder.subtitleView.setText(item.subtitle);
                m_viewHolder.summaryView.setText(item.meaning);

                // Button colour comes from getCircularValue with the row position and 3.
                // applyBackground follows so the colour is drawn.
                m_viewHolder.actionButton.setShapeColor(CommonConfigManager.InstanceHolder.INSTANCE.getCircularValue(position, 3));
                m_viewHolder.actionButton.applyBackground();
                m_viewHolder.actionButton.setText(item.name);
                m_viewHolder.actionButton.setOnClickListener(new HotListCategoryClickListener(this, m_viewHolder));

                // The icon is looked up from the item's imageName and loaded into iconView.
                String imgRc = PassageRepository.findDrawableUri(instance, item.imageName);
                ImageLoader.loadImage(instance, m_viewHolder.iconView, imgRc);

                m_viewHolder.contentRow.setOnClickListener(new HotListViewClickListener(this,
                        m_viewHolder
                ));
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemhot, parent, false);
            HotListViewHolder holder = new HotListViewHolder(view);
            return holder;
        }

        @Override
        public int getItemCount() {
            // A null list is shown as an empty list rather than failing.
            return items == null ? 0 : items.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Caches the views of one itemhot row. The ad views may be null and setAdVisible checks
         * them, while the other fields are used in bind without null checks.
         */
        public final class HotListViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView subtitleView;
            public TextView summaryView;
            public SuperButton actionButton;
            public ImageView iconView;
            public ViewGroup contentRow;
            public ViewGroup sectionRow;
            public ViewGroup categoryRow;
            public ViewGroup customRow;
            public ViewGroup moreRow;
            public FrameLayout adContainer;
            public View adCloseView;
            public ViewGroup adWrapper;

            public HotListViewHolder(@NonNull View itemView) {
                super(itemView);

                titleView = itemView.findViewById(R.id.hotitem_tv_title);
                subtitleView = itemView.findViewById(R.id.hotitem_tv_decription);
                summaryView = itemView.findViewById(R.id.hotitem_tv_other);
                actionButton = itemView.findViewById(R.id.hotitem_btn_action);
                iconView = itemView.findViewById(R.id.hotitem_img_icon);
                contentRow = itemView.findViewById(R.id.hotitem_layout_all);
                sectionRow = itemView.findViewById(R.id.hotitem_layout_section);
                categoryRow = itemView.findViewById(R.id.hotitem_layout_common);
                customRow = itemView.findViewById(R.id.hotitem_layout_custom);
                moreRow = itemView.findViewById(R.id.hotitem_layout_more);
                adContainer = itemView.findViewById(R.id.detail_ad_container);
                adCloseView = itemView.findViewById(R.id.detail_ad_close);
                adWrapper = itemView.findViewById(R.id.detail_ad_layout);
            }

            /**
             * Switches the ad container, the close view and the wrapper together, skipping any
             * that are missing from the layout.
             */
            public void setAdVisible(boolean visible) {
                if (adContainer != null) {
                    adContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                if (adCloseView != null) {
                    adCloseView.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                if (adWrapper != null) {
                    adWrapper.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
