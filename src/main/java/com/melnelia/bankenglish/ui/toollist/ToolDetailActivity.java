/*
 * Shows one tool article as a scrolling list of segments, opened by an intent whose bundle carries
 * the article id. loadTool finds the article through ArticleManager and shows it at once with a
 * SegmentAdapter. It also asks ArticleManager to load the article, and that callback installs a
 * new SegmentAdapter on the UI thread. Each segment row binds text fields, a collect button, an
 * optional link to another entry, and a nested list of images drawn by ImageAdapter. The adapters
 * read tool and strId on every bind.
 */
package com.melnelia.bankenglish.ui.toollist;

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

import app.adapter.BaseRecyclerAdapter;
import app.adapter.RecyclerViewHolder;
import app.adapter.SpacingDecoration;
import app.callback.DownloadCallback;
import app.dictionary.ArticleManager;
import app.dictionary.CollectRepository;
import app.dictionary.PageBlock;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;
import app.util.ImageLoader;
import app.util.KeyboardUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;
import com.melnelia.bankenglish.ui.pagelist.PageDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class ToolDetailActivity extends MyImgBaseActivity {
    /**
     * Points to the activity that ran initViews most recently. loadTool passes it to
     * ArticleManager as its context, and onDestroy clears it only when it still points at the same
     * activity.
     */
    public static ToolDetailActivity instance;

    @BindView(R.id.m_RvSegmentList)
    public RecyclerView mRvSegmentList;
    /**
     * The id read from the intent bundle. It is also the key checked against the collected items
     * whenever a row shows its collect button.
     */
    public String strId;
    public PageEntry tool;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Treats each item as a string for Glide to load into the row's image view, with the splash
     * drawable shown until the image arrives.
     */
    public static final class ImageAdapter extends BaseRecyclerAdapter {
        public ImageAdapter(Context context, List list) {
            super(context, R.layout.item_detail_image, list);
        }

        @Override // app.adapter.BaseRecyclerAdapter
        public final void convert(RecyclerViewHolder viewHolder, Object item, int position) {
            String str = (String) item;
            ImageView imageView = (ImageView) viewHolder.getView(R.id.image);
            Glide.with(imageView).load(str).placeholder(R.mipmap.ic_splash_default).into(imageView);
        }
    }

    /**
     * Has one row per item of the outline that ArticleManager builds from tool when the adapter is
     * constructed. Each item is a Pair whose second value is that row's list of image strings. The
     * row's text and type come from tool's block at the same position.
     */
    public final class SegmentAdapter extends BaseRecyclerAdapter {
        public final ToolDetailActivity activity = ToolDetailActivity.this;
        /**
         * One decoration with 10 dp spacing, shared by every nested image list this adapter binds.
         */
        public SpacingDecoration itemDecoration;

        public SegmentAdapter() {
            super(ToolDetailActivity.this, R.layout.item_detail_segment, ArticleManager.buildOutline(ToolDetailActivity.this.tool));
            this.itemDecoration = new SpacingDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        }

        @Override // app.adapter.BaseRecyclerAdapter
        public final void convert(RecyclerViewHolder viewHolder, Object item, int position) {
            Pair pair = (Pair) item;
            ToolDetailActivity toolDetailActivity = ToolDetailActivity.this;
            PageEntry entry = toolDetailActivity.tool;
            if (entry == null) {
                return;
            }
            PageBlock block = entry.getBlock(position);
            if (block == null) {
                return;
            }
            // Each text view gets a numbered field of the block. The mapping is not in order:
            // m_TextView1 takes field 0, m_TextView0 takes field 1, and no view here takes field
            // 4.
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView1, 0);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView0, 1);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView2, 2);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView3, 3);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView5, 5);
            PageDetailActivity.bindTextField(viewHolder, block, R.id.m_TextView6, 6);
            PageDetailActivity.bindAdView(viewHolder, block, position);
            PageDetailActivity.bindAdView(viewHolder, block, position);
            LinearLayout collectButton = (LinearLayout) viewHolder.getView(R.id.m_CollectButton);
            int type = block.type;
            // Only blocks of type 23 and 24 can be collected
            if (type != 23 && type != 24) {
                collectButton.setVisibility(View.GONE);
            } else {
                collectButton.setVisibility(View.VISIBLE);
                Vector vector = CollectRepository.collectedWords;
                // The collected state is looked up by the activity's strId, not by the block.
                // Every collectable row in one article therefore shows the same state.
                boolean isCollected = CollectRepository.CollectIdResolver.INSTANCE.isCollected(toolDetailActivity.strId);
                TextView textView = (TextView) viewHolder.getView(R.id.m_CollectText);
                if (textView != null) {
                    textView.setText(isCollected ? "已经收藏" : "添加收藏");
                }
                ImageView imageView = (ImageView) viewHolder.getView(R.id.m_CollectIcon);
                ImageView collectedView = (ImageView) viewHolder.getView(R.id.m_CollectIcon2);
                if (imageView != null) {
                    // 8 and 0 are View.GONE and View.VISIBLE. When both icons exist, exactly one
                    // shows: the first icon when the item is not collected, the second when it is.
                    imageView.setVisibility(isCollected ? 8 : 0);
                }
                if (collectedView != null) {
                    collectedView.setVisibility(isCollected ? 0 : 8);
                }
                collectButton.setOnClickListener(new DetailFavoriteClickListener(this, position, textView, imageView, collectedView));
            }
            LinearLayout linkBlock = (LinearLayout) viewHolder.getView(R.id.m_LinkBlock);
            // Blocks of type 7 link to another entry
            if (block.type == 7 && block.linkedEntry != null) {
                linkBlock.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.m_LinkTitle, block.linkedEntry.title);
                viewHolder.setText(R.id.m_LinkCategory, block.linkedEntry.category);
                String findDrawableUri = PassageRepository.findDrawableUri(context, block.linkedEntry.subtitle);
                ImageLoader.loadImage(context, (ImageView) viewHolder.getView(R.id.m_LinkImg), findDrawableUri);
                linkBlock.setOnClickListener(new RecommendItemClickListener(this, position));
            } else {
                linkBlock.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.m_RvImageList);
            // Removing the decoration before adding it keeps one copy on the nested list when a
            // recycled holder is bound again. Adding it alone would stack the spacing on each
            // rebind.
            recyclerView.removeItemDecoration(this.itemDecoration);
            recyclerView.addItemDecoration(this.itemDecoration);
            // The one-column grid is set only on the first bind of a holder, because a recycled
            // holder keeps its layout manager.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(ToolDetailActivity.this, 1));
            }
            BaseRecyclerAdapter<String> imageAdapter = new ImageAdapter(ToolDetailActivity.this, (List) pair.second);
            imageAdapter.setOnItemClickListener(new DetailItemCallback(this, position, pair));
            recyclerView.setAdapter(imageAdapter);
        }
    }

    /**
     * Reads the tool id from the intent and shows the article twice: first right away with the
     * outline buildOutline gives now, then again when loadArticle reports back. The analytics
     * event is sent on every call. When the bundle or the article is missing, the method returns
     * before the toolbar or the list changes.
     */
    public final void loadTool() {
        HashMap<String, Object> hashMap = new HashMap<>();
        MobclickAgent.onEventObject(this.activity, "tool_detail_page", hashMap);
        BaseBundle bundleExtra = getIntent().getBundleExtra("bun");
        if (bundleExtra == null) {
            return;
        }
        String string = bundleExtra.getString("m_strId");
        this.strId = string;
        this.tool = ArticleManager.ArticleManagerHolder.INSTANCE.findArticle(string);
        if (this.tool == null) {
            return;
        }
        ArticleManager articleManager = ArticleManager.ArticleManagerHolder.INSTANCE;
        articleManager.context = instance;
        articleManager.loadArticle(this.strId, new DownloadCallback() {
            @Override
            public final void onResult(String key, String path) {
                // onResult may arrive off the UI thread, so views are touched only inside
                // runOnUiThread.
                ToolDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ToolDetailActivity toolDetailActivity = ToolDetailActivity.this;
                        toolDetailActivity.mRvSegmentList.removeAllViews();
                        // The adapter is replaced rather than refreshed, so the new SegmentAdapter
                        // builds its outline from tool as it stands when the load finishes.
                        SegmentAdapter segmentAdapter = toolDetailActivity.new SegmentAdapter();
                        toolDetailActivity.mRvSegmentList.setAdapter(segmentAdapter);
                    }
                });
            }
        });
        this.toolbar.setTitle(this.tool.title);
        this.mRvSegmentList.setLayoutManager(new LinearLayoutManager(this));
        this.mRvSegmentList.removeAllViews();
        SegmentAdapter segmentAdapter = new SegmentAdapter();
        this.mRvSegmentList.setAdapter(segmentAdapter);
        onContentReady();
    }

    /**
     * The event is always passed on, so the keyboard check adds to normal touch handling without
     * consuming anything.
     */
    @Override // android.app.Activity
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The keyboard is hidden at the start of a touch when KeyboardUtils says so.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(currentFocus, motionEvent)) {
                KeyboardUtils.hideKeyboard(currentFocus);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_tool_detail;
    }

    @Override
    public final void initViews() {
        instance = this;
        // Views have to be bound before the toolbar becomes the action bar and before loadTool
        // uses mRvSegmentList.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadTool();
    }

    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent inside loadTool return the new intent. Without it, an activity
        // that is reused would reload the old id.
        setIntent(intent);
        loadTool();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // This check keeps an older activity that is destroyed late from clearing the instance of
        // a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    static {
        // Runs once when the class loads, before any activity of this type exists, so AppCompat
        // can load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
