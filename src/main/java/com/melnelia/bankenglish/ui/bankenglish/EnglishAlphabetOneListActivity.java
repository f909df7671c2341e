/*
 * Shows the words of one category and one letter as a vertical list: a header row, a heading row,
 * then one numbered row per word. initViews binds the views, sets up the toolbar and the list,
 * then calls loadData. loadData reads an id such as category-letter from the launching intent,
 * sets the toolbar title, refills listBuilder.items from WordRepository and puts a new ItemAdapter
 * over that same list. onNewIntent stores the new intent before calling loadData again, so one
 * screen can move to another category and letter. The adapter shows one section of a shared row
 * layout per row type and uses the static instance as context for images and ads.
 */
package com.melnelia.bankenglish.ui.bankenglish;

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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ads.NativeAd;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.shape.SuperButton;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;
import app.dictionary.PassageRepository;
import app.dictionary.WordEntry;
import app.dictionary.WordRepository;
import app.util.KeyboardUtils;
import app.listener.OnItemClickListener;
import app.util.ImageLoader;
import app.util.ItemListBuilder;
import app.util.ListItem;
import app.util.LoanCalculator;

import java.util.List;
import java.util.Vector;

/**
 * Keeps category and subcategory between loads. Rows are drawn through the inner ItemAdapter,
 * which reads both the toolbar title and the static instance set here.
 */
public class EnglishAlphabetOneListActivity extends MyImgBaseActivity {

    /**
     * Replaced by a new adapter on every loadData call rather than updated in place.
     */
    public ItemAdapter itemAdapter;
    /**
     * Owns the items list that both the adapter and the click listener read. It must exist before
     * loadData runs, because loadData clears and refills that list.
     */
    public ItemListBuilder listBuilder;


    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.m_recyclerView)
    public RecyclerView m_recyclerView;

    /**
     * Set from the part of the id before the first hyphen. When a new id has no hyphen, or splits
     * into only one part, category and subcategory keep their earlier values.
     */
    public String category;
    /**
     * Used in two ways: as the letter every listed word must match, and as the category name
     * looked up for the toolbar title.
     */
    public String subcategory;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_english_alphabet_one_list;
    }

    /**
     * Static, so it points at the most recently initialised screen of this class. The adapter uses
     * it as the context for drawable lookup, image loading and ads.
     */
    public static EnglishAlphabetOneListActivity instance = null;

    static {
        // Runs once when the class loads and lets AppCompat use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * On each touch-down, asks KeyboardUtils whether the focused view's keyboard should close for
     * this touch, and hides it if so. The event is always passed on to the normal dispatch
     * afterwards, so taps still reach their views.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * ButterKnife.bind must come before any use of toolbar or m_recyclerView, because those fields
     * stay null until bound. loadData comes last because it needs listBuilder and the layout
     * manager already in place.
     */
    @Override
    public final void initViews() {

        // Set first so that rows bound later can use it as their context.
        instance = this;

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        //给左上角图标的左边加上一个返回的图标
        actionBar.setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(null);

        Vector<ListItem> allItem = new Vector<>();

        listBuilder = new ItemListBuilder();

        // Lays the rows out one under another, with this activity as context.
        layoutManager = new LinearLayoutManager(instance);

        m_recyclerView.setLayoutManager(layoutManager);

        loadData();
    }

    /**
     * Rebuilds everything on each call. Category and subcategory are parsed before anything else,
     * because the title, the word filter and the count all depend on them.
     */
    public final void loadData() {
        {
            Intent intent = getIntent();
            if (intent != null) {
                // The id comes from the bundle extra "bun" under key "m_strId". With no intent or
                // no bundle, the earlier category and subcategory are used again.
                Bundle bundle = intent.getBundleExtra("bun");
                if (bundle != null) {
                    String strId = bundle.getString("m_strId");

                    //分类
                    if (strId.contains("-")) {
                        // For example, "a-b-c" gives category "a" and subcategory "b", and the
                        // rest is ignored. "a-" gives a single part, because split drops trailing
                        // empty strings, so neither field changes.
                        String[] splits = strId.split("-");
                        if (splits.length > 1) {
                            category = splits[0];
                            subcategory = splits[1];
                        }
                    }
                }
            }
        }

        if (category == null || category.isEmpty()) {
            //显示全部
            toolbar.setTitle(String.format("金融词汇"));
        } else {

            //显示分类
            WordRepository wordRepository = WordRepository.Holder.INSTANCE;
            // Finds the first repository entry whose category equals the subcategory, ignoring
            // case, and uses its count in the title. When no entry matches, or entryList is null,
            // the toolbar keeps the title it already had.
            String title = subcategory;

            WordEntry findWord = null;

            {
                String cmpTitle = title;
                if (wordRepository.entryList != null) {
                    for (int i = 0; i < wordRepository.entryList.size(); i++) {
                        WordEntry wordEntry = (WordEntry) wordRepository.entryList.get(i);

                        if (wordEntry.category.equalsIgnoreCase(cmpTitle)) {
                            findWord = (WordEntry) wordRepository.entryList.get(i);
                            break;
                        }
                    }
                }
            }

            if (findWord != null && findWord.category != null) {
                // For category "a", subcategory "b" and a count of 12, the format produces
                // ab字母列表(12个词条).
                toolbar.setTitle(String.format("%s%s字母列表(%s个词条)", category, title, findWord.count));
            }
        }

        // Drops the old row views. The adapter set below then recreates rows from the refilled
        // list.
        m_recyclerView.removeAllViews();

        // 头部按钮、标题行，然后是该分类下该字母的全部词条
        if (!listBuilder.items.isEmpty()) {
            // The previous adapter holds this same list, so it is emptied in place and refilled
            // rather than replaced.
            listBuilder.items.clear();
        }

        // The type 22 header is added first after the clear, so it always sits at index 0, where
        // the word count is written below.
        ListItem moreItem = new ListItem();
        moreItem.type = 22;
        listBuilder.items.add(moreItem);

        ListItem titleItem = new ListItem();
        // Type 21 is the heading row and shows the toolbar title. No type 20 row is added on this
        // screen, although the adapter can draw one.
        titleItem.type = 21;
        listBuilder.items.add(titleItem);

        int entryCount = WordRepository.Holder.INSTANCE.size();
        int wordIndex = 0;
        // A word is kept when it is not hidden, its first or second category matches, and its
        // letter matches, all ignoring case. Numbering starts at 1 in the order of the repository.
        for (int i = 0; i < entryCount; i++) {
            WordEntry wordEntry = WordRepository.Holder.INSTANCE.wordAt(i);
            if (!CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(wordEntry.id)
                    && (wordEntry.category.equalsIgnoreCase(category) || wordEntry.secondCategory.equalsIgnoreCase(category))
                    && wordEntry.letter.equalsIgnoreCase(subcategory)) {
                ListItem wordItem = listBuilder.toItem(wordEntry);
                listBuilder.items.add(wordItem);
                wordIndex++;
                // The row object is already in the list, so setting its index after add still
                // shows. The fifth kept word gets the text 5、.
                wordItem.index = String.format("%d、", Integer.valueOf(wordIndex));
            }
        }

        // Index 0 is the type 22 header. Its info holds the number of kept words as text, for
        // example "0" when no word passed the filter.
        listBuilder.items.get(0).info = String.format("%d", Integer.valueOf(wordIndex));

        //添加adapter
        itemAdapter = new ItemAdapter(listBuilder.items);
        m_recyclerView.setAdapter(itemAdapter);
        // Row positions map directly to listBuilder.items. Type 22 opens the search list, types 20
        // and 21 do nothing, and other rows open the detail page only when they have a word.
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The adapter was built over this same list, so a row position indexes it
                // directly.
                if (listBuilder.items == null) {
                    return;
                }

                ListItem item = listBuilder.items.get(position);

                if (item == null) {
                    return;
                }

                if (item.type == 22) {
                    startActivityWithId(EnglishCustomListActivity.class, item.key);
                } else if (item.type == 20) {

                } else if (item.type == 21) {

                } else {
                    // Untitled rows are the ones the adapter fills with an ad, so tapping them
                    // opens nothing.
                    if (item.title == null || item.title.isEmpty()) {
                        return;
                    }

                    startActivityWithId(EnglishDetailActivity.class, item.key);
                }
            }
        });
    }

    /**
     * setIntent must come before loadData. loadData reads getIntent, which would otherwise still
     * return the intent that first started the activity.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //重新设置新的intent
        setIntent(intent);

        loadData();
    }

    /**
     * Created when the first ad row is bound, then shared by every later ad row on this screen.
     */
    public NativeAd nativeAd;

    /**
     * Draws every row from one layout that holds all sections, showing the section for the row's
     * type and hiding the others. It keeps the list it is given, which is the same
     * listBuilder.items that loadData refills.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

        public List<ListItem> items;

        public ItemAdapter(List<ListItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ItemAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem_word, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ItemAdapter.ItemViewHolder holder, int position) {
            //绑定数据
            ListItem item = items.get(position);
            if (item == null) {
                return;
            }

            // The header section gets a listener built from this adapter and this holder. It is
            // set again on each bind, so a recycled holder does not keep the listener of an older
            // row.
            if (item.type == 22) {
                holder.m_wordHeader.setVisibility(View.GONE);
                holder.setProgressVisible(false);
                {
                    holder.m_wordLayout.setVisibility(View.GONE);
                }

                {
                    holder.m_titleLayout.setVisibility(View.GONE);
                }

                {
                    holder.m_emptyLayout.setVisibility(View.GONE);
                }

                {
                    holder.m_moreLayout.setVisibility(View.VISIBLE);
                    holder.m_moreLayout.setOnClickListener(new AlphabetOneListItemClickListener(this, holder));
                }
            } else if (item.type == 20) {
                holder.m_wordHeader.setVisibility(View.GONE);
                holder.setProgressVisible(false);
                {
                    holder.m_wordLayout.setVisibility(View.GONE);
                    holder.m_moreLayout.setVisibility(View.GONE);
                    holder.m_emptyLayout.setVisibility(View.GONE);
                }

                {
                    holder.m_titleLayout.setVisibility(View.VISIBLE);
                }
            } else if (item.type == 21) {
                holder.m_wordHeader.setVisibility(View.GONE);
                holder.setProgressVisible(false);
                {
                    holder.m_titleLayout.setVisibility(View.GONE);
                    holder.m_moreLayout.setVisibility(View.GONE);
                    holder.m_emptyLayout.setVisibility(View.GONE);
                }

                {
                    holder.m_wordLayout.setVisibility(View.VISIBLE);
                    holder.m_wordLayoutTitle.setText(toolbar.getTitle());
                }
            } else if (item.type == 6) {
                holder.m_wordHeader.setVisibility(View.GONE);
                holder.setProgressVisible(false);
                {
                    holder.m_titleLayout.setVisibility(View.GONE);
                    holder.m_moreLayout.setVisibility(View.GONE);
                    holder.m_wordLayout.setVisibility(View.GONE);
                }

                {
                    holder.m_emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other type without a title becomes an ad row. All sections are hidden, the
                // ad container is shown, and an ad is requested into m_videoLayout. The request
                // uses a code from CommonConfigManager.pickRandomCode and the fixed arguments 600
                // and 90.
                if (item.title == null || item.title.isEmpty()) {
                    holder.m_wordHeader.setVisibility(View.GONE);
                    {
                        holder.m_titleLayout.setVisibility(View.GONE);
                        holder.m_wordLayout.setVisibility(View.GONE);
                        holder.m_moreLayout.setVisibility(View.GONE);
                        holder.m_emptyLayout.setVisibility(View.GONE);
                    }
                    holder.setProgressVisible(true);

                    if (nativeAd == null) {
                        nativeAd = new NativeAd();
                    }

                    nativeAd.showNativeAd(LoanCalculator.findActivity(instance), holder.m_videoLayout, CommonConfigManager.pickRandomCode(), 600, 90);
                } else {
                    // A titled row shows the word section with its number, title, subtitle and
                    // meaning, and puts the item's name on the button.
                    holder.m_wordHeader.setVisibility(View.VISIBLE);
                    holder.setProgressVisible(false);
                    {
                        holder.m_titleLayout.setVisibility(View.GONE);
                        holder.m_wordLayout.setVisibility(View.GONE);
                        holder.m_moreLayout.setVisibility(View.GONE);
                        holder.m_emptyLayout.setVisibility(View.GONE);
                    }

                    holder.m_wordIndex.setText(item.index);
                    holder.m_wordName.setText(item.title);
                    holder.m_wordCount.setText(item.subtitle);
                    holder.m_wordPron.setText(item.meaning);

                    // The button colour comes from getCircularValue for this position and 3.
                    // applyBackground is called after the colour is set.
                    holder.m_playBtn.setShapeColor(CommonConfigManager.InstanceHolder.INSTANCE.getCircularValue(position, 3));
                    holder.m_playBtn.applyBackground();

                    holder.m_playBtn.setText(item.name);

                    // PassageRepository turns the image name into a drawable reference.
                    // ImageLoader then loads it into m_wordImg, using the static instance as
                    // context.
                    String resId = PassageRepository.findDrawableUri(EnglishAlphabetOneListActivity.instance, item.imageName);
                    ImageLoader.loadImage(EnglishAlphabetOneListActivity.instance, holder.m_wordImg, resId);

                    // The listener is built from this adapter and this holder and is set again on
                    // each bind of a titled row.
                    holder.m_wordHeader.setOnClickListener(new AlphabetOneListPositionClickListener(this, holder));
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are drawn.
            return items != null ? items.size() : 0;
        }

        /**
         * Set by loadData right after the adapter is created.
         */
        public OnItemClickListener onItemClickListener;

        // 设置点击事件监听器
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        // 自定义ViewHolder
        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView m_wordIndex;
            public TextView m_wordName;
            public TextView m_wordCount;
            public TextView m_wordPron;
            public SuperButton m_playBtn;
            public TextView m_wordLayoutTitle;
            public ImageView m_wordImg;
            public ViewGroup m_wordHeader;

            public ViewGroup m_titleLayout;
            public ViewGroup m_wordLayout;
            public ViewGroup m_moreLayout;
            public ViewGroup m_emptyLayout;
            public FrameLayout m_videoLayout;
            public View m_videoLayoutView;
            public ViewGroup m_videoProgressLayout;

            /**
             * Shows or hides the three ad-container views together. Each one is checked for null
             * because findViewById returns null when the layout has no view with that id.
             */
            public void setProgressVisible(boolean isVisible) {
                if (m_videoLayout != null) {
                    m_videoLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
                if (m_videoLayoutView != null) {
                    m_videoLayoutView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
                if (m_videoProgressLayout != null) {
                    m_videoProgressLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                }
            }

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                m_wordIndex = itemView.findViewById(R.id.m_wordIndex);
                m_wordName = itemView.findViewById(R.id.m_wordName);
                m_wordCount = itemView.findViewById(R.id.m_wordCount);
                m_wordPron = itemView.findViewById(R.id.m_wordPron);
                m_playBtn = itemView.findViewById(R.id.m_playBtn);
                m_wordLayoutTitle = itemView.findViewById(R.id.m_wordLayoutTitle);
                m_wordImg = itemView.findViewById(R.id.m_wordImg);
                m_wordHeader = itemView.findViewById(R.id.m_wordHeader);


                m_titleLayout = itemView.findViewById(R.id.m_titleLayout);
                m_wordLayout = itemView.findViewById(R.id.m_wordLayout);
                m_moreLayout = itemView.findViewById(R.id.m_moreLayout);
                m_emptyLayout = itemView.findViewById(R.id.m_emptyLayout);

                m_videoLayout = itemView.findViewById(R.id.m_videoLayout);
                m_videoLayoutView = itemView.findViewById(R.id.m_videoLayoutView);
                m_videoProgressLayout = itemView.findViewById(R.id.m_videoProgressLayout);
            }
        }
    }
}
