/*
 * Lists the words of a chosen category, optionally filtered by a keyword. The list has a header
 * row, a search row, a result-count row and one numbered row per matching word. loadData reads the
 * searchMode and keyword fields, asks WordRepository for the category name, refills
 * listBuilder.cache and puts a new ItemAdapter over that same vector. The search row shows the
 * category and keyword and attaches listeners built from the adapter. Because loadData reads only
 * these fields, changing them and calling loadData again rebuilds the list.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class EnglishCustomListActivity extends MyImgBaseActivity {

    public ItemAdapter itemAdapter;
    public ItemListBuilder listBuilder;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.m_recyclerView)
    public RecyclerView m_recyclerView;

    /**
     * Passed to WordRepository.getCategory to name the category used for filtering. loadData and
     * the search row both read it, so they always show the same category.
     */
    public int searchMode = 1;
    /**
     * An empty keyword skips the keyword filter entirely. The keyword is written back into the
     * search box each time the search row is bound.
     */
    public String keyword = "";

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_english_custom_list;
    }

    /**
     * Static, so it points at the most recently initialised screen of this class. The adapter uses
     * it as the context for images, drawable lookup and ads.
     */
    public static EnglishCustomListActivity instance = null;
    /**
     * Holds the same object as instance, but as a per-object field.
     */
    public EnglishCustomListActivity self = null;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * On each touch-down, asks KeyboardUtils whether the focused view's keyboard should close for
     * this touch, and hides it if so. The event is then always passed on, so taps still reach
     * their views.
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
     * ButterKnife.bind must come before toolbar or m_recyclerView is used, because they are null
     * until bound. loadData comes last because it needs listBuilder and the layout manager.
     */
    @Override
    public final void initViews() {

        instance = this;
        self = this;

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        //给左上角图标的左边加上一个返回的图标
        actionBar.setDisplayHomeAsUpEnabled(true);

        RecyclerView.LayoutManager layoutManager = null;

        layoutManager = new LinearLayoutManager(self);

        Vector<ListItem> allItem = new Vector<>();

        listBuilder = new ItemListBuilder();

        layoutManager = new LinearLayoutManager(instance);

        // Rows are laid out one under another.
        m_recyclerView.setLayoutManager(layoutManager);

        loadData();
    }

    /**
     * Does not read the intent. The rows depend only on searchMode, keyword and the repository, so
     * repeated calls with the same fields give the same list.
     */
    public final void loadData() {

        WordRepository wordRepository = WordRepository.Holder.INSTANCE;
        // Resolved again on each call, so a changed searchMode takes effect on the next load.
        String category = wordRepository.getCategory(searchMode);

        {
            String searchText = keyword;

            // The previous adapter holds this same vector, so it is emptied in place and refilled
            // rather than replaced.
            if (!listBuilder.cache.isEmpty()) {
                listBuilder.cache.clear();
            }

            // The fixed order is: type 22 header at 0, type 20 search row at 1, type 21 count row
            // at 2, then the words. The count row reads index 0, so the header must stay first.
            ListItem moreItem = new ListItem();
            moreItem.type = 22;
            listBuilder.cache.add(moreItem);

            ListItem searchItem = new ListItem();
            searchItem.type = 20;
            listBuilder.cache.add(searchItem);

            ListItem titleItem = new ListItem();
            titleItem.type = 21;
            listBuilder.cache.add(titleItem);

            if (!searchText.isEmpty()) {
                // The keyword is lower-cased, trimmed, then stripped of inner newlines. For
                // example, " Loan", a newline, then "Rate " becomes "loanrate".
                searchText = searchText.toLowerCase().trim().replace("\n", "");
            }

            // The category named 全部 turns off the category test, so every entry that passes the
            // other checks is listed.
            boolean showAll = category.equalsIgnoreCase("全部");
            int entryCount = wordRepository.size();
            int wordIndex = 0;
            for (int i = 0; i < entryCount; i++) {
                WordEntry wordEntry = WordRepository.Holder.INSTANCE.wordAt(i);
                // Otherwise an entry is kept only when its first or second category equals the
                // chosen one, ignoring case. isPackageWhitelisted must also return false for its
                // id.
                if (showAll || category.equalsIgnoreCase(wordEntry.category) || category.equalsIgnoreCase(wordEntry.secondCategory)) {
                    if (!CommonConfigManager.InstanceHolder.INSTANCE.isPackageWhitelisted(wordEntry.id)) {
                        // 有关键字时只保留单词或释义中包含它的词条 (the headword is title; word is the key)
                        if (!searchText.isEmpty()) {
                            // The match is a plain substring test on the lower-cased title and
                            // meaning, so "loan" also matches "loans".
                            String word = wordEntry.title.toLowerCase();
                            String meaning = wordEntry.meaning.toLowerCase();
                            if (!word.contains(searchText) && !meaning.contains(searchText)) {
                                continue;
                            }
                        }
                        ListItem wordItem = listBuilder.toItem(wordEntry);
                        // wordIndex goes up before the text is made, so the first kept word shows
                        // 1、. The row is already in the vector when its index is set; it is the
                        // same object, so the index still shows.
                        wordIndex++;
                        listBuilder.cache.add(wordItem);
                        wordItem.index = String.format("%d、", Integer.valueOf(wordIndex));
                    }
                }
            }

            ((ListItem) listBuilder.cache.get(0)).info = String.format("%d", Integer.valueOf(wordIndex));
        }

        // This is the same vector as cache. Its row 0 now holds the match count that the type 21
        // row reads, for example "0" when the keyword matches nothing.
        Vector<ListItem> listData = listBuilder.cache;

        m_recyclerView.removeAllViews();
        itemAdapter = new ItemAdapter(listData);
        m_recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter was built over this same vector, so a row position indexes it
                // directly.
                if (listBuilder.cache == null) {
                    return;
                }

                ListItem item = (ListItem) listBuilder.cache.get(position);

                if (item == null) {
                    return;
                }

                // Any row, headers included, opens the detail page with that row's key.
                startActivityWithId(EnglishDetailActivity.class, item.key);
            }
        });
    }

    /**
     * loadData does not read the intent, so this only rebuilds the list from the current
     * searchMode and keyword. setIntent makes getIntent return the new intent.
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
     * type and hiding the others. It keeps the vector it is given, which is the one loadData
     * refills.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

        public List<ListItem> items;
        /**
         * The screen the row listeners reload and open screens from.
         */
        public final EnglishCustomListActivity activity = EnglishCustomListActivity.this;

        public ItemAdapter(List<ListItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ItemAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            // Every row inflates the mixed layout, which also holds the search views that the type
            // 20 row needs.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_listitem_wordmix, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ItemAdapter.ItemViewHolder holder, int position) {
            //绑定数据
            ListItem item = items.get(position);
            if (item == null) {
                return;
            }

            // The header section is shown without any listener here.
            if (item.type == 22) {
                holder.m_wordHeader.setVisibility(View.GONE);
                holder.setProgressVisible(false);
                {
                    holder.m_wordLayout.setVisibility(View.GONE);
                    holder.m_titleLayout.setVisibility(View.GONE);
                    holder.m_emptyLayout.setVisibility(View.GONE);
                }

                {
                    holder.m_moreLayout.setVisibility(View.VISIBLE);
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

                    holder.m_searchHintView.setText("");
                    holder.m_searchHintView.setText(WordRepository.Holder.INSTANCE.getCategory(searchMode));

                    holder.m_searchLayout.setOnClickListener(new CustomListSelectClickListener(this));

                    // Each rebind writes keyword into the input. Text typed but not yet stored in
                    // keyword is replaced whenever this row is bound again.
                    holder.m_searchInputView.setText(keyword);

                    holder.m_searchBtn.setOnClickListener(new CustomListSearchClickListener(this, holder));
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
                    // Reads the count from row 0, which loadData filled before the adapter was
                    // made. For 7 matches the heading shows 7 inside the brackets.
                    holder.m_wordLayoutTitle.setText(String.format("搜索结果(%s个词条)", items.get(0).info));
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
                // Any other type without a title becomes an ad row. The ad container is shown and
                // an ad is requested into m_videoLayout with a code from pickRandomCode and the
                // fixed arguments 600 and 90.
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
                    // The play button gets its own listener here, built from this adapter and
                    // holder. It is set again on each bind of a titled row.
                    holder.m_playBtn.setOnClickListener(new CustomListItemClickListener(this, holder));

                    // PassageRepository turns the image name into a drawable reference.
                    // ImageLoader then loads it with the static instance as context.
                    String resId = PassageRepository.findDrawableUri(EnglishCustomListActivity.instance, item.imageName);
                    ImageLoader.loadImage(EnglishCustomListActivity.instance, holder.m_wordImg, resId);

                    holder.m_wordHeader.setOnClickListener(new CustomListPositionClickListener(this, holder));
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are drawn.
            return items != null ? items.size() : 0;
        }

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
            public SuperButton m_searchBtn;
            public TextView m_wordLayoutTitle;
            public ImageView m_wordImg;
            public ViewGroup m_wordHeader;

            public ViewGroup m_titleLayout;
            public ViewGroup m_searchLayout;
            public TextView m_searchHintView;
            public EditText m_searchInputView;

            public ViewGroup m_wordLayout;
            public ViewGroup m_moreLayout;
            public ViewGroup m_emptyLayout;
            public FrameLayout m_videoLayout;
            public View m_videoLayoutView;
            public ViewGroup m_videoProgressLayout;

            /**
             * Shows or hides the three ad-container views together. Each is checked for null
             * because findViewById returns null when the layout lacks that id.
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
                m_searchBtn = itemView.findViewById(R.id.m_searchBtn);
                m_wordLayoutTitle = itemView.findViewById(R.id.m_wordLayoutTitle);
                m_wordImg = itemView.findViewById(R.id.m_wordImg);
                m_wordHeader = itemView.findViewById(R.id.m_wordHeader);

                m_titleLayout = itemView.findViewById(R.id.m_titleLayout);
                m_searchLayout = itemView.findViewById(R.id.m_searchLayout);
                m_searchHintView = itemView.findViewById(R.id.m_searchHintView);
                m_searchInputView = itemView.findViewById(R.id.m_searchInputView);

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
