/*
 * Shows the detail of one word entry as a list of option rows, each with its own sections and a
 * nested image list. The entry id arrives in the Intent's bundle. loadCourse looks the entry up in
 * WordRepository, titles the toolbar and installs a SegmentAdapter. It also asks the repository to
 * load the detail, and rebuilds the adapter on the UI thread when the callback fires.
 * SegmentAdapter takes its rows from WordRepository.buildPairs over the entry and shows each row's
 * sections by the matching option's score, while ImageAdapter loads each row's image URLs with
 * Glide.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import app.dictionary.CollectRepository;
import app.dictionary.Option;
import app.dictionary.PassageRepository;
import app.dictionary.WordEntry;
import app.dictionary.WordRepository;
import app.util.ImageLoader;
import app.callback.DownloadCallback;
import app.adapter.SpacingDecoration;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.RecyclerViewHolder;
import app.util.KeyboardUtils;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.shape.SuperButton;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import java.util.List;

public class EnglishRecommandDetailActivity extends MyImgBaseActivity {

    /**
     * Static pointer to the activity that last ran initViews; loadCourse hands it to
     * WordRepository as its context.
     */
    public static EnglishRecommandDetailActivity instance;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * The entry on screen; SegmentAdapter reads it when built and again on every bind.
     */
    public WordEntry course;
    /**
     * Id of the shown entry, and also the key for the collected state of every collect row.
     */
    public String segmentId;

    @BindView(R.id.m_rvSegmentList)
    public RecyclerView mRvSegmentList;

    static {
        // Set in a static block, once when the class loads, so vector drawables from resources
        // work before any view of this screen is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked, and the event always reaches super
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_english_recommad_detail;
    }

    @Override
    public final void initViews() {
        // instance is set first, since loadCourse passes it to WordRepository.
        instance = this;
        // Binding fills toolbar and mRvSegmentList, which setSupportActionBar and loadCourse need
        // to be non-null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadFromIntent();
    }

    /**
     * Reads the string under "m_strId" from the bundle extra "bun"; without that bundle nothing
     * changes, and a missing key passes null on to loadCourse.
     */
    public final void loadFromIntent() {
        Intent intent = getIntent();
        BaseBundle b = intent.getBundleExtra("bun");
        if (b == null) {
            return;
        }
        String m_strId = b.getString("m_strId");
        loadCourse(m_strId);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets loadFromIntent read the new intent's bundle rather than the first one.
        setIntent(intent);
        loadFromIntent();
    }

    /**
     * Only a found entry replaces segmentId and course, so the two always describe the same entry.
     */
    public final void loadCourse(String id) {
        WordEntry found = WordRepository.Holder.INSTANCE.findWord(id, false);
        // When the entry is unknown, nothing is updated and the shown word stays.
        if (found == null) {
            return;
        }
        this.segmentId = id;
        this.course = found;

        // The repository gets this activity as its context before the detail request is made.
        WordRepository.Holder.INSTANCE.context = instance;
        // The callback ignores code and response and only builds a new adapter on the UI thread,
        // so the rows are computed again from course once the request answers.
        WordRepository.Holder.INSTANCE.loadDetail(this.segmentId, new DownloadCallback() {
            @Override
            public final void onResult(String code, String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        mRvSegmentList.removeAllViews();
                        SegmentAdapter adapter = new SegmentAdapter();
                        mRvSegmentList.setAdapter(adapter);
                    }
                });
            }
        });

        // The rows shown right away come from the entry as found; the callback may replace them
        // later.
        toolbar.setTitle(course.title);
        mRvSegmentList.setLayoutManager(new LinearLayoutManager(this));
        mRvSegmentList.removeAllViews();
        // The adapter can only be built once course is set, because its constructor passes course
        // to buildPairs.
        SegmentAdapter adapter = new SegmentAdapter();
        mRvSegmentList.setAdapter(adapter);

        onContentReady();


    }


    /**
     * The row list comes from WordRepository.buildPairs(course) when the adapter is constructed.
     * Each pair holds an option's text and its image URLs.
     */
    public final class SegmentAdapter extends BaseRecyclerAdapter<Pair<String, List<String>>> {
        /**
         * One decoration per adapter, with 10dp of spacing both ways, converted to pixels once
         * when the adapter is built.
         */
        public SpacingDecoration decoration = new SpacingDecoration(
                SizeUtils.dp2px(10),
                SizeUtils.dp2px(10)
        );
        /**
         * The screen the row listeners act on.
         */
        public final EnglishRecommandDetailActivity activity = EnglishRecommandDetailActivity.this;


        public SegmentAdapter() {
            super(EnglishRecommandDetailActivity.this, com.melnelia.bankenglish.R.layout.item_recallmid, WordRepository.buildPairs(course));
        }

        /**
         * The option comes from course by position, not from item, so rows and options are matched
         * by index; item only supplies the image URLs.
         */
        @Override
        public final void convert(RecyclerViewHolder holder, final Pair<String, List<String>> item, int position) {
            WordEntry track = course;
            // With no entry, or no option at this index, the row is left unchanged.
            if (track == null) {
                return;
            }

            Option sec = track.getOption(position);
            if (sec == null) {
                return;
            }

            // Text and ad binding are shared with EnglishDetailActivity through its static
            // helpers.
            EnglishDetailActivity.bindTextIfType(holder, sec, com.melnelia.bankenglish.R.id.tv_recalltitle_mid, 0);
            EnglishDetailActivity.bindTextIfType(holder, sec, com.melnelia.bankenglish.R.id.tv_recallcontent_mid, 1);
            EnglishDetailActivity.bindTextIfType(holder, sec, com.melnelia.bankenglish.R.id.tv_recallxuanxiang_mid, 2);
            EnglishDetailActivity.bindTextIfType(holder, sec, com.melnelia.bankenglish.R.id.tv_recallcaonimu, 3);
            EnglishDetailActivity.bindTextIfType(holder, sec, com.melnelia.bankenglish.R.id.tv_greenday, 5);
            EnglishDetailActivity.bindTextIfType(holder, sec, com.melnelia.bankenglish.R.id.tv_daka, 6);
            EnglishDetailActivity.bindAdView(holder, sec, position);
            EnglishDetailActivity.bindAdView(holder, sec, position);


            LinearLayout practiceRow = holder.getView(com.melnelia.bankenglish.R.id.ll_word_practice);
            // The practice row shows only for score 26. Its three buttons are each null-checked,
            // but the row view itself has to exist in item_recallmid, since setVisibility is
            // called on it directly.
            if (sec.score != 26) {
                practiceRow.setVisibility(View.GONE);
            } else {
                practiceRow.setVisibility(View.VISIBLE);
                SuperButton btnWords = holder.getView(com.melnelia.bankenglish.R.id.btn_practice_words);
                if (btnWords != null) {
                    btnWords.setOnClickListener(new RecommendDetailPronounceTwoListener(this));
                }

                SuperButton btnDaka = holder.getView(com.melnelia.bankenglish.R.id.btn_practice_daka);
                if (btnDaka != null) {
                    btnDaka.setOnClickListener(new RecommendDetailOpenMainClickListener(this));
                }

                SuperButton btnFavorite = holder.getView(com.melnelia.bankenglish.R.id.btn_practice_favorite);
                if (btnFavorite != null) {
                    // This favorite listener gets null views, unlike the collect row below, which
                    // passes its label and both icons.
                    btnFavorite.setOnClickListener(new RecommendDetailFavoriteClickListener(this, position, null, null, null));
                }
            }

            LinearLayout collectRow =  holder.getView(com.melnelia.bankenglish.R.id.ll_word_collect);
            // The collect row shows only for score 23 or 24.
            if (sec.score != 23 && sec.score != 24) {
                collectRow.setVisibility(View.GONE);
            } else {
                collectRow.setVisibility(View.VISIBLE);
                String keySource = segmentId;
                // Collected state is looked up by segmentId, the entry id, so every collect row on
                // this screen shows the same state.
                boolean alreadyCollected = CollectRepository.CollectIdResolver.INSTANCE.isCollected(keySource);

                TextView tvCollect = holder.getView(com.melnelia.bankenglish.R.id.tv_collect);
                if (tvCollect != null) {
                    // The label switches between two fixed texts; the first is used when the entry
                    // is already collected.
                    tvCollect.setText(alreadyCollected ? "已经收藏" : "添加收藏");
                }

                ImageView imgCollect = holder.getView(com.melnelia.bankenglish.R.id.img_collect);
                ImageView imgCollected = holder.getView(com.melnelia.bankenglish.R.id.img_collected);
                // Exactly one icon is visible: img_collected when collected, img_collect
                // otherwise.
                if (imgCollect != null) imgCollect.setVisibility(alreadyCollected ? View.GONE : View.VISIBLE);
                if (imgCollected != null) imgCollected.setVisibility(alreadyCollected ? View.VISIBLE : View.GONE);

                collectRow.setOnClickListener(new RecommendDetailFavoriteClickListener(this,position,tvCollect,imgCollect,imgCollected));
            }

            LinearLayout wordRow = holder.getView(com.melnelia.bankenglish.R.id.ll_word_card);
            // The word card also needs sec.entry, because its fields are read below.
            if (sec.score != 7 || sec.entry == null) {
                wordRow.setVisibility(View.GONE);
            } else {
                wordRow.setVisibility(View.VISIBLE);
                holder.setText(com.melnelia.bankenglish.R.id.tv_wordcard_title, sec.entry.title);
                holder.setText(com.melnelia.bankenglish.R.id.tv_wordcard_subtitle, sec.entry.subtitle);
                holder.setText(com.melnelia.bankenglish.R.id.tv_wordcard_keyword, sec.entry.meaning);
                // The content text is cleared so a recycled holder shows no text from an earlier
                // row.
                holder.setText(com.melnelia.bankenglish.R.id.tv_wordcard_content, "");

                final SuperButton practiceButton = holder.getView(com.melnelia.bankenglish.R.id.tv_wordcard_keyword);
                if (practiceButton != null) {
                    practiceButton.setShapeColor(CommonConfigManager.InstanceHolder.INSTANCE.getCircularValue(position, 3));
                    practiceButton.applyBackground();
                    practiceButton.setOnClickListener(new RecommendDetailOpenItemClickListener(this,holder));
                }
                // The thumbnail URI is resolved from the entry's titleRef.
                String resolvedThumb=PassageRepository.findDrawableUri(context,sec.entry.titleRef);
                ImageLoader.loadImage(context, (ImageView) holder.getView(com.melnelia.bankenglish.R.id.iv_wordcard_image), resolvedThumb);
                // A click on the card passes the row position to its listener.
                wordRow.setOnClickListener(new RecommendDetailOpenDetailClickListener(this,position));

            }
            RecyclerView imageList = holder.getView(com.melnelia.bankenglish.R.id.rv_imageList);
            // Removing before adding keeps a recycled nested list from carrying the same spacing
            // twice.
            imageList.removeItemDecoration(decoration);
            imageList.addItemDecoration(decoration);
            // The layout manager is set only the first time a holder's nested list binds. The grid
            // has one span, so the images stack in a single column.
            if (imageList.getLayoutManager() == null) {
                imageList.setLayoutManager(new GridLayoutManager(EnglishRecommandDetailActivity.this, 1));
            }

            // A new ImageAdapter is made on each bind over item.second, this row's URLs, and its
            // click listener gets the position and the whole pair.
            ImageAdapter imageAdapter = new ImageAdapter(EnglishRecommandDetailActivity.this, item.second);
            imageAdapter.setOnItemClickListener(new RecommendDetailOpenPracticeListener(this, position, item));
            imageList.setAdapter(imageAdapter);
        }


    }

    /**
     * As a static class it holds no reference to the activity; the Context comes from its
     * constructor.
     */
    public static final class ImageAdapter extends BaseRecyclerAdapter<String> {
        public ImageAdapter(Context context, List<String> urls) {
            super(context, com.melnelia.bankenglish.R.layout.item_recallimage, urls);
        }

        @Override
        public final void convert(RecyclerViewHolder holder, String url, int position) {
            ImageView view = holder.getView(com.melnelia.bankenglish.R.id.image_view);
            // Glide ties the request to the view and shows ic_splash_default until the URL has
            // loaded.
            Glide.with(view)
                    .load(url)
                    .placeholder(R.mipmap.ic_splash_default)
                    .into(view);
        }
    }

}
