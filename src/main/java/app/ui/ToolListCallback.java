package app.ui;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainSettingActivity;
import com.melnelia.bankenglish.ui.toollist.ToolListFragment;

import java.util.Objects;

import app.base.BaseFragment;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.drm.DrmListenerHolder;
import app.event.ListenerDispatcher;
import app.listener.OnItemClickListener;
import app.player.BasePlayer;
import app.player.PlaybackState;
import app.player.Player;
import app.player.PlayerController;

/**
 * Multi-role callback. Each method casts the fragment field to its own type, so call only the
 * method that matches the constructor argument.
 */
public final class ToolListCallback implements OnItemClickListener, BasePlayer.ListenerCallback, ListenerDispatcher.Action {
    public final Object fragment;

    public ToolListCallback(Object obj) {
        this.fragment = obj;
    }

    @Override // app.event.ListenerDispatcher.Action
    public final void attachTo(Object obj) {
        com.google.android.exoplayer2.drm.b_2.b_3 drmListener = (com.google.android.exoplayer2.drm.b_2.b_3) this.fragment;
        ((DrmListenerHolder) obj).setListener(drmListener);
    }

    @Override // app.listener.OnItemClickListener
    public final void onItemClick(int position) {
        BaseFragment baseFragment = (ToolListFragment) this.fragment;
        Objects.requireNonNull(baseFragment);
        // Selects the odd record for a row, so row 2 opens record 5. This pairs with the even
        // record that ToolListItemClickListener opens.
        WordBook recordAt = WordRepository.Holder.instance.recordAt((position * 2) + 1);
        if (recordAt != null) {
            baseFragment.startActivityWithId(EnglishTrainSettingActivity.class, recordAt.key);
        }
    }

    @Override // app.player.BasePlayer.ListenerCallback
    public final void invoke(Player.Events events) {
        PlaybackState playbackState = ((PlayerController.StateUpdate) this.fragment).playbackState;
        // Passes the state value and its detail code as two separate arguments.
        events.onUpdate(playbackState.value, playbackState.details.code);
    }
}
