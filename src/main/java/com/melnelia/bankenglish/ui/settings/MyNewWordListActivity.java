/*
 * Shows the user's collected words as a list split into two tabs by each word's stored state, and
 * starts training on the words still in state 0. refreshList() rebuilds the rows from
 * CollectRepository.newWordStates and installs a fresh WordAdapter. It runs at start, on resume,
 * on a new intent and when edit mode is toggled. The adapter shows one part of a shared item
 * layout per row type. The train button fills the shared ReadSession with two randomly ordered
 * passes over the same words, one per question mode, before opening the trainer. The static
 * instance, tabIndex and editMode are fields the adapter reads while binding rows.
 */
package com.melnelia.bankenglish.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.shape.SuperButton;
import com.melnelia.bankenglish.tablayout.SegmentTabLayout;
import com.melnelia.bankenglish.ui.bankenglish.EnglishCustomListActivity;
import com.melnelia.bankenglish.ui.bankenglish.EnglishDetailActivity;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;
import com.melnelia.bankenglish.ui.pagelist.PageDetailActivity;
import com.melnelia.bankenglish.ui.toollist.EnglishTrainNewWordActivity;
import com.melnelia.bankenglish.ui.toollist.ToolDetailActivity;

import app.dictionary.CollectRepository;
import app.dictionary.PassageRepository;
import app.dictionary.Question;
import app.dictionary.ReadSession;
import app.dictionary.WordEntry;
import app.dictionary.WordRepository;
import app.util.KeyboardUtils;
import app.listener.OnItemClickListener;
import app.util.ImageLoader;
import app.util.ItemListBuilder;
import app.util.ListItem;
import app.util.LoanCalculator;
import app.util.RandomPicker;
import ads.NativeAd;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class MyNewWordListActivity extends MyImgBaseActivity
{
    @BindView(R.id.recycler_id)
    public RecyclerView m_recyclerView;

    @BindView(R.id.btn_train)
    public Button mBtnTrain;
    @BindView(R.id.btn_modify)
    public Button mBtnModify;
    @BindView(R.id.btn_close)
    public ImageView mBtnClose;

    /**
     * Set in initViews() and used by the adapter and click handlers as their Context; being
     * static, it holds whichever instance last ran initViews().
     */
    static public MyNewWordListActivity instance = null;

    /**
     * Replaced by a new adapter on every refreshList() call.
     */
    public WordAdapter adapter;
    /**
     * Created on the first ad row that is bound, then reused for every later ad row of this
     * activity.
     */
    public NativeAd nativeAd = null;
    /**
     * Its pending list is the current row list: refreshList() rebuilds it, and the adapter and the
     * item click handler both use that same list object.
     */
    public ItemListBuilder listBuilder = null;

    static {
        // Runs once when the class loads and applies process-wide, letting vector drawables be
        // used from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_mynewword;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // hide the soft keyboard when a touch lands outside the focused view
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, and the event is always passed on afterwards, so the
            // touch still reaches its target whether or not the keyboard was hidden.
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void initViews() {
        // Set before refreshList() below, because binding rows uses instance as the Context for
        // images and ads.
        instance = this;
        // Must come before refreshList(), which writes to mBtnModify and m_recyclerView; without
        // it those fields are null.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(null);
        Vector<String> imgNames = new Vector<String>();
        listBuilder = new ItemListBuilder();

        // The layout manager uses the activity as its Context and is set before refreshList()
        // attaches the adapter.
        layoutManager = new LinearLayoutManager(instance);
        m_recyclerView.setLayoutManager(layoutManager);

        showInterstitialAd();
        refreshList();

        mBtnTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // build a training session from the words not yet mastered
                ReadSession session = ReadSession.SessionHolder.INSTANCE;
                // The session is a shared singleton, so its pages are cleared first; otherwise
                // pages from an earlier session would stay ahead of the new ones.
                session.pages.clear();

                Vector<Question> all = new Vector<>();

                // Maps each word key to a state; only state 0 becomes a question. Checking for
                // null before the == 0 comparison avoids unboxing a null Integer.
                HashMap<String, Integer> collectMap = CollectRepository.newWordStates;
                for (String key : collectMap.keySet()) {
                    Integer state = collectMap.get(key);
                    if (state != null && state == 0) {
                        // Keys no longer found in the repository are skipped, as are words the
                        // config manager whitelists.
                        WordEntry entry = WordRepository.Holder.INSTANCE.findWord(key, false);
                        if (entry == null)
                            continue;

                        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(entry.word))
                            continue;

                        Question q = new Question();
                        q.word = entry.word;
                        q.entry = entry;
                        // The first pass uses mode 1; the second pass below repeats the same words
                        // with mode 2, so each eligible word yields two pages.
                        q.mode = 1;

                        // Options are built from the word's book (its word count and keys), so a
                        // question is only made for words that exist in the repository.
                        q.buildOptions(entry.bookKey);

                        all.add(q);
                    }
                }
                // add them in random order
                int qsize = all.size();
                // Each index returned selects a question from all, and the loop stops at the
                // shorter of the two lists. For example, with three questions and indices [2, 0,
                // 1], the pages get the third, first, then second question.
                List<Integer> selectArray = RandomPicker.pickUnique(qsize, qsize);
                for (int i = 0; i < selectArray.size() && i < all.size(); i++) {
                    Question q = all.get(selectArray.get(i));
                    if (q != null)
                        session.pages.add(q);
                }

                // same words again in the second question mode
                all.clear();
                // The map is walked again rather than the first pass being copied, so each mode-2
                // Question is a new object with its own options.
                Set<String> k = collectMap.keySet();
                for (String key : k) {
                    Integer state = collectMap.get(key);
                    if (state != null && state == 0) {
                        WordEntry entry = WordRepository.Holder.INSTANCE.findWord(key, false);
                        if (entry == null)
                            continue;

                        if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(entry.word))
                            continue;

                        Question q = new Question();
                        q.word = entry.word;
                        q.entry = entry;
                        q.mode = 2;

                        q.buildOptions(entry.bookKey);
                        all.add(q);
                    }
                }
                // add them in random order
                qsize = all.size();
                selectArray = RandomPicker.pickUnique(qsize, qsize);
                for (int i = 0; i < selectArray.size() && i < all.size(); i++) {
                    Question q = all.get(selectArray.get(i));
                    if (q != null)
                        session.pages.add(q);
                }
                // When no state-0 word is left, or all were skipped, both passes add nothing and a
                // toast is shown instead of the trainer being opened.
                boolean enable = session.pages.size() > 0;
                if (enable) {
                    startActivityWithId(EnglishTrainNewWordActivity.class, "1-1-1");
                } else {
                    LoanCalculator.showToast(instance, "\u60a8\u5df2\u7ecf\u90fd\u638c\u63e1\u751f\u8bcd\u4e86\uff01");
                }
            }
        });
        mBtnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole list is rebuilt because onBindViewHolder reads editMode when choosing
                // between trainLayout and checkLayout.
                editMode = !editMode;
                refreshList();
            }
        });
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithId(MainActivity.class, "id");
            }
        });
    }

    /**
     * Labels for the two tabs in order. Tab 0 lists state-0 words and tab 1 lists state-1 words,
     * because refreshList() compares each state with tabIndex.
     */
    public final String[] tabTitles = {"\u8fd8\u672a\u638c\u63e1", "\u5df2\u7ecf\u638c\u63e1"};
    /**
     * The selected tab, starting at 0. It is also the state value refreshList() filters on, and it
     * picks the move button's label.
     */
    public int tabIndex = 0;
    /**
     * When true, type-3 word rows show trainLayout instead of checkLayout, and the modify button
     * shows its other label.
     */
    public boolean editMode = false;

    /**
     * Builds a create entry (type 22), a tab row (type 25), then a type-3 row for each word whose
     * state equals tabIndex. buildItems turns this into the final list, which a new adapter then
     * displays.
     */
    public final void refreshList() {
        mBtnModify.setText(editMode ? "\u5173\u95ed" : "\u7ba1\u7406");

        m_recyclerView.removeAllViews();

        ItemListBuilder lb = listBuilder;
        // A word whose state is neither 0 nor 1 appears in neither tab.
        int state = tabIndex;

        {
            // The builder's list is reused across calls, so it is emptied before the fixed rows
            // are added again.
            if (!lb.pending.isEmpty()) {
                lb.pending.clear();
            }

            {   // create-list entry
                ListItem item = new ListItem();
                item.type = 22;
                lb.pending.add(item);
            }
            {   // tab selector row
                ListItem item = new ListItem();
                item.type = 25;
                lb.pending.add(item);
            }

            // words of the selected tab's state
            int itemCount = 0;
            HashMap<String, Integer> collectMap = CollectRepository.newWordStates;
            // HashMap iteration order is unspecified, so numbering follows the map's key order,
            // not the order in which words were collected.
            for (String key : collectMap.keySet()) {
                Integer etate = collectMap.get(key);
                if (etate != null && etate == state) {
                    WordEntry entry = WordRepository.Holder.INSTANCE.findWord(key, false);
                    if (entry == null)
                        continue;
                    if (CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(entry.word))
                        continue;

                    // The fields set after toItem are assigned last, so these values are what the
                    // row carries into buildItems.
                    ListItem item = lb.toItem(entry);
                    // Counted before formatting, so numbers start at 1: the first matching word
                    // gets prefix "1" plus the fixed suffix, the second "2", and so on.
                    itemCount++;
                    item.prefix = String.format("%d\u3001", itemCount);
                    // An empty imageKey makes onBindViewHolder hide the pronunciation row; a null
                    // one would throw there.
                    item.imageKey = "";
                    item.type = 3;
                    lb.pending.add(item);
                }
            }

            // 处理Section
            lb.pending = lb.buildItems(lb.pending, 0);

            // header shows the word count
            ListItem headerTip = lb.pending.get(0);
            headerTip.count = String.format("%d", itemCount);
        }

        // The adapter gets the builder's list itself, so positions given to the click handler
        // index the same list the adapter shows.
        adapter = new WordAdapter(lb.pending);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            // Type 22 opens the custom list with the row's key, while types 20 and 21 and untitled
            // rows do nothing. Otherwise classifyWord picks the screen: 0 opens word detail, 2
            // opens tool detail, and any other value opens page detail.
            @Override
            public void onItemClick(int position) {

                List<ListItem> lst;
                lst = listBuilder.pending;
                if (lst == null)
                    return;	// invalid

                ListItem item = lst.get(position);
                if (item == null) return;

                // Add Item
                if (item.type == 22) {
                    startActivityWithId(EnglishCustomListActivity.class, item.key);
                    return;
                } else if (item.type == 20) {
                    return;
                } else if (item.type == 21) {
                    return;
                }
                if (item.title == null || item.title.isEmpty()) {
                    return;
                }

                if (CollectRepository.classifyWord(item.key) == 0) {		// 单词
                    startActivityWithId(EnglishDetailActivity.class, item.key);
                } else if (2 == CollectRepository.classifyWord(item.key)) {	// 工具
                    startActivityWithId(ToolDetailActivity.class, item.key);
                } else {
                    startActivityWithId(PageDetailActivity.class, item.key);
                }

            }
        });

        m_recyclerView.setAdapter(adapter);
    }

    /**
     * All rows inflate one item layout, and each bind shows one part of it and hides the rest,
     * because a recycled holder keeps the visibility its previous row left.
     */
    public final class WordAdapter extends RecyclerView.Adapter {
        public final MyNewWordListActivity activity = MyNewWordListActivity.this;
        /**
         * Null gives an item count of 0.
         */
        public List<ListItem> items;

        public WordAdapter(List<ListItem> wordList) {

            items = wordList;

        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            Context ctx  = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(ctx);
            // Inflated without attaching so the RecyclerView can add it itself; viewType is
            // ignored, since every row uses this one layout.
            View view = inflater.inflate(R.layout.activity_mynewword_item, parent, false);
            WordViewHolder holder = new WordViewHolder(view);
            return holder;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            // The cast holds because onCreateViewHolder only ever returns WordViewHolder.
            WordViewHolder vh = (WordViewHolder) holder;

            ListItem item = items.get(position);
            if (item == null) {
                return;
            }
            // create-list entry
            if (item.type == 22) {
                vh.headerLayout.setVisibility(View.GONE);
                vh.setFooterVisible(false);
                vh.sectionLayout.setVisibility(View.GONE);
                vh.toolLayout.setVisibility(View.GONE);
                vh.emptyLayout.setVisibility(View.GONE);
                vh.tabLayout.setVisibility(View.GONE);

                vh.createLayout.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, replacing whatever a recycled holder had.
                vh.createLayout.setOnClickListener(new NewWordClickListener(this, vh));

                return;
            }
            // tab selector row
            else if (item.type == 25) {
                vh.headerLayout.setVisibility(View.GONE);
                vh.setFooterVisible(false);
                vh.sectionLayout.setVisibility(View.GONE);
                vh.createLayout.setVisibility(View.GONE);
                vh.emptyLayout.setVisibility(View.GONE);
                vh.toolLayout.setVisibility(View.GONE);

                vh.tabLayout.setVisibility(View.VISIBLE);

                // Tab data and current tab are reset from tabTitles and tabIndex on each bind, so
                // the tab row matches the activity's fields after a refresh.
                vh.tabLayout.setTabData(tabTitles);
                vh.tabLayout.setCurrentTab(tabIndex);
                vh.tabLayout.setOnTabSelectListener(new SelectionCallback(this));

                return;
            }
            else if (item.type == 20) {
                // Types 20 and 21 show only toolLayout or sectionLayout, and the item click
                // handler ignores both types.
                vh.headerLayout.setVisibility(View.GONE);
                vh.setFooterVisible(false);
                vh.sectionLayout.setVisibility(View.GONE);
                vh.createLayout.setVisibility(View.GONE);
                vh.emptyLayout.setVisibility(View.GONE);
                vh.tabLayout.setVisibility(View.GONE);

                vh.toolLayout.setVisibility(View.VISIBLE);
                return;
            }
            else if (item.type == 21) {
                vh.headerLayout.setVisibility(View.GONE);
                vh.setFooterVisible(false);
                vh.toolLayout.setVisibility(View.GONE);
                vh.createLayout.setVisibility(View.GONE);
                vh.emptyLayout.setVisibility(View.GONE);
                vh.tabLayout.setVisibility(View.GONE);

                vh.sectionLayout.setVisibility(View.VISIBLE);
                return;
            }
            else if (item.type == 6) {
                // Type 6 shows only emptyLayout; refreshList() adds no type-6 row before
                // buildItems.
                vh.headerLayout.setVisibility(View.GONE);
                vh.setFooterVisible(false);
                vh.sectionLayout.setVisibility(View.GONE);
                vh.toolLayout.setVisibility(View.GONE);
                vh.createLayout.setVisibility(View.GONE);
                vh.tabLayout.setVisibility(View.GONE);

                vh.emptyLayout.setVisibility(View.VISIBLE);
                return;
            }

            // items without a title are ad rows
            if (item.title == null || item.title.isEmpty()) {
                vh.headerLayout.setVisibility(View.GONE);
                vh.toolLayout.setVisibility(View.GONE);
                vh.sectionLayout.setVisibility(View.GONE);
                vh.createLayout.setVisibility(View.GONE);
                vh.emptyLayout.setVisibility(View.GONE);
                vh.tabLayout.setVisibility(View.GONE);

                // 广 告
                {
                    // The ad shows only when the config allows ads and the row is not selectable.
                    // With canShowAd true and selectable true, showFooter is false, so the footer
                    // hides and the method returns before any ad request.
                    boolean showFooter = item.selectable;
                    showFooter = CommonConfigManager.InstanceHolder.INSTANCE.canShowAd() && !showFooter;
                    vh.setFooterVisible(showFooter);
                    if (vh.footerView != null) {
                        vh.footerView.setVisibility(showFooter ? View.VISIBLE : View.GONE);
                        vh.footerView.setOnClickListener(new HideTipClickListener(item, vh));
                    }

                    if (!showFooter) {
                        return;
                    }
                    if (nativeAd == null) {
                        nativeAd = new NativeAd();
                    }
                    // NativeAd needs an Activity, found from instance; the ad goes into
                    // imageContainer with a code picked by the config manager.
                    Activity activity = LoanCalculator.findActivity(instance);
                    nativeAd.showNativeAd(activity, vh.imageContainer, CommonConfigManager.pickRandomCode(), 600, 90);
                }
                return;
            }

            // The remaining rows are word rows: only headerLayout shows, with the numbered prefix
            // as title and the word's title in detailView.
            vh.headerLayout.setVisibility(View.VISIBLE);
            vh.setFooterVisible(false);
            vh.toolLayout.setVisibility(View.GONE);
            vh.sectionLayout.setVisibility(View.GONE);
            vh.createLayout.setVisibility(View.GONE);
            vh.emptyLayout.setVisibility(View.GONE);
            vh.tabLayout.setVisibility(View.GONE);

            vh.titleView.setText(item.prefix);
            vh.detailView.setText(item.title);

            // Tip
            vh.countView.setText(item.count);

            // Comment view
            vh.extraView.setVisibility((item.extra != null && !item.extra.isEmpty()) ? View.VISIBLE : View.GONE);
            vh.extraView.setText(item.extra);

            // Button
            vh.primaryButton.setVisibility((item.primaryText != null && !item.primaryText.isEmpty()) ? View.VISIBLE : View.GONE);
            // The button color comes from getCircularValue(position, 3), chosen by row position.
            vh.primaryButton.setShapeColor(CommonConfigManager.InstanceHolder.INSTANCE.getCircularValue(position, 3));
            vh.primaryButton.applyBackground();
            vh.primaryButton.setText(item.primaryText);

            // pronunciation image
            if (!item.imageKey.isEmpty()) {
                String path = PassageRepository.findDrawableUri(instance, item.imageKey);
                ImageLoader.loadImage(instance, vh.pronounceIcon, path);
                vh.pronounceRow.setVisibility(View.VISIBLE);
            } else {
                vh.pronounceRow.setVisibility(View.GONE);
            }

            // Only type-3 rows in edit mode show trainLayout; every other case shows checkLayout,
            // so exactly one of the two is visible.
            boolean showCheck = item.type == 3 && editMode;
            vh.trainLayout.setVisibility(showCheck ? View.VISIBLE : View.GONE);
            vh.checkLayout.setVisibility(!showCheck ? View.VISIBLE : View.GONE);

            // The label is picked by tabIndex, so each tab shows its own text; the listener
            // receives this row's item.
            vh.moveButton.setText(tabIndex == 0 ? "\u79fb\u5165'\u5df2\u638c\u63e1'" : "\u79fb\u5165'\u672a\u638c\u63e1'");
            vh.moveButton.setOnClickListener(new ToggleStateClickListener(this, item));

            // 删除
            vh.removeButton.setOnClickListener(new DeleteWordClickListener(this, item));

            // 点击
            vh.headerLayout.setOnClickListener(new WordItemClickListener(this, vh));
        }

        @Override
        public final int getItemCount() {
            return (items == null) ? 0 : items.size();
        }

        public final class WordViewHolder  extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView detailView;
            public TextView countView;
            public TextView extraView;
            public SuperButton primaryButton;
            public SuperButton moveButton;
            public SuperButton removeButton;
            public ViewGroup pronounceRow;
            public ImageView pronounceIcon;
            public ViewGroup headerLayout;
            public ViewGroup toolLayout;
            public ViewGroup sectionLayout;
            public ViewGroup createLayout;
            public ViewGroup emptyLayout;
            public ViewGroup trainLayout;
            public ViewGroup checkLayout;
            public FrameLayout imageContainer;
            public View footerView;
            public ViewGroup bottomBar;
            public SegmentTabLayout tabLayout;

            /**
             * Each part of the shared layout is looked up once per holder; a view whose id is
             * absent from the layout leaves its field null.
             */
            public WordViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title);
                detailView    = (TextView) itemView.findViewById(R.id.detail);

                countView = (TextView) itemView.findViewById(R.id.count);
                extraView = (TextView) itemView.findViewById(R.id.extra);
                primaryButton = (SuperButton) itemView.findViewById(R.id.primaryButton);
                moveButton = (com.melnelia.bankenglish.shape.SuperButton) itemView.findViewById(R.id.moveButton);
                removeButton = (com.melnelia.bankenglish.shape.SuperButton) itemView.findViewById(R.id.removeButton);
                pronounceRow = (ViewGroup) itemView.findViewById(R.id.pronounceRow);
                pronounceIcon = (ImageView) itemView.findViewById(R.id.pronounceIcon);

                headerLayout = (ViewGroup) itemView.findViewById(R.id.headLayout);
                // Field names differ from their ids: toolLayout uses openButton, sectionLayout
                // uses highLayout and tabLayout uses stl.
                toolLayout = (ViewGroup) itemView.findViewById(R.id.openButton);
                sectionLayout = (ViewGroup) itemView.findViewById(R.id.highLayout);
                createLayout = (ViewGroup) itemView.findViewById(R.id.createLayout);
                emptyLayout = (ViewGroup) itemView.findViewById(R.id.emptyLayout);
                trainLayout = (ViewGroup) itemView.findViewById(R.id.trainLayout);
                checkLayout = (ViewGroup) itemView.findViewById(R.id.checkLayout);
                imageContainer = (FrameLayout) itemView.findViewById(R.id.image_container);
                footerView = itemView.findViewById(R.id.footer_view);
                bottomBar = (ViewGroup) itemView.findViewById(R.id.bottomBar);
                tabLayout = (SegmentTabLayout) itemView.findViewById(R.id.stl);
            }

            /**
             * Shows or hides the ad container, footer and bottom bar together, and checks each one
             * for null first.
             */
            public final void setFooterVisible(boolean show) {
                if (imageContainer != null) {
                    imageContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                if (footerView != null) {
                    footerView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                if (bottomBar != null) {
                    bottomBar.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * Set by refreshList() to the handler that maps a position in listBuilder.pending to a
         * screen.
         */
        public OnItemClickListener itemClickListener;

        public void setOnItemClickListener(OnItemClickListener listener) {
            itemClickListener = listener;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 必须无条件刷新
        refreshList();
    }

    @Override
    public final void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Stores the new intent, so later getIntent() calls return it instead of the one that
        // first started the activity.
        setIntent(intent);
        refreshList();
    }
}
