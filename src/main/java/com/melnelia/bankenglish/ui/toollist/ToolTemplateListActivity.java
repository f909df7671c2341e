/*
 * Shows the article list of one tool page. It reads an article id from the launching intent,
 * builds typed ListItem rows into the item builder's list and shows them through
 * ToolTemplateAdapter. The rows are a header, the articles whose ids fall in a numeric range
 * written in the page's category, spacer rows at set intervals, and, when the list is short and a
 * config flag is on, an intro row with randomly picked articles. initViews has to run before
 * loadTools because it creates the builder; onNewIntent rebuilds the list for a new id, and taps
 * are routed by row type.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.content.Intent;
import android.os.Bundle;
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

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.bankenglish.EnglishCustomListActivity;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import ads.ExpressBannerAd;
import app.dictionary.ArticleManager;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;
import app.listener.OnItemClickListener;
import app.util.ImageLoader;
import app.util.ItemListBuilder;
import app.util.KeyboardUtils;
import app.util.ListItem;
import app.util.LoanCalculator;
import app.util.RandomPicker;

import java.util.List;
import java.util.Vector;

public class ToolTemplateListActivity extends MyImgBaseActivity {

    /**
     * Set in initViews and cleared in onDestroy when it still points to this activity.
     */
    public static ToolTemplateListActivity instance;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.recyclerView)
    public RecyclerView m_recyclerView = null;

    public ToolTemplateAdapter adapter;
    /**
     * Holds newItems, the one row list shared by the adapter and the click listener; loadTools
     * clears and refills it in place.
     */
    public ItemListBuilder toolItemFactory;
    /**
     * Created on the first ad row that is bound and reused for every later one.
     */
    public ExpressBannerAd adLoader;
    /**
     * Set on every loadTools call; it is null when the id matches no article.
     */
    public PageEntry currentTool;

    static {
        // Runs once when the class loads, letting compat views use vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.template_e;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked: if KeyboardUtils approves for the focused view and this
        // event, the soft keyboard is hidden. Every event still goes on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(view, event)) {
                KeyboardUtils.hideKeyboard(view);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void initViews() {
        // The static is set first, so the layout manager below and any code reading instance see
        // this activity.
        instance = this;
        ButterKnife.bind(this); //绑定布局
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null);
        // Has to exist before loadTools, which reads and writes its newItems list.
        toolItemFactory = new ItemListBuilder();
        layoutManager = new LinearLayoutManager(instance);
        m_recyclerView.setLayoutManager(layoutManager);
        loadTools();
    }

    public final void loadTools() {
        Intent m_intent = this.getIntent();
        Bundle bundle = m_intent.getBundleExtra("bun");
        // A missing bundle or an unknown id returns early, leaving any earlier list and adapter
        // unchanged.
        if (bundle == null) {
            return;
        }
        String strID = bundle.getString("m_strId");
        PageEntry tool = ArticleManager.ArticleManagerHolder.INSTANCE.findArticle(strID);
        this.currentTool = tool;
        if (tool == null) {
            return;
        }
        this.toolbar.setTitle(tool.title);
        m_recyclerView.removeAllViews();
        ItemListBuilder factory = this.toolItemFactory;
        // category is read as an id range such as "12-18"; text without a dash adds no article
        // rows.
        String ids = this.currentTool.category;
        List<ListItem> items = factory.newItems;
        // The list is emptied in place rather than replaced, so the builder keeps the same list
        // object.
        if (!items.isEmpty()) {
            items.clear();
        }
        ListItem headerItem = new ListItem();
        // Type 22 is the header row, which the adapter draws as the detail container and a tap
        // sends to EnglishCustomListActivity.
        headerItem.type = 22;
        items.add(headerItem);
        if (ids.contains("-")) {
            String[] split = ids.split("-");
            if (split.length > 1) {
                String from = split[0].trim();
                String to = split[1].trim();
                // Only the first two parts are used, so "3-5-9" reads as 3 to 5. A side that is
                // not a plain integer, such as the empty part of "-5", makes parseInt throw
                // NumberFormatException.
                int fromNumber = Integer.parseInt(from);
                int toNumber = Integer.parseInt(to);
                // Both ends are inclusive and ids are looked up as decimal strings. If from
                // exceeds to, no rows are added.
                for (int i = fromNumber; i <= toNumber; i++) {
                    String id = String.format("%d", i);
                    tool = ArticleManager.ArticleManagerHolder.INSTANCE.findArticle(id);
                    if (tool != null) {
                        // Articles for which isPackageWhitelisted returns true are skipped and do
                        // not count toward spacing.
                        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(tool.key)) {
                            continue;
                        }
                        items.add(factory.toOtherItem(tool));
                        // Example: the header plus 6 articles makes 7 rows, so a spacer brings it
                        // to 8. Seven more articles reach 15 and add another spacer, giving 16.
                        // The spacer's title is empty, so the adapter's last branch shows it as a
                        // banner ad when its type is none of 22, 20, 21 or 6.
                        if (items.size() % 8 == 7) {
                            Vector<String> searchTypeImages = new Vector<>();
                            ListItem spaceItem = new ListItem();
                            spaceItem.imageName = null;
                            spaceItem.title = "";
                            spaceItem.subtitle = null;
                            spaceItem.id = null;
                            items.add(spaceItem);
                        }
                    }
                }
            }
        }
        // The fill-in runs only while fewer than 30 rows exist and the config's executable flag is
        // set.
        if (items.size() < 30 && CommonConfigManager.InstanceHolder.INSTANCE.executable) {
            ListItem introItem = new ListItem();
            introItem.type = 6;
            items.add(introItem);
            // Indices come from RandomPicker.pickUniqueSorted over the article count with 12. Each
            // index is fetched by getArticle, and null or whitelisted articles are skipped, so
            // fewer rows can result.
            Vector<Integer> randList = (Vector<Integer>) RandomPicker.pickUniqueSorted(ArticleManager.ArticleManagerHolder.INSTANCE.count(), 12);
            for (int i = 0; i < randList.size(); i++) {
                tool = ArticleManager.ArticleManagerHolder.INSTANCE.getArticle(randList.get(i));
                if (tool == null) {
                    continue;
                }
                if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(tool.key)) {
                    continue;
                }
                items.add(factory.toOtherItem(tool));
                // The intro row counts toward the size. For example, if 10 rows existed before it,
                // it makes 11, and the next spacer follows the article that brings the size to 15.
                if (items.size() % 8 == 7) {
                    Vector<String> searchTypeImages = new Vector<>();
                    ListItem spaceItem = new ListItem();
                    spaceItem.imageName = "";
                    spaceItem.title = "";
                    spaceItem.extra = "";
                    spaceItem.subtitle = "";
                    spaceItem.id = "";
                    items.add(spaceItem);
                }
            }
        }
        // Reassigns the very list the builder already held, so the adapter and the click listener
        // read one list.
        factory.newItems = items;
        adapter = new ToolTemplateAdapter(items);
        m_recyclerView.setAdapter(adapter);
        // The listener reads toolItemFactory.newItems at tap time, so its positions index the same
        // list the adapter binds.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                List<ListItem> newItems = toolItemFactory.newItems;
                if (newItems == null) {
                    return;
                }
                ListItem tool = newItems.get(position);
                if (tool == null) {
                    return;
                }
                // Type 22 opens EnglishCustomListActivity with the row's id. Types 20 and 21 and
                // untitled rows such as spacers do nothing. Any other row with a non-empty title
                // opens ToolDetailActivity with its key.
                if (tool.type == 22) {
                    startActivityWithId(EnglishCustomListActivity.class, tool.id);
                    return;
                } else if (tool.type == 20) {
                    return;
                } else if (tool.type == 21) {
                    return;
                } else if (tool.title != null && !tool.title.isEmpty()) {
                    // Article rows carry the article key (ItemListBuilder.toOtherItem).
                    startActivityWithId(ToolDetailActivity.class, tool.key);
                } else {
                    return;
                }
            }
        });
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before loadTools, which reads getIntent(), or the old id would be
        // loaded again.
        setIntent(intent);
        loadTools();
    }

    @Override
    protected void onDestroy() {
        // Clears the static only while it still points here, so a newer activity that has already
        // replaced it stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Uses one layout for every row and shows each row type by switching which containers of
     * tool_template_item are visible.
     */
    public final class ToolTemplateAdapter extends RecyclerView.Adapter {

        public List<ListItem> items;
        public OnItemClickListener itemClickListener;

        public ToolTemplateAdapter(List<ListItem> list) {
            this.items = list;
        }

        @Override
        public final int getItemCount() {
            // A null list counts as zero rows.
            return this.items == null ? 0 : this.items.size();
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tool_template_item, parent, false);
            RecyclerView.ViewHolder viewHolder = new ToolTemplateViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ToolTemplateViewHolder holder = (ToolTemplateViewHolder) viewHolder;
            // A null row returns without touching the holder, so a recycled holder keeps whatever
            // it showed last.
            ListItem toolDate = this.items.get(position);
            if (toolDate == null) {
                return;
            }
            // Every branch hides all other containers, because a recycled holder may still show
            // another type's views.
            if (toolDate.type == 22) {
                holder.normalItemContainer.setVisibility(View.GONE);
                holder.setAdVisible(false);
                holder.headerContainer.setVisibility(View.GONE);
                holder.trainContainer.setVisibility(View.GONE);
                holder.introContainer.setVisibility(View.GONE);
                holder.detailContainer.setVisibility(View.VISIBLE);
                // A new listener is attached on each bind, replacing the one from the holder's
                // previous row.
                holder.detailContainer.setOnClickListener(new OpenCustomListClickListener(this,holder));
            } else if (toolDate.type == 20) {
                holder.normalItemContainer.setVisibility(View.GONE);
                holder.setAdVisible(false);
                holder.headerContainer.setVisibility(View.GONE);
                holder.detailContainer.setVisibility(View.GONE);
                holder.introContainer.setVisibility(View.GONE);
                holder.trainContainer.setVisibility(View.VISIBLE);
            } else if (toolDate.type == 21) {
                holder.normalItemContainer.setVisibility(View.GONE);
                holder.setAdVisible(false);
                holder.trainContainer.setVisibility(View.GONE);
                holder.detailContainer.setVisibility(View.GONE);
                holder.introContainer.setVisibility(View.GONE);
                holder.headerContainer.setVisibility(View.VISIBLE);
                // Shows the toolbar title, which loadTools set to the page title.
                holder.sectionHeader.setText(toolbar.getTitle());
            } else if (toolDate.type == 6) {
                holder.normalItemContainer.setVisibility(View.GONE);
                holder.setAdVisible(false);
                holder.trainContainer.setVisibility(View.GONE);
                holder.detailContainer.setVisibility(View.GONE);
                holder.headerContainer.setVisibility(View.GONE);
                holder.introContainer.setVisibility(View.VISIBLE);
            } else if (toolDate.title != null && !toolDate.title.isEmpty()) {
                holder.normalItemContainer.setVisibility(View.VISIBLE);
                holder.setAdVisible(false);
                holder.trainContainer.setVisibility(View.GONE);
                holder.headerContainer.setVisibility(View.GONE);
                holder.detailContainer.setVisibility(View.GONE);
                holder.introContainer.setVisibility(View.GONE);
                holder.titleView.setText(toolDate.title);
                // toOtherItem keeps the article's category and its picture key ("titleN", in
                // subtitle), as the link block of ToolDetailActivity shows them.
                holder.subtitleView.setText(toolDate.category);
                String imgName = PassageRepository.findDrawableUri(ToolTemplateListActivity.this, toolDate.subtitle);
                ImageLoader.loadImage(ToolTemplateListActivity.this, holder.iconView, imgName);
                holder.normalItemContainer.setOnClickListener(new ToolItemClickListener(this,holder));
            } else {
                holder.normalItemContainer.setVisibility(View.GONE);
                holder.trainContainer.setVisibility(View.GONE);
                holder.headerContainer.setVisibility(View.GONE);
                holder.detailContainer.setVisibility(View.GONE);
                holder.introContainer.setVisibility(View.GONE);
                holder.setAdVisible(true);
                // One banner loader serves all ad rows. Each bind asks it to fill this holder's
                // adFrame, passing the activity found by LoanCalculator.findActivity and the
                // literal arguments "1401" and 90.
                if (adLoader == null) {
                    adLoader = new ExpressBannerAd();
                }
                adLoader.showBanner(LoanCalculator.findActivity(ToolTemplateListActivity.this), holder.adFrame, "1401", 90);
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }

        public final class ToolTemplateViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView subtitleView;
            public TextView sectionHeader;
            public ImageView iconView;
            public ViewGroup normalItemContainer;
            public ViewGroup trainContainer;
            public ViewGroup headerContainer;
            public ViewGroup detailContainer;
            public ViewGroup introContainer;
            public FrameLayout adFrame;
            public View adSpacer;
            public ViewGroup adContainer;

            public ToolTemplateViewHolder(@NonNull View itemView) {
                super(itemView);
                this.titleView = itemView.findViewById(R.id.titleView);
                this.subtitleView = itemView.findViewById(R.id.subtitleView);
                this.sectionHeader = itemView.findViewById(R.id.sectionHeader);
                this.iconView = itemView.findViewById(R.id.iconView);
                this.normalItemContainer = itemView.findViewById(R.id.normalItemContainer);
                this.trainContainer = itemView.findViewById(R.id.trainContainer);
                this.headerContainer = itemView.findViewById(R.id.headerContainer);
                this.detailContainer = itemView.findViewById(R.id.detailContainer);
                this.introContainer = itemView.findViewById(R.id.introContainer);
                this.adFrame = itemView.findViewById(R.id.adFrame);
                this.adSpacer = itemView.findViewById(R.id.adSpacer);
                this.adContainer = itemView.findViewById(R.id.adContainer);
            }


            /**
             * Each of the three ad views may be absent from the layout, in which case findViewById
             * gave null and it is skipped.
             */
            public final void setAdVisible(boolean visible) {
                if (this.adFrame != null) {
                    this.adFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                if (this.adSpacer != null) {
                    this.adSpacer.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
                if (this.adContainer != null) {
                    this.adContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

}
