/*
 * Shows a course's levels as rows of three cells, each cell locked, current or completed, and
 * opens a training screen when a level is tapped. initViews binds the views, sets up the toolbar
 * and a vertical layout manager, then calls populateList, which onNewIntent also reruns after
 * replacing the intent. populateList reads the course id from the intent bundle and derives each
 * level's state from the stored count of passed levels. It fills session.ids and hands that same
 * list to a new TrainListAdapter. The click handler maps a tapped cell back to its row and slot in
 * session.ids, so the adapter and session must keep sharing one list.
 */
package com.melnelia.bankenglish.ui.toollist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import app.listener.OnItemClickListener;
import app.dictionary.PassageRepository;
import app.dictionary.StudyUnit;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.util.ItemListBuilder;
import app.util.ListItem;
import app.util.LoanCalculator;
import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.ui.bankenglish.EnglishCustomListActivity;
import com.melnelia.bankenglish.ui.base.MyImgBaseActivity;
import app.util.KeyboardUtils;

import java.util.List;
import java.util.Vector;

public class EnglishTrainListActivity extends MyImgBaseActivity {
	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	@BindView(R.id.id_recyclerView)
	public RecyclerView m_recyclerView;

	public TrainListAdapter adapter;

	/**
	 * Holds the row list shared with the adapter; populateList clears and refills it on each run,
	 * so rerunning on a new intent does not append duplicate rows.
	 */
	public ItemListBuilder session;

	/**
	 * Read from the "m_strId" key of the intent's "bun" bundle; if a later intent has no such
	 * bundle, the previous value is kept.
	 */
	public String courseId;
	/**
	 * Set only when courseId is non-empty and the repository finds it; the click handler ignores
	 * taps while it is null, and its shuffle flag picks the title suffix and the last part of the
	 * launch parameter.
	 */
	public WordBook courseInfo = null;

	/**
	 * Static reference set in initViews and used as the context for the locked-level toast.
	 */
	public static EnglishTrainListActivity instance;

	static {
		// Runs once when the class loads, so AppCompat can inflate vector drawables referenced
		// from resources in this screen's layouts.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.englishtrainlistactivity;
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent motionEvent)
	{
		// 这里是捕获屏幕单击
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			View view = this.getCurrentFocus();
			if (KeyboardUtils.shouldHideKeyboard(view, motionEvent)) {
				KeyboardUtils.hideKeyboard(view);
			}
		}
		return super.dispatchTouchEvent(motionEvent);
	}

	@Override
	public final void initViews() {
		instance = this;

		// Must run before the toolbar and recycler view are used below, since ButterKnife fills
		// those fields through the generated binding class.
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null);
		Vector<ListItem> ids = new Vector<ListItem>();

		session = new ItemListBuilder();
		linearLayoutManager = new LinearLayoutManager(this);
		m_recyclerView.setLayoutManager(linearLayoutManager);

		populateList();
	}

	public final void populateList() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getBundleExtra("bun");
			if (bundle != null) {
				courseId = bundle.getString("m_strId");
			}
		}

		// Without a course id the toolbar gets a fixed generic title; otherwise the title is the
		// book title plus a suffix for shuffled or sequential order.
		if (courseId == null || courseId.isEmpty()) {
			toolbar.setTitle(String.format("金融词汇"));
		}
		else {
			courseInfo = WordRepository.Holder.INSTANCE.findRecord(courseId);
			if (courseInfo != null) {
				String title = courseInfo.info.title;
				if (title != null) {
					toolbar.setTitle(String.format("%s-%s", title, courseInfo.shuffle ? "乱序版" : "顺序版"));
				}
			}
		}


		// Old views and rows are dropped before rebuilding, so a new intent does not show stale
		// levels.
		m_recyclerView.removeAllViews();

		if (!session.ids.isEmpty()) {
			session.ids.clear();
		}

		WordRepository repository = WordRepository.Holder.INSTANCE;
		WordBook book = repository.findRecord(courseId);
		Vector<ListItem> ids;
		// If no book is found, the adapter gets the just-cleared list and the screen shows no
		// rows.
		if (book == null) {
			ids = session.ids;
		}
		else {
			// item_count is used as the total entry count for the last level's subtitle,
			// page_count is the number of levels, and item_index_passed is the stored number of
			// levels already passed for this course.
			int item_count = repository.getBookCode(courseId);

			int page_count = WordBook.countPages(courseId); 				// 页数、关数
			int item_index_passed = CommonConfigManager.InstanceHolder.INSTANCE.getIntPref(courseId);

			int item_count_per_page = 10; 				// 每页条目个数

			// 每行放三个关卡
			for (int i = 1; i <= page_count; ) {
				ListItem item = new ListItem();
				item.type = 20;
				item.title = String.format("第%s关", i);
				// Every level but the last shows 10 entries, and the last shows the remainder:
				// item_count 25 and page_count 3 give 10, 10 and 25 - 2*10 = 5.
				item.subtitle = String.format("%s个词条", i < page_count ? item_count_per_page : (item_count - (page_count - 1) * item_count_per_page));
				item.firstKey = String.format("%s-%s", courseId, i);
				// States follow the passed count: with item_index_passed 2, levels 1 and 2 get 3
				// (done), level 3 gets 2 (current), and level 4 onward gets 1 (locked).
				item.firstState = i <= item_index_passed ? 3 : (i == item_index_passed + 1) ? 2 : 1; // 1锁定 2进行中 3完成
				item.firstIconKey = CommonConfigManager.InstanceHolder.INSTANCE.getRangeConfig(courseId, i);

				// Ensures the book has a StudyUnit for this level, adding a new one linked back to
				// the book when getUnit returns null.
				if (book.getUnit(i) == null) {
					StudyUnit record = new StudyUnit();
					record.book = book;
					book.addUnit(record);
				}

				i++;
				if (i <= page_count) {
					item.secondTitle = String.format("第%s关", i);
					item.secondSubtitle = String.format("%s个词条", i < page_count ? item_count_per_page : (item_count - (page_count - 1) * item_count_per_page));
					item.secondKey = String.format("%s-%s", courseId, i);
					item.secondState = i <= item_index_passed ? 3 : (i == item_index_passed + 1) ? 2 : 1; // 1锁定 2进行中 3完成
					item.secondIconKey = CommonConfigManager.InstanceHolder.INSTANCE.getRangeConfig(courseId, i);

					if (book.getUnit(i) == null) {
						StudyUnit record = new StudyUnit();
						record.book = book;
						book.addUnit(record);
					}
				}

				i++;
				if (i <= page_count) {
					item.thirdTitle = String.format("第%s关", i);
					item.thirdSubtitle = String.format("%s个词条", i < page_count ? item_count_per_page : (item_count - (page_count - 1) * item_count_per_page));
					item.thirdKey = String.format("%s-%s", courseId, i);
					item.thirdState = i <= item_index_passed ? 3 : (i == item_index_passed + 1) ? 2 : 1; // 1锁定 2进行中 3完成
					item.thirdIconKey = CommonConfigManager.InstanceHolder.INSTANCE.getRangeConfig(courseId, i);

					if (book.getUnit(i) == null) {
						StudyUnit record = new StudyUnit();
						record.book = book;
						book.addUnit(record);
					}
				}

				i++;
				session.ids.add(item);
			}
			ids = session.ids;
		}

		// The adapter receives the same list object as session.ids, which the click handler
		// indexes.
		adapter = new TrainListAdapter(ids);
		this.m_recyclerView.setAdapter(this.adapter);
		this.adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int position_key) {
				if (session.ids == null) {
					return;
				}

				// Cells are numbered row*3 + slot, so the key splits into row and slot; key 4 is
				// row 1, slot 1, which is level 5.
				int position = position_key / 3;
				int index = position_key % 3;
				ListItem item = (ListItem) session.ids.get(position);
				if (item == null) {
					return;
				}

				if (courseInfo == null) {
					return;
				}

				int state = 1;
				if (index == 0) state = item.firstState;
				else if (index == 1) state = item.secondState;
				else state = item.thirdState;
				// Locked levels cannot be opened; a toast tells the user an earlier level is
				// unfinished.
				if (state == 1) {

					LoanCalculator.showToast(EnglishTrainListActivity.instance, "您前面有未闯关成功的关卡！");
					return;
				}

				// Rows built in this method are all type 20; the other branches handle item types
				// it does not create.
				if (item.type == 22) {
					startActivityWithId(EnglishCustomListActivity.class, item.extra);
				}
				else if (item.type == 20) {
					// The parameter is the course id, the 1-based level number and 1 or 0 for
					// shuffled order, so key 4 in sequential order gives "courseId-5-0".
					String param = String.format("%s-%d-%d", courseId, position_key + 1, courseInfo.shuffle ? 1 : 0); 	// "course_index_suffle"
					startActivityWithId(EnglishTrainKnowageActivity.class, param);
				}
				else if (item.type == 21) {
					return;
				}
				else {
					String key = item.title;
					if (key != null && !key.isEmpty()) {
						String param = String.format("%s-%d-%d", courseId, position_key + 1, courseInfo.shuffle ? 1 : 0); 	// "course_index_suffle"
						startActivityWithId(EnglishTrainKnowageActivity.class, param);
					}
				}
			}
		});
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes populateList read the new bundle rather than the one
		// the activity started with.
		setIntent(intent); // 用新的intent覆盖旧的
		populateList();
	}

	// 适配器
	public final class TrainListAdapter extends RecyclerView.Adapter<TrainListAdapter.ItemViewHolder> {
		/**
		 * Same list object as session.ids; each element renders as one row of three level cells.
		 */
		public List<ListItem> items;
		public OnItemClickListener itemClickListener;

		public final class ItemViewHolder extends RecyclerView.ViewHolder {
			public ViewGroup firstItem;
			public TextView firstTitle, firstSubtitle;
			public ImageView firstStarIcon;
			public ViewGroup firstDoneBadge;
			public ViewGroup firstCurrentBadge;
			public ViewGroup firstLockBadge;
			public ViewGroup secondItem;
			public TextView secondTitle, secondSubtitle;
			public ImageView secondStarIcon;
			public ViewGroup secondDoneBadge;
			public ViewGroup secondLockBadge;
			public ViewGroup secondCurrentBadge;
			public ViewGroup thirdItem;
			public TextView thirdTitle, thirdSubtitle;
			public ImageView thirdStarIcon;
			public ViewGroup thirdDoneBadge;
			public ViewGroup thirdCurrentBadge;
			public ViewGroup thirdLockBadge;

			/**
			 * Looks up the three cells of one row and, for each cell, its title, subtitle, star
			 * icon and three state badges.
			 */
			public ItemViewHolder(@NonNull View p) {
				super(p);
				firstItem = p.findViewById(R.id.first_item);
				firstTitle = p.findViewById(R.id.first_title);
				firstSubtitle = p.findViewById(R.id.first_subtitle);
				firstStarIcon = p.findViewById(R.id.first_star_icon);
				firstDoneBadge = p.findViewById(R.id.first_done_badge);
				firstCurrentBadge = p.findViewById(R.id.first_current_badge);
				firstLockBadge = p.findViewById(R.id.first_lock_badge);

				secondItem = p.findViewById(R.id.second_item);
				secondTitle = p.findViewById(R.id.second_title);
				secondSubtitle = p.findViewById(R.id.second_subtitle);
				secondStarIcon = p.findViewById(R.id.second_star_icon);
				secondDoneBadge = p.findViewById(R.id.second_done_badge);
				secondLockBadge = p.findViewById(R.id.second_lock_badge);
				secondCurrentBadge = p.findViewById(R.id.second_current_badge);

				thirdItem = p.findViewById(R.id.third_item);
				thirdTitle = p.findViewById(R.id.third_title);
				thirdSubtitle = p.findViewById(R.id.third_subtitle);
				thirdStarIcon = p.findViewById(R.id.third_star_icon);
				thirdDoneBadge = p.findViewById(R.id.third_done_badge);
				thirdCurrentBadge = p.findViewById(R.id.third_current_badge);
				thirdLockBadge = p.findViewById(R.id.third_lock_badge);
			}
		}

		public TrainListAdapter(List<ListItem> objects) {
			this.items = objects;
		}

		@Override
		@NonNull
		public final ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int type) {
			// Every row uses the same three-cell layout, so the view type is not used.
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_unit, parent, false);
			return new ItemViewHolder(itemView);
		}

		@Override
		public final void onBindViewHolder(@NonNull ItemViewHolder p, int position) {
			ListItem item = items.get(position);
			if (item == null) {
				return;
			}

			// A cell with an empty title is hidden.
			p.firstItem.setVisibility(item.title.isEmpty() ? View.GONE : View.VISIBLE);

			// State 3 shows the done badge and a star loaded by the level's icon key; state 2
			// shows only the current badge; any other value shows the lock badge.
			if (item.firstState == 3) {
				p.firstDoneBadge.setVisibility(View.VISIBLE);
				p.firstLockBadge.setVisibility(View.GONE);
				p.firstCurrentBadge.setVisibility(View.GONE);
				p.firstStarIcon.setVisibility(View.VISIBLE);
				p.firstStarIcon.setImageDrawable(PassageRepository.PassageRepositoryHolder.instance.getDrawable(item.firstIconKey));
			} else if (item.firstState == 2) {
				p.firstDoneBadge.setVisibility(View.GONE);
				p.firstLockBadge.setVisibility(View.GONE);
				p.firstCurrentBadge.setVisibility(View.VISIBLE);
				p.firstStarIcon.setVisibility(View.GONE);
			} else {
				p.firstDoneBadge.setVisibility(View.GONE);
				p.firstLockBadge.setVisibility(View.VISIBLE);
				p.firstCurrentBadge.setVisibility(View.GONE);
				p.firstStarIcon.setVisibility(View.GONE);
			}
			p.firstTitle.setText(item.title);
			p.firstSubtitle.setText(item.subtitle);
			// Each slot gets its own listener class, built with this adapter and holder.
			p.firstItem.setOnClickListener(new TrainListClickListener(this, p));

			// Same visibility and badge rules as the first cell, applied to the second slot.
			p.secondItem.setVisibility(item.secondTitle.isEmpty() ? View.GONE : View.VISIBLE);
			if (item.secondState == 3) {
				p.secondDoneBadge.setVisibility(View.VISIBLE);
				p.secondLockBadge.setVisibility(View.GONE);
				p.secondCurrentBadge.setVisibility(View.GONE);
				p.secondStarIcon.setVisibility(View.VISIBLE);
				p.secondStarIcon.setImageDrawable(PassageRepository.PassageRepositoryHolder.instance.getDrawable(item.secondIconKey));
			} else if (item.secondState == 2) {
				p.secondDoneBadge.setVisibility(View.GONE);
				p.secondLockBadge.setVisibility(View.GONE);
				p.secondCurrentBadge.setVisibility(View.VISIBLE);
				p.secondStarIcon.setVisibility(View.GONE);
			} else {
				p.secondDoneBadge.setVisibility(View.GONE);
				p.secondLockBadge.setVisibility(View.VISIBLE);
				p.secondCurrentBadge.setVisibility(View.GONE);
				p.secondStarIcon.setVisibility(View.GONE);
			}
			p.secondTitle.setText(item.secondTitle);
			p.secondSubtitle.setText(item.secondSubtitle);
			p.secondItem.setOnClickListener(new TrainListOffsetOneClickListener(this, p));

			// Same rules again for the third slot.
			p.thirdItem.setVisibility(item.thirdTitle.isEmpty() ? View.GONE : View.VISIBLE);
			if (item.thirdState == 3) {
				p.thirdDoneBadge.setVisibility(View.VISIBLE);
				p.thirdLockBadge.setVisibility(View.GONE);
				p.thirdCurrentBadge.setVisibility(View.GONE);
				p.thirdStarIcon.setVisibility(View.VISIBLE);
				p.thirdStarIcon.setImageDrawable(PassageRepository.PassageRepositoryHolder.instance.getDrawable(item.thirdIconKey));
			} else if (item.thirdState == 2) {
				p.thirdDoneBadge.setVisibility(View.GONE);
				p.thirdLockBadge.setVisibility(View.GONE);
				p.thirdCurrentBadge.setVisibility(View.VISIBLE);
				p.thirdStarIcon.setVisibility(View.GONE);
			} else {
				p.thirdDoneBadge.setVisibility(View.GONE);
				p.thirdLockBadge.setVisibility(View.VISIBLE);
				p.thirdCurrentBadge.setVisibility(View.GONE);
				p.thirdStarIcon.setVisibility(View.GONE);
			}
			p.thirdTitle.setText(item.thirdTitle);
			p.thirdSubtitle.setText(item.thirdSubtitle);
			p.thirdItem.setOnClickListener(new TrainListOffsetTwoClickListener(this, p));
		}

		@Override
		public final int getItemCount() {
			// A null list counts as empty.
			return items == null ? 0 : items.size(); // 返回数据n条数据
		}

		public void setOnItemClickListener(OnItemClickListener i) {
			this.itemClickListener = i;
		}

	}
}
