package com.melnelia.bankenglish.ui.bankenglish;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the home book strip (AlphabetIndexController): when the strip comes to rest,
 * the entry nearest its centre is eased into the centre.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
	public final AlphabetIndexController controller;

	public RecyclerScrollListener(AlphabetIndexController controller) {
		this.controller = controller;
	}

	@Override
	public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
		if (newState != RecyclerView.SCROLL_STATE_IDLE) {
			return;
		}
		int centre = recyclerView.getWidth() / 2;
		// Null when the centre falls in a gap between entries or the strip is empty.
		View child = recyclerView.findChildViewUnder(centre, recyclerView.getHeight() / 2f);
		if (child == null) {
			return;
		}
		// The centring scroll ends in another idle state, where the offset is then 0.
		int offset = (child.getLeft() + child.getRight()) / 2 - centre;
		if (offset != 0) {
			// A positive offset moves the content left. In a 600px strip, a child spanning
			// 300..500 gives 400 - 300 = 100.
			recyclerView.smoothScrollBy(offset, 0, new DecelerateInterpolator());
		}
	}
}
