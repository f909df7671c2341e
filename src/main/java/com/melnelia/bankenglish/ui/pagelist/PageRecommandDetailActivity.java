/*
 * Shows a recommended article as a list of segments. initViews binds the views and calls loadPage.
 * loadPage reads the page id from the intent's "bun" bundle, looks up the PageEntry, starts a
 * download for it and at once fills the list with a SegmentAdapter. When the download reports
 * back, the adapter is rebuilt on the UI thread. SegmentAdapter.convert fills each row from the
 * entry's block at that position and wires the favorite, linked-article and gallery sections to
 * the Recommand* listeners, which read the activity, pageId and pageEntry fields of this class.
 */
package com.melnelia.bankenglish.ui.pagelist;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;

import app.dictionary.CollectRepository;
import app.dictionary.PageBlock;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;

import java.util.List;
import java.util.Vector;

public class PageRecommandDetailActivity extends MyImgBaseActivity {
    /**
     * This self reference is set in initViews. RecommandFavoriteClickListener passes it as the
     * context when toggling the collection.
     */
    public PageRecommandDetailActivity activity;
    /**
     * The id comes from the launching intent's bundle. If a later intent has no bundle, the
     * previous id is kept.
     */
    public String pageId;
    /**
     * This is the entry for pageId, or null when the lookup fails. SegmentAdapter reads it when it
     * builds its rows and again in convert.
     */
    public PageEntry pageEntry;

    @BindView(R.id.m_RvSegmentList)
    public RecyclerView mRvSegmentList;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    static {
        // This runs once when the class loads, before any instance inflates a layout, so that
        // AppCompat can use vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_tool_detail;
    }

    @Override
    public final void initViews() {
        // Set before any adapter or listener exists, so favorite clicks always find a context.
        this.activity = this;
        // ButterKnife fills toolbar and mRvSegmentList through the generated binding, and every
        // call below depends on them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        shrinkTitleText(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadPage();
    }

    public final void loadPage() {
        Intent intent = getIntent();
        BaseBundle bundle = intent.getBundleExtra("bun");
        // Without the "bun" bundle, nothing on screen changes.
        if (bundle == null) return;

        pageId = bundle.getString("m_strId");
        pageEntry = PassageRepository.PassageRepositoryHolder.instance.findEntry(pageId);
        // An unknown id returns before the title or list are touched. pageEntry is left null, and
        // pageId holds the new id.
        if (pageEntry == null) return;

        PassageRepository instance = PassageRepository.PassageRepositoryHolder.instance;
        // The repository is a shared singleton, and its context is pointed at this activity on
        // every load.
        instance.context = activity;

        // When the download finishes, a fresh adapter is built so buildSections is read again.
        // The callback switches to the UI thread because the list may only be changed there.
        instance.loadEntry(pageEntry.key, new app.callback.DownloadCallback() {
            @Override
            public final void onResult(String url, String localPath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRvSegmentList.removeAllViews();
                        SegmentAdapter adapter = new SegmentAdapter();
                        mRvSegmentList.setAdapter(adapter);
                    }
                });
            }
        });

        // The list is filled right away from what buildSections returns now. The download callback
        // may replace the adapter later.
        toolbar.setTitle(pageEntry.title);
        mRvSegmentList.setLayoutManager(new LinearLayoutManager(this));
        mRvSegmentList.removeAllViews();
        RecyclerView.Adapter<?> adapter = new SegmentAdapter();
        mRvSegmentList.setAdapter(adapter);
        onContentReady();
    }

    @Override
    public final void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so getIntent in loadPage reads the new extras and
        // not those of the first launch.
        setIntent(intent);
        loadPage();
    }

    public final class SegmentAdapter extends app.adapter.BaseRecyclerAdapter {
        /**
         * The outer activity is kept as a field so that listeners can reach pageEntry, pageId and
         * activity through adapter.activity.
         */
        final PageRecommandDetailActivity activity = PageRecommandDetailActivity.this;
        public app.adapter.SpacingDecoration itemDecoration;
        {
            // This instance initializer builds one spacing decoration from two 10dp values, shared
            // by every gallery row of this adapter.
            int recyclerViewPadding = com.blankj.utilcode.util.SizeUtils.dp2px(10);
            this.itemDecoration = new app.adapter.SpacingDecoration(recyclerViewPadding, com.blankj.utilcode.util.SizeUtils.dp2px(10));
        }


        public SegmentAdapter() {
            // The rows are computed once, from pageEntry as it is when the adapter is built. Each
            // datum is a Pair whose second element is an image URL list.
            super(PageRecommandDetailActivity.this, R.layout.item_detail_segment, PassageRepository.buildSections(PageRecommandDetailActivity.this.pageEntry));
        }

        @Override
        public final void convert(app.adapter.RecyclerViewHolder holder, Object data, int position) {
            Pair pair = (Pair) data;
            PageBlock segment = null;
            PageEntry page = PageRecommandDetailActivity.this.pageEntry;
            if (page != null) {
                // The block is taken from the entry by row index, so the rows from buildSections
                // must line up one-to-one with the entry's blocks.
                segment = page.getBlock(position);
            }
            // With no block, the row is not bound at all.
            if (segment == null) return;

            // The field indexes 0, 1, 2, 3, 5 and 6 choose which block value goes into each text
            // view, and index 4 is not bound here.
            PageDetailActivity.bindTextField(holder, segment, R.id.val_n, 0);
            PageDetailActivity.bindTextField(holder, segment, R.id.val_c, 1);
            PageDetailActivity.bindTextField(holder, segment, R.id.val_p, 2);
            PageDetailActivity.bindTextField(holder, segment, R.id.val_s, 3);
            PageDetailActivity.bindTextField(holder, segment, R.id.val_t, 5);
            PageDetailActivity.bindTextField(holder, segment, R.id.val_w, 6);
            PageDetailActivity.bindAdView(holder, segment, position);
            PageDetailActivity.bindAdView(holder, segment, position);

            // 收藏 (type=23 / type=24)
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.curLinearLayout);
            // Only block types 23 and 24 show the favorite row. Its label and icons start from the
            // repository's current state for pageId, and the listener updates those same views
            // after a toggle.
            if (segment.type == 23 || segment.type == 24) {
                linearLayout.setVisibility(View.VISIBLE);
                final Vector records = CollectRepository.collectedPassages;
                final CollectRepository collectIdRepository = CollectRepository.CollectIdResolver.INSTANCE;
                boolean fav = collectIdRepository.isCollected(PageRecommandDetailActivity.this.pageId);

                TextView favoriteText = (TextView) holder.getView(R.id.curFavoriteText);
                if (favoriteText != null) {
                    favoriteText.setText(fav ? "已经收藏" : "添加收藏");
                }

                ImageView addIcon = (ImageView) holder.getView(R.id.curAddIcon);
                ImageView removeIcon = (ImageView) holder.getView(R.id.curRemoveIcon);
                if (addIcon != null) {
                    addIcon.setVisibility(!fav ? View.VISIBLE : View.GONE);
                }
                if (removeIcon != null) {
                    removeIcon.setVisibility(fav ? View.VISIBLE : View.GONE);
                }

                // A new listener is set on every bind, so a recycled row always holds its current
                // views.
                linearLayout.setOnClickListener(new RecommandFavoriteClickListener(this, position, favoriteText, addIcon, removeIcon));
            } else {
                linearLayout.setVisibility(View.GONE);
            }

            // 其他文章推荐
            LinearLayout linkLayout = (LinearLayout) holder.getView(R.id.otherLinearLayout);
            // A linked-article card shows only for type 7 blocks that have a linked entry. Its
            // image is fetched from the repository using the linked entry's subtitle as the key.
            if (segment.type == 7 && segment.linkedEntry != null) {
                linkLayout.setVisibility(View.VISIBLE);
                holder.setText(R.id.otherName, segment.linkedEntry.title);
                holder.setText(R.id.otherContent, segment.linkedEntry.category);

                PassageRepository instance = PassageRepository.PassageRepositoryHolder.instance;
                String key = segment.linkedEntry.subtitle;
                Drawable image = instance.getDrawable(key);
                ImageView imageView = (ImageView) holder.getView(R.id.otherImage);
                imageView.setImageDrawable(image);

                // Tapping the card opens the linked entry in PageDetailActivity.
                linkLayout.setOnClickListener(new RecommandOpenClickListener(this, position));
            } else {
                linkLayout.setVisibility(View.GONE);
            }

            // 图集
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.imgRV);
            RecyclerView.ItemDecoration target = this.itemDecoration;

            // Removing the decoration before adding it keeps a rebound row from stacking the same
            // decoration twice, which would add the spacing again on each bind.
            recyclerView.removeItemDecoration(target);
            recyclerView.addItemDecoration(target);
            // A layout manager is created only the first time a gallery view is bound. A
            // one-column grid stacks the images vertically.
            if (recyclerView.getLayoutManager() == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(PageRecommandDetailActivity.this, 1);
                recyclerView.setLayoutManager(layoutManager);
            }

            // A new gallery adapter is made on every bind. Its listener gets the row position and
            // the Pair, so the viewer can open at the tapped image.
            ImageAdapter adapter = new ImageAdapter(PageRecommandDetailActivity.this, (List) pair.second);
            adapter.setOnItemClickListener(new RecommandItemClickListener(this, position, pair));
            recyclerView.setAdapter(adapter);
        }
    }

    public static final class ImageAdapter extends app.adapter.BaseRecyclerAdapter {
        public ImageAdapter(Context context, List items) {
            super(context, R.layout.item_detail_image, items);
        }

        @Override
        public final void convert(app.adapter.RecyclerViewHolder holder, Object data, int position) {
            // Each item is an image URL string loaded with Glide. The splash placeholder shows
            // until the image arrives.
            String item = (String) data;
            ImageView imageView = (ImageView) holder.getView(R.id.dstImg);
            com.bumptech.glide.Glide.with(imageView).load(item).placeholder(R.mipmap.ic_splash_default).into(imageView);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only on ACTION_DOWN, the keyboard is hidden when KeyboardUtils says this touch calls for
        // it. Every event still goes to super, so normal dispatch continues.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (app.util.KeyboardUtils.shouldHideKeyboard(focus, motionEvent)) {
                app.util.KeyboardUtils.hideKeyboard(focus);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
