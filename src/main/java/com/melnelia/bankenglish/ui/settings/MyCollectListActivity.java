/*
 * Rebuilds the favourites list from scratch whenever the screen resumes, the manage button is
 * pressed or an entry is removed. refreshList fills listBuilder.pending with the tab row, the
 * count header, the numbered collected rows or an empty note, then hands that list to buildItems
 * to append the recommended block. A new CollectAdapter is then built on the resulting list. The
 * adapter reads currentTab and editMode from the activity at bind time. The row click listener
 * reads listBuilder.pending at click time, so both work on the same rows that refreshList
 * produced.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.tablayout.SegmentTabLayout;
import com.melnelia.bankenglish.ui.bankenglish.EnglishDetailActivity;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;
import com.melnelia.bankenglish.ui.pagelist.PageDetailActivity;
import com.melnelia.bankenglish.ui.toollist.ToolDetailActivity;

import java.util.List;

import ads.NativeAd;
import app.dictionary.ArticleManager;
import app.dictionary.CollectRepository;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;
import app.dictionary.WordEntry;
import app.dictionary.WordRepository;
import app.listener.OnItemClickListener;
import app.util.ItemListBuilder;
import app.util.ListItem;
import app.util.LoanCalculator;

/**
 * Favourites (settings row "我的收藏"): the collected words, passages and tools of
 * CollectRepository, one tab each, with a manage mode that removes entries and a recommended block
 * below the list. Rows open the word, tool or passage detail.
 */
public class MyCollectListActivity extends MyImgBaseActivity {

    /**
     * Tab index = CollectRepository type (0 words, 1 passages, 2 tools), which is also the kind
     * ItemListBuilder.buildItems recommends from.
     */
    public final String[] tabTitles = {"单词", "文章", "工具"};
    /**
     * Indexes tabTitles and is the CollectRepository type passed to collectedList, buildRow and
     * buildItems. It must stay in 0..2, or tabTitles[currentTab] in the header bind throws.
     */
    public int currentTab = 0;
    /**
     * Read only for the button label and, at bind time, for the remove button of collected rows.
     */
    public boolean editMode = false;

    public RecyclerView recyclerView;
    public Button btnModify;
    public View btnClose;
    /**
     * Its pending list is the row list shared by refreshList, the adapter and the row click
     * listener.
     */
    public ItemListBuilder listBuilder;
    /**
     * Replaced by a new instance on every refreshList.
     */
    public CollectAdapter adapter;
    /**
     * One native ad loader shared by the ad rows of the list, created on the first ad row.
     */
    public NativeAd nativeAd;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_my_collect_list;
    }

    @Override
    public final void initViews() {
        // Runs from MyImgBaseActivity.onCreate after setContentView, so the views exist, and
        // before onResume, whose refreshList needs btnModify and listBuilder.
        recyclerView = (RecyclerView) findViewById(R.id.collect_recycler);
        btnModify = (Button) findViewById(R.id.collect_btn_modify);
        btnClose = findViewById(R.id.collect_btn_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must exist before the first onResume, because refreshList reads listBuilder.pending.
        listBuilder = new ItemListBuilder();

        showInterstitialAd();

        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manage mode only changes how the collected rows are drawn.
                editMode = !editMode;
                // A new adapter is built, so every visible collected row rebinds and shows or
                // hides its remove button for the new mode.
                refreshList();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fills the list on start, and again when a detail screen may have added or removed a
        // favourite.
        refreshList();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume, which follows, refreshes the list.
        setIntent(intent);
    }

    /**
     * The stored keys of one tab (CollectRepository type).
     */
    public static List<String> collectedList(int type) {
        // Type 1 and any unexpected value fall through to passages. The repository's own list
        // object is returned, not a copy.
        if (type == 0) {
            return CollectRepository.collectedWords;
        } else if (type == 2) {
            return CollectRepository.collectedTools;
        }
        return CollectRepository.collectedPassages;
    }

    /**
     * A list row for a stored key, or null when the word, passage or tool is not loaded.
     */
    public final ListItem buildRow(String key, int type) {
        // Words are looked up in WordRepository; types 2 and other values resolve to a PageEntry
        // and go through toOtherItem instead.
        if (type == 0) {
            WordEntry entry = WordRepository.Holder.INSTANCE.findWord(key, false);
            return entry == null ? null : listBuilder.toItem(entry);
        }
        PageEntry page = type == 2
                ? ArticleManager.ArticleManagerHolder.INSTANCE.findArticle(key)
                : PassageRepository.PassageRepositoryHolder.instance.findEntry(key);
        // A null result makes refreshList skip the key without counting it.
        return page == null ? null : listBuilder.toOtherItem(page);
    }

    /**
     * Rebuilds the rows: tab bar (type 25), count header (21), the collected entries of the current
     * tab (3) or an empty note (20), then the recommended block of buildItems (a type 6 header,
     * type 7 entries and ad rows without a title).
     */
    public final void refreshList() {
        // The label names the next action: "关闭" while managing, "管理" otherwise.
        btnModify.setText(editMode ? "关闭" : "管理");
        recyclerView.removeAllViews();

        // Starts from an empty pending list, so rows of the previous tab or mode are not kept.
        List<ListItem> rows = listBuilder.pending;
        if (!rows.isEmpty()) {
            rows.clear();
        }
        // The tab row and the count header are always positions 0 and 1, even for an empty tab.
        ListItem tabRow = new ListItem();
        tabRow.type = 25;
        rows.add(tabRow);
        ListItem header = new ListItem();
        header.type = 21;
        rows.add(header);

        // Counts only keys that resolve to a row, so the numbering has no gaps. For keys ["a", "",
        // "b"] with both a and b found, the rows get "1、" and "2、" and the header count is "2".
        int itemCount = 0;
        List<String> keys = collectedList(currentTab);
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (key == null || key.isEmpty()) {
                continue;
            }
            ListItem item = buildRow(key, currentTab);
            if (item == null) {
                continue;
            }
            itemCount++;
            // The prefix is shown before the title only for type 3 rows.
            item.prefix = String.format("%d、", itemCount);
            // Type 3 marks a collected row. Only these rows get the remove button, and they are
            // one of the two types onItemClick opens.
            item.type = 3;
            rows.add(item);
        }
        // Set after the loop on the header object already in the list, so the first position gets
        // the final count.
        header.count = String.format("%d", itemCount);
        // Keyed on resolved rows, not on keys.size(), so a tab whose keys all fail to load still
        // shows the empty note.
        if (itemCount == 0) {
            ListItem empty = new ListItem();
            empty.type = 20;
            rows.add(empty);
        }
        // buildItems appends the recommended block for the current tab's kind. Its result becomes
        // pending, which the adapter built next captures.
        listBuilder.pending = listBuilder.buildItems(rows, currentTab);

        adapter = new CollectAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Read at click time, and guarded, because the position may come from a list that
                // has since been rebuilt.
                List<ListItem> list = listBuilder.pending;
                if (position < 0 || position >= list.size()) {
                    return;
                }
                ListItem item = list.get(position);
                // Only collected (3) and recommended (7) rows open a screen. Tab, header,
                // empty-note and section rows are ignored.
                if (item == null || (item.type != 3 && item.type != 7)) {
                    return;
                }
                // Ad rows have no title and open nothing.
                if (item.title == null || item.title.isEmpty()) {
                    return;
                }
                // The destination depends on how classifyWord classifies the key, not on
                // currentTab: 0 opens the word detail, 2 the tool detail, any other value the
                // passage page.
                int type = CollectRepository.classifyWord(item.key);
                if (type == 0) {
                    startActivityWithId(EnglishDetailActivity.class, item.key);
                } else if (type == 2) {
                    startActivityWithId(ToolDetailActivity.class, item.key);
                } else {
                    startActivityWithId(PageDetailActivity.class, item.key);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks, then removes the key from the current tab's favourites, saves that list and redraws.
     */
    public final void confirmRemove(final ListItem item) {
        new AlertDialog.Builder(this)
                .setTitle("确定取消收藏吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CollectRepository repository = CollectRepository.CollectIdResolver.INSTANCE;
                        // Uses the currentTab of the moment the dialog is confirmed. Only that
                        // tab's list is saved, and refreshList then redraws the count and
                        // renumbers the remaining rows.
                        repository.removeCollected(collectedList(currentTab), item.key);
                        repository.saveCollects(currentTab);
                        refreshList();
                    }
                }).create().show();
    }

    /**
     * One row layout for every row type; each bind shows the part of its type and hides the rest,
     * as holders are recycled.
     */
    public static final class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectViewHolder> {
        public final MyCollectListActivity activity;
        public final OnItemClickListener itemClickListener;
        /**
         * Fixed at construction to the pending list of the refreshList that created this adapter.
         */
        public final List<ListItem> items;

        public CollectAdapter(MyCollectListActivity activity, OnItemClickListener itemClickListener) {
            this.activity = activity;
            this.itemClickListener = itemClickListener;
            this.items = activity.listBuilder.pending;
        }

        public static final class CollectViewHolder extends RecyclerView.ViewHolder {
            public final SegmentTabLayout tabLayout;
            public final TextView headerView;
            public final TextView emptyView;
            public final TextView sectionView;
            public final ViewGroup itemLayout;
            public final TextView titleView;
            public final TextView subtitleView;
            public final Button removeButton;
            /**
             * The ad row: close button, ad frame and bottom bar.
             */
            public final View checkView;
            public final FrameLayout thumbnailContainer;
            public final View editLayout;

            public CollectViewHolder(@NonNull View itemView) {
                super(itemView);
                tabLayout = (SegmentTabLayout) itemView.findViewById(R.id.collect_tab_layout);
                headerView = (TextView) itemView.findViewById(R.id.collect_header);
                emptyView = (TextView) itemView.findViewById(R.id.collect_empty);
                sectionView = (TextView) itemView.findViewById(R.id.collect_section);
                itemLayout = (ViewGroup) itemView.findViewById(R.id.collect_item_layout);
                titleView = (TextView) itemView.findViewById(R.id.collect_item_title);
                subtitleView = (TextView) itemView.findViewById(R.id.collect_item_subtitle);
                removeButton = (Button) itemView.findViewById(R.id.collect_item_remove);
                checkView = itemView.findViewById(R.id.collect_ad_close);
                thumbnailContainer = (FrameLayout) itemView.findViewById(R.id.collect_ad_container);
                editLayout = itemView.findViewById(R.id.collect_ad_bar);
            }

            /**
             * Shows exactly the given part among the five and always hides the ad views. Passing
             * null hides all five. Every bind path calls it first, because a recycled holder may
             * still show another type's part.
             */
            public final void showOnly(View shown) {
                View[] parts = {tabLayout, headerView, emptyView, sectionView, itemLayout};
                for (View part : parts) {
                    part.setVisibility(part == shown ? View.VISIBLE : View.GONE);
                }
                setAdVisible(false);
            }

            public final void setAdVisible(boolean show) {
                checkView.setVisibility(show ? View.VISIBLE : View.GONE);
                thumbnailContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                editLayout.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

        @NonNull
        @Override
        public CollectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses this one layout. getItemViewType is not overridden, so all rows share
            // a single holder pool.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_my_collect_list_item, parent, false);
            return new CollectViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CollectViewHolder holder, int position) {
            final ListItem item = items.get(position);
            if (item == null) {
                return;
            }
            if (item.type == 25) {
                holder.showOnly(holder.tabLayout);
                // Tab data and selection are reapplied on each bind, so a recycled tab row matches
                // currentTab.
                holder.tabLayout.setTabData(activity.tabTitles);
                holder.tabLayout.setCurrentTab(activity.currentTab);
                holder.tabLayout.setOnTabSelectListener(new CollectFilterListener(this));
                return;
            }
            if (item.type == 21) {
                holder.showOnly(holder.headerView);
                // For count "2" on tab 0 this gives "共收藏2条单词".
                holder.headerView.setText(String.format("共收藏%s条%s", item.count, activity.tabTitles[activity.currentTab]));
                return;
            }
            if (item.type == 20) {
                holder.showOnly(holder.emptyView);
                holder.emptyView.setText("还没有收藏，在详情页点击“加入收藏”即可添加");
                return;
            }
            if (item.type == 6) {
                holder.showOnly(holder.sectionView);
                holder.sectionView.setText("为你推荐");
                return;
            }
            // rows without a title are the ad spacers of the recommended block
            if (item.title == null || item.title.isEmpty()) {
                holder.showOnly(null);
                // The ad shows only when the config allows ads and the row is not marked hidden.
                // Otherwise the slot stays empty because showOnly(null) hid every part.
                boolean showAd = CommonConfigManager.InstanceHolder.INSTANCE.canShowAd() && !item.hidden;
                holder.setAdVisible(showAd);
                if (showAd) {
                    holder.checkView.setOnClickListener(new CollectHideClickListener(item, holder));
                    // Created lazily on the first shown ad row, then reused by every later ad row
                    // of this screen.
                    if (activity.nativeAd == null) {
                        activity.nativeAd = new NativeAd();
                    }
                    Activity host = LoanCalculator.findActivity(activity);
                    activity.nativeAd.showNativeAd(host, holder.thumbnailContainer, CommonConfigManager.pickRandomCode(), 600, 90);
                }
                return;
            }

            holder.showOnly(holder.itemLayout);
            // Collected rows read, for example, "1、loan"; recommended rows show the plain title.
            holder.titleView.setText(item.type == 3 ? item.prefix + item.title : item.title);
            // Words: part of speech (+ meaning); passages and tools keep their icon name in
            // subtitle, so their category is shown instead.
            String subtitle;
            // The subtitle rule follows the current tab, not each row's own kind.
            if (activity.currentTab == 0) {
                // For subtitle "n." and meaning "贷款" this gives "n. 贷款"; an empty or null meaning
                // leaves the subtitle alone.
                subtitle = item.meaning == null || item.meaning.isEmpty() ? item.subtitle : item.subtitle + " " + item.meaning;
            } else {
                subtitle = item.category;
            }
            holder.subtitleView.setText(subtitle);
            // An empty or null subtitle hides the line rather than leaving a blank gap.
            holder.subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? View.GONE : View.VISIBLE);
            if (item.type == 3) {
                holder.itemLayout.setOnClickListener(new CollectHolderClickListener(this, holder));
                // The remove button appears only in manage mode, and recommended rows never show
                // it.
                holder.removeButton.setVisibility(activity.editMode ? View.VISIBLE : View.GONE);
                holder.removeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the captured item, so the dialog removes the key of the row that
                        // was bound here.
                        activity.confirmRemove(item);
                    }
                });
            } else {
                holder.itemLayout.setOnClickListener(new CollectItemClickListener(this, holder));
                holder.removeButton.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Zero when there is no list, so an adapter built on a null list shows nothing.
            return items == null ? 0 : items.size();
        }
    }
}
