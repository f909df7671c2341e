/*
 * Shows the outcome of one training level and lets the learner go on to the next level, retry this
 * one, or leave. initViews binds the views and calls loadResult. loadResult parses the
 * "chapterId-level" id from the intent bundle and looks the book up in WordRepository. It then
 * fills the score, title, level image and result list from that level's StudyUnit. The buttons and
 * row clicks read the chapterId, levelIndex, course and level fields that loadResult last set, so
 * after onNewIntent they act on the newest intent. ResultAdapter draws each result row and shows
 * the last cached row as a tip when the unit has extra entries.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnelia.bankenglish.MainActivity;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.bankenglish.EnglishCustomListActivity;
import com.melnelia.bankenglish.ui.bankenglish.EnglishDetailActivity;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import app.dictionary.PassageRepository;
import app.dictionary.StudyUnit;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.util.DrawableUtils;
import app.util.ItemListBuilder;
import app.util.KeyboardUtils;
import app.util.ListItem;

import app.listener.OnItemClickListener;

import java.util.List;
import java.util.Vector;

public class EnglishTrainResultActivity extends MyImgBaseActivity {
    static {
        // Lets AppCompat load vector drawables from resources. The setting is process-wide and is
        // made once, when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public ResultAdapter adapter;
    public ItemListBuilder resultHelper;
    /**
     * Points to the activity whose initViews ran last; being static, it outlives that activity
     * until the next one replaces it.
     */
    static public EnglishTrainResultActivity instance;
    @BindView(R.id.m_recyclerView)
    public RecyclerView m_recyclerView;
    @BindView(R.id.m_btnContinue)
    public Button m_btnContinue;
    @BindView(R.id.m_btnReBegin)
    public Button m_btnReBegin;
    @BindView(R.id.m_btnClose)
    public ViewGroup mBtnClose;
    @BindView(R.id.m_tvResultScore)
    public TextView mTvResultScore;
    @BindView(R.id.m_tvResultTitle)
    public TextView mTvResultTitle;
    @BindView(R.id.m_imgResultLevel)
    public ImageView mImgResultLevel;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_english_train_result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture is checked. The event is always passed on to super
        // afterwards, so views still receive it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, event)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initViews() {
        // Set first because the layout manager below is built with instance as its context.
        instance = this;
        ButterKnife.bind(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(null);
        List<ListItem> mData = new Vector<>();
        resultHelper = new ItemListBuilder();

        LinearLayoutManager layout_manager = new LinearLayoutManager(instance);
        m_recyclerView.setLayoutManager(layout_manager);
        // loadResult needs the bound views and the layout manager, so it runs after both; the
        // listeners below read the fields it sets.
        loadResult();

        m_btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // course is null when the id had no level part or no book matched it, so the
                // button then does nothing.
                if(course==null)
                    return;

                int num_all = WordBook.countPages(chapterId);
                // Levels run from 1 to countPages, so at or past the last level there is no next
                // one and the learner returns to MainActivity with the chapter id. Example: with
                // 10 pages, levelIndex 10 goes home, while levelIndex 4 opens "chapterId-5-1".
                if(levelIndex >= num_all) {
                    startActivityWithId(MainActivity.class, chapterId);
                } else {
                    // loadPage fills the book's current unit, so the next level's unit becomes it first.
                    course.currentUnit = course.getUnit(levelIndex + 1);
                    course.loadPage(chapterId, levelIndex + 1);
                    startActivityWithId(EnglishTrainDetail1Activity.class,String.format("%s-%d-1",chapterId,levelIndex+1));
                }
            }
        });

        m_btnReBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(course==null)
                    return;

                // Calls loadPage for the same level before opening its detail screen as
                // "chapterId-level-1".
                course.loadPage(chapterId, levelIndex);
                startActivityWithId(EnglishTrainDetail1Activity.class,String.format("%s-%d-1",chapterId,levelIndex));
            }
        });

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chapter's settings screen with the bare chapterId, without a level
                // part.
                startActivityWithId(EnglishTrainSettingActivity.class,chapterId);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The window background is a two-colour gradient sized from the screen height and is set
        // each time the window attaches. RGBA_8888 gives the window 32-bit colour.
        int height = getResources().getDisplayMetrics().heightPixels;
        Window window = this.getWindow();
        window.setBackgroundDrawable(
                DrawableUtils.createGradientDrawable(
                        ContextCompat.getColor(this, R.color.mainTopColor1),
                        ContextCompat.getColor(this, R.color.mainTopColor2),
                        height / 2));
        window.setFormat(PixelFormat.RGBA_8888);
    }

    public String chapterId;
    /**
     * Stays 1 until an id with a level part is read; after that it keeps the last parsed level.
     */
    public int levelIndex=1;
    public WordBook course = null;
    public StudyUnit level = null;

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because loadResult reads getIntent; without it the first intent
        // would be parsed again.
        setIntent(intent);
        loadResult();
    }

    public void loadResult(){
        Bundle bundle;
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getBundleExtra("bun");
            if (bundle != null) {
                chapterId = bundle.getString("m_strId");
                if (chapterId != null) {
                    // Example: "abc-3" gives chapterId "abc" and levelIndex 3. An id without "-"
                    // leaves chapterId as the whole string and keeps the earlier levelIndex,
                    // course and level. A non-numeric level part makes parseInt throw.
                    String[] s = chapterId.split("-");
                    if (s.length > 1) {
                        chapterId = s[0];
                        levelIndex = Integer.parseInt(s[1]);
                        course = WordRepository.Holder.INSTANCE.findRecordByKey(chapterId);
                        level = course == null ? null : course.getUnit(levelIndex);
                    }
                }
            }
        }

        // Without a level the score is blank. Otherwise it shows the unit's position as the score
        // and its elapsed seconds as formatted by CommonConfigManager.
        mTvResultScore.setText(
                level==null ? "" :String.format("得分%d分，用时%s",level.position, CommonConfigManager.formatDuration(level.elapsedSeconds())));
        mTvResultTitle.setText(String.format("第%d关闯关测试",levelIndex));
        // The image changes only when a level exists: StudyUnit.levelOf grades score and time, and
        // PassageRepository maps the grade to a drawable.
        if(level!=null)
        mImgResultLevel.setImageDrawable(PassageRepository.PassageRepositoryHolder.instance.getDrawable(
                StudyUnit.levelOf(level.position,level.elapsedSeconds())));

        // Without a course the button keeps its previous text. Otherwise it reads 继续闯关 while a
        // later level exists and 返回 on the last one, matching the Continue branch.
        if(course!=null)
            m_btnContinue.setText(levelIndex<WordBook.countPages(chapterId)?"继续闯关":"返回");
        // Clears the previous adapter's views before a new adapter is attached for the reloaded
        // intent.
        m_recyclerView.removeAllViews();
        // 生成本关的结果列表
        List<ListItem> items = new Vector<>();
        // items stays an empty list when the book or the unit is missing, so the list then shows
        // no rows.
        WordBook progress = WordRepository.Holder.INSTANCE.findRecordByKey(chapterId);
        if (progress != null) {
            StudyUnit unit = progress.getUnit(levelIndex);
            if (unit != null) {
                items = unit.loadPage(chapterId, levelIndex, true);
            }
        }
        adapter = new ResultAdapter(items);
        m_recyclerView.setAdapter(adapter);
        // Clicks index into level.cache, not the adapter's list. Null or out-of-range entries are
        // ignored. Type 22 opens a custom list by itemId and 20 opens a detail by detailId. Type
        // 21 does nothing. Any other item with a word key opens that word's detail.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(level==null)
                    return;
                if(level.cache==null)
                    return;
                if(position>=level.cache.size())
                    return;
                ListItem item = (ListItem) level.cache.get(position);
                if(item==null)
                    return;
                if(item.type== 22){
                    startActivityWithId(EnglishCustomListActivity.class,item.itemId);
                } else if(item.type== 20){
                    startActivityWithId(EnglishDetailActivity.class,item.detailId);
                } else if(item.type== 21){
                } else if(item.wordKey!=null && !item.wordKey.isEmpty()){
                    // A word row opens the word's detail by its key ("chapterId_n").
                    startActivityWithId(EnglishDetailActivity.class, item.wordKey);
                }
            }
        });
    }

    /**
     * Binds ListItem rows from the list given at construction and reads the outer activity's level
     * to find the tip row.
     */
    public final class ResultAdapter extends RecyclerView.Adapter {
        public final EnglishTrainResultActivity activity = EnglishTrainResultActivity.this;

        public ResultAdapter(List<ListItem> items) {
            this.items = items;
        }

        /**
         * Looks up the row's views once per inflated row, so binding does not search for them
         * again.
         */
        public final class ResultViewHolder extends RecyclerView.ViewHolder {
            public ViewGroup rowLayout;
            public TextView titleText;
            public TextView subtitleText;
            public TextView detailText;
            public ViewGroup markLayout;

            public ResultViewHolder(@NonNull View itemView) {
                super(itemView);
                rowLayout = itemView.findViewById(R.id.item_row_layout);
                titleText = itemView.findViewById(R.id.item_title);
                subtitleText = itemView.findViewById(R.id.item_subtitle);
                detailText = itemView.findViewById(R.id.item_detail);
                markLayout = itemView.findViewById(R.id.item_mark_layout);
            }
        }


        public List<ListItem> items;
        public OnItemClickListener itemClickListener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so the row's layout params resolve.
            View view = inflater.inflate(R.layout.item_activity_english_train_result, parent, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ResultViewHolder rvh = (ResultViewHolder) holder;
            ListItem item = items.get(position);
            // A null entry returns before any view is touched, so a recycled row keeps what it
            // last showed.
            if (item == null)
                return;
            // Rows are recycled, so visibility is reset on every bind rather than relying on the
            // inflated state.
            rvh .rowLayout.setVisibility(View.VISIBLE);

            // Example: with a cache of 5 items and extraCount above 0, only position 4 is the tip
            // row. That row hides the three texts and shows the mark layout instead.
            boolean isTip = level != null && level.cache !=null && position==level.cache.size()-1 && level.extraCount()>0;
            rvh.titleText.setVisibility(isTip?View.GONE:View.VISIBLE);
            rvh.subtitleText.setVisibility(isTip?View.GONE:View.VISIBLE);
            rvh.detailText.setVisibility(isTip?View.GONE:View.VISIBLE);
            // StudyUnit.loadPage fills meaning, phonetic (the translation) and errorText ("错%d次").
            rvh.titleText.setText(item.meaning);
            rvh.subtitleText.setText(item.phonetic);
            rvh.detailText.setText(item.errorText);

            // A new listener is made on each bind so it carries this bind's position, not the
            // position from the row's earlier use.
            rvh.rowLayout.setOnClickListener(new ResultItemClickListener(ResultAdapter.this,rvh,position));
            rvh.markLayout.setVisibility(isTip?View.VISIBLE:View.GONE);
        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            // Stored for row clicks; loadResult sets it right after building the adapter.
            this.itemClickListener = listener;
        }
    }
}
