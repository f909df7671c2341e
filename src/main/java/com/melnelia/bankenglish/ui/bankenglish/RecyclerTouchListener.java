package com.melnelia.bankenglish.ui.bankenglish;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the home book strip (AlphabetIndexController): a finger put down stops a
 * centring scroll still running, so the strip stays where it is held. The touch itself is left to
 * the RecyclerView.
 */
public final class RecyclerTouchListener implements View.OnTouchListener {
	public final AlphabetIndexController controller;

	public RecyclerTouchListener(AlphabetIndexController controller) {
		this.controller = controller;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// The controller may not have its RecyclerView yet.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && controller.recyclerView != null) {
			controller.recyclerView.stopScroll();
		}
		return false;
	}
}
