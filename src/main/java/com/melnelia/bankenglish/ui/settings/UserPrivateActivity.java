/*
 * Shows the privacy policy as a scrolling list of sections. Each resume or new intent calls
 * loadPassage. On first use it reads the asset passage/pa.dat, turns its lines into heading, text
 * and picture blocks cached on the shared PassageRepository, and reuses that entry afterwards.
 * PassageAdapter draws the sections built from the entry, binding text views per block and a
 * nested picture grid per row through PassageImageAdapter and Glide. A touch outside the focused
 * field hides the soft keyboard.
 */
package com.melnelia.bankenglish.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.bankenglish.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.BaseRecyclerAdapter;
import app.codec.ByteDecoder;
import com.bumptech.glide.Glide;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;
import com.melnelia.bankenglish.ui.pagelist.PageDetailActivity;
import app.adapter.SpacingDecoration;
import app.dictionary.PageBlock;
import app.dictionary.PageEntry;
import app.dictionary.PassageRepository;
import app.adapter.RecyclerViewHolder;
import com.blankj.utilcode.util.SizeUtils;
import app.util.KeyboardUtils;

import java.io.InputStream;
import java.util.List;

public class UserPrivateActivity extends MyImgBaseActivity {
    public static final int INITIAL_INDEX = 0;
    /**
     * Set to this in initViews; loadPassage passes it to the repository as the context used to
     * open assets.
     */
    public UserPrivateActivity activity;
    /**
     * The entry on screen; PassageAdapter reads it for its section list and for each row, so it is
     * assigned before the adapter is built.
     */
    public PageEntry passage;
    @BindView(R.id.toolbar_private)
    public Toolbar toolbar;

    static {
        // Runs once at class load so compat widgets here can use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_user_private;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the start of a touch is inspected, and every event still reaches the superclass.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(currentFocus, motionEvent)) {
                KeyboardUtils.hideKeyboard(currentFocus);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void initViews() {
        this.activity = this;
        // bind fills toolbar before it is set as the action bar; getSupportActionBar is used
        // without a null check.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void loadPassage() {
        UserPrivateActivity owner = this.activity;
        PassageRepository repository = PassageRepository.PassageRepositoryHolder.instance;
        // The repository is a singleton shared by every caller, so each load replaces its context
        // before the asset read below.
        repository.context = owner;
        PageEntry entry = repository.privacyEntry;
        // Parsing runs only while privacyEntry is null. The entry is cached before reading, so a
        // failed read leaves an empty or partial entry that later calls reuse without retrying;
        // the exception is only printed.
        if (entry == null) {
            (repository.privacyEntry = new PageEntry()).key = "pa";
            String path = String.format("passage/%s.dat", "pa");
            try {
                InputStream stream = repository.context.getResources().getAssets().open(path);
                // The buffer size comes from available(), and one read call fills it.
                byte[] bytes = new byte[stream.available()];
                stream.read(bytes);
                String content = ByteDecoder.decodeBytes(bytes);
                // Passages without an <h1> marker are stored encoded
                if (!content.contains("<h1>")) {
                    String tag = CommonConfigManager.TAG;
                    content = CommonConfigManager.InstanceHolder.INSTANCE.decodeText(content);
                }
                // Carriage returns are removed, each tab becomes four spaces and U+3000
                // ideographic spaces become plain spaces.
                String text = content.replace("\r", "").replace("\t", "    ").replace("\u3000", " ");
                // Content without any newline creates no blocks, leaving the entry empty.
                if (text.contains("\n")) {
                    String[] lines = text.split("\n");
                    for (int index = 0; index < lines.length; index++) {
                        String line = lines[index];
                        // Lines starting with "//" are skipped
                        if (line.indexOf("//") != 0) {
                            String trimmed = line.trim();
                            // Empty and whitespace-only lines add nothing.
                            if (!trimmed.isEmpty()) {
                                // A literal backslash followed by n in the file turns into a real
                                // line break within the block.
                                String value = trimmed.replace("\\n", "\n");
                                // The pic marker wins over the h1 marker when a line has both.
                                // Picture lines become type 4, headings type 2 and all other lines
                                // type 3.
                                if (value.contains("<pic>")) {
                                    String pictures = value.replace("<pic>", "");
                                    PageBlock block = new PageBlock();
                                    repository.privacyEntry.addBlock(block);
                                    block.type = 4;
                                    block.pictures = repository.parsePictures(pictures);
                                } else if (value.contains("<h1>")) {
                                    PageBlock block = new PageBlock();
                                    repository.privacyEntry.addBlock(block);
                                    block.type = 2;
                                    // The marker is stripped wherever it occurs and the remainder
                                    // trimmed; for example, the marker plus " Policy " becomes
                                    // "Policy".
                                    block.text = value.replace("<h1>", "").trim();
                                } else {
                                    PageBlock block = new PageBlock();
                                    repository.privacyEntry.addBlock(block);
                                    block.type = 3;
                                    block.text = value;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            entry = repository.privacyEntry;
        }
        this.passage = entry;
        if (entry == null) {
            return;
        }
        // The layout manager and adapter are replaced on every load, rebuilding the list from the
        // current passage.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.user_private_seg_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PassageAdapter());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets later getIntent calls see this intent before the reload.
        setIntent(intent);
        loadPassage();
    }

    @Override
    public final void onResume() {
        // Reloading on each resume refreshes the list whenever the screen comes back.
        super.onResume();
        loadPassage();
    }

    public static final class PassageImageAdapter extends BaseRecyclerAdapter {
        /**
         * One picture per item; each element is cast to a String and passed to Glide.
         */
        public PassageImageAdapter(Context context, List list) {
            super(context, R.layout.item_detail_image, list);
        }

        @Override
        public final void convert(RecyclerViewHolder viewHolder, Object obj, int i) {
            String str = (String) obj;
            ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_thum);
            // Glide shows the placeholder until the picture loads and replaces any earlier load
            // when a recycled view is rebound.
            Glide.with(imageView).load(str).placeholder(R.mipmap.ic_splash_default).into(imageView);
        }
    }

    public final class PassageAdapter extends BaseRecyclerAdapter {
        public final UserPrivateActivity activity = UserPrivateActivity.this;
        /**
         * A single decoration is reused by all nested grids, made from 10dp in pixels for both
         * arguments.
         */
        public SpacingDecoration itemDecoration = new SpacingDecoration(SizeUtils.dp2px(10), SizeUtils.dp2px(10));

        public PassageAdapter() {
            // Rows come from buildSections over passage, which therefore has to be set before
            // construction.
            super(UserPrivateActivity.this, R.layout.item_detail_segment, PassageRepository.buildSections(UserPrivateActivity.this.passage));
        }

        @Override
        public final void convert(RecyclerViewHolder viewHolder, Object obj, int i) {
            // pair.second holds this row's pictures, used by the nested grid and by the tap
            // callback.
            Pair pair = (Pair) obj;
            PageEntry entry = UserPrivateActivity.this.passage;
            if (entry != null) {
                // Blocks are fetched by row index, so rows must match the entry's blocks one to
                // one; a missing block leaves the row as it was.
                PageBlock block = entry.getBlock(i);
                if (block != null) {
                    PageDetailActivity.bindTextField(viewHolder, block, R.id.item_rich_head_title, 0);
                    PageDetailActivity.bindTextField(viewHolder, block, R.id.item_rich_author, 1);
                    PageDetailActivity.bindTextField(viewHolder, block, R.id.item_rich_sub_title, 2);
                    PageDetailActivity.bindTextField(viewHolder, block, R.id.item_rich_content, 3);
                    PageDetailActivity.bindTextField(viewHolder, block, R.id.item_rich_end_tip, 5);
                    // After the text views are bound, the recommend and collect blocks are hidden
                    // on every row.
                    PageDetailActivity.bindTextField(viewHolder, block, R.id.item_rich_recommand_tip, 6);
                    ((LinearLayout) viewHolder.getView(R.id.item_rich_recommand_block)).setVisibility(View.GONE);
                    ((LinearLayout) viewHolder.getView(R.id.item_rich_collect_block)).setVisibility(View.GONE);
                    RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.item_rich_photos);
                    // Removing first keeps a rebound row from collecting duplicate copies of the
                    // decoration.
                    recyclerView.removeItemDecoration(this.itemDecoration);
                    recyclerView.addItemDecoration(this.itemDecoration);
                    // The one-column grid is created only when the recycled row has no layout
                    // manager yet.
                    if (recyclerView.getLayoutManager() == null) {
                        recyclerView.setLayoutManager(new GridLayoutManager(UserPrivateActivity.this, 1));
                    }
                    // A new image adapter per bind makes sure the grid shows this row's pictures,
                    // not those of a recycled row.
                    BaseRecyclerAdapter<String> passageImageAdapter = new PassageImageAdapter(UserPrivateActivity.this, (List) pair.second);
                    // This row's index and pair go to the callback, so a tapped picture can be
                    // traced to its section.
                    passageImageAdapter.setOnItemClickListener(new PrivacyItemCallback(this, i, pair));
                    recyclerView.setAdapter(passageImageAdapter);
                }
            }
        }
    }
}
