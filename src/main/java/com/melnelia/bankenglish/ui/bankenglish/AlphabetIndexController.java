/*
 * Builds a tappable index of book keys in a RecyclerView. setup fills the shared items list with a
 * fixed first label, every WordRepository key and then null padding entries. It then sets a new
 * AlphabetAdapter and attaches scroll and touch listeners that receive this controller. The
 * adapter reads the same items list, draws each entry as a colored SuperButton and hides padding.
 * On a tap it opens the newest list, an alphabet list or a type list through the fragment reached
 * via the listener. setup must run before the adapter is used, since items is null until then.
 */
package com.melnelia.bankenglish.ui.bankenglish;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.WordBook;
import app.dictionary.WordRepository;

import com.melnelia.bankenglish.R;
import com.melnelia.bankenglish.data.CommonConfigManager;
import com.melnelia.bankenglish.shape.SuperButton;

import java.util.ArrayList;
import java.util.Vector;

public final class AlphabetIndexController {
	public interface LetterSelectListener {
	}

	/**
	 * Must be a BankEnglishFragment.BankAdapter.CategorySelectHandler, because the click code
	 * casts it to reach the fragment; a null listener makes taps do nothing.
	 */
	public LetterSelectListener listener;
	public ArrayList<String> items;
	public int paddingCount = 0;
	public Context context;
	public RecyclerView recyclerView;

	public AlphabetIndexController(Context context, final RecyclerView recyclerView, LetterSelectListener listener) {
		new ArrayList<>();
		new DecelerateInterpolator();
		this.context = context;
		this.recyclerView = recyclerView;
		this.listener = listener;
	}

	public final void setup() {
		if (recyclerView == null || context == null) {
			return;
		}
		int recyclerViewHalfWidth = recyclerView.getWidth() / 2;
		// Calculate how many spaces are needed,
		// 计算需要多少个空格
		int itemWidth = (context == null) ? 0 : (int)(context.getResources().getDisplayMetrics().density * 80.0F + 0.5F);
		// Half the number of 80dp items that fit across the view, rounded up through the +1.
		// Example: width 1080px at density 3 gives itemWidth 240, 1080/240 = 4 and (4+1)/2 = 2
		// padding entries. Before layout the width is 0, so the result is (0+1)/2 = 0.
		paddingCount = (recyclerView.getWidth() / itemWidth + 1) / 2;

		if (items == null) {
			items = new ArrayList<>();
		}
		// Refilling in place keeps one list object, and each call rebuilds it from the current
		// repository keys, so key i sits at position i + 1.
		items.clear();
		items.add("最新词汇");
		Vector<String> keys = WordRepository.Holder.INSTANCE.keys;
		for (int i = 0; i < keys.size(); i++) {
			items.add(keys.get(i));
		}
		for (int i = 0; i < paddingCount; i++) {
			items.add(null); // 空白占位
		}

		// Set Adapter
		AlphabetAdapter adapter = new AlphabetAdapter();
		recyclerView.setAdapter(adapter);

		// Set listener
		recyclerView
				.addOnScrollListener(new RecyclerScrollListener(this));
		// addOnScrollListener adds to the listeners already present, so each setup call attaches
		// one more scroll listener, while setOnTouchListener replaces the previous touch listener.
		recyclerView.setOnTouchListener(new RecyclerTouchListener(this));
	}

	/**
	 * Adapter
	 * RecyclerViewAdapter内部类
	 */
	public final class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.AlphabetViewHolder> {
		public AlphabetAdapter() {
		}

		@NonNull
		@Override
		public final AlphabetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new AlphabetViewHolder(LayoutInflater.from(context).inflate(R.layout.bank_english_item, parent, false));
		}

		@Override
		public final void onBindViewHolder(@NonNull final AlphabetViewHolder holder, final int position) {
			// The shape color depends only on the position, taken from CommonConfigManager's
			// getCircularValue with 0 as its second argument.
			holder.m_btnLetter.setShapeColor(CommonConfigManager.InstanceHolder.INSTANCE.getCircularValue(position, 0));
			holder.m_btnLetter.applyBackground();
			// Set letter
			if (TextUtils.isEmpty(items.get(position))) {
				// Padding entries are null, so TextUtils.isEmpty selects them; INVISIBLE keeps
				// their slot's width in the list, unlike GONE.
				holder.itemView.setVisibility(View.INVISIBLE);
			} else {
				holder.itemView.setVisibility(View.VISIBLE);
				holder.m_btnLetter.setText(items.get(position));
			}

			// Set listener
			holder.m_btnLetter.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					// 处理选择的逻辑
					LetterSelectListener selectListener = listener;
					if (selectListener != null) {
						// Uses the position captured when the row was bound, not the holder's
						// current adapter position.
						int index = position;
						BankEnglishFragment.BankAdapter.CategorySelectHandler handler =
								(BankEnglishFragment.BankAdapter.CategorySelectHandler) selectListener;
						// Position 0 opens the newest list; for position n ≥ 1, repository index
						// n-1 is used. Padding positions lie past the keys, so recordAt and
						// getKey are asked for indices beyond the last book.
						if (index != 0) {
							WordRepository repository = WordRepository.Holder.INSTANCE;
							// 第 0 项是“最新词汇”，其余项依次对应词库
							index--;
							WordBook book = repository.recordAt(index);
							if (book != null && book.info.alphabetical) {
								String key = repository.getKey(index);
								handler.adapter.fragment.startActivityWithId(EnglishAlphabetListActivity.class, key);
							} else {
								String key = repository.getKey(index);
								handler.adapter.fragment.startActivityWithId(EnglishTypeListActivity.class, key);
							}
						} else {
							handler.adapter.fragment.logEvent("main_click_english_new");
							handler.adapter.fragment.startActivityWithId(EnglishNewListActivity.class, "Newest");
						}
					}
				}
			});
		}

		@Override
		public final int getItemCount() {
			return items.size();
		}

		/**
		 * ViewHolder
		 */
		public final class AlphabetViewHolder extends RecyclerView.ViewHolder {
			public SuperButton m_btnLetter;
			public AlphabetViewHolder(@NonNull View itemView) {
				super(itemView);
				m_btnLetter = itemView.findViewById(R.id.bank_button);
			}
		}
	}
}
