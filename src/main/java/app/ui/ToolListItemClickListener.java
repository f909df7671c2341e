package app.ui;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainSettingActivity;
import com.melnelia.bankenglish.ui.toollist.ToolListFragment;

import java.util.Objects;

import app.base.BaseFragment;
import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.listener.OnItemClickListener;
import app.player.BasePlayer;
import app.player.Player;
import app.player.PlayerController;

/**
 * One object serving two roles. Each method casts the fragment field to the type its role needs.
 */
public final class ToolListItemClickListener implements OnItemClickListener, BasePlayer.ListenerCallback {
    public final Object fragment;

    public ToolListItemClickListener(Object obj) {
        this.fragment = obj;
    }

    @Override // app.listener.OnItemClickListener
    public final void onItemClick(int position) {
        BaseFragment baseFragment = (ToolListFragment) this.fragment;
        Objects.requireNonNull(baseFragment);
        // Doubling picks the even record, so row 2 opens record 4. ToolListCallback opens the odd
        // one.
        WordBook recordAt = WordRepository.Holder.instance.recordAt(position * 2);
        // When there is no record at that index, nothing is opened.
        if (recordAt != null) {
            baseFragment.startActivityWithId(EnglishTrainSettingActivity.class, recordAt.key);
        }
    }

    @Override // app.player.BasePlayer.ListenerCallback
    public final void invoke(Player.Events events) {
        // Works only when built with a StateUpdate; any other argument makes this cast throw.
        events.onEvent(((PlayerController.StateUpdate) this.fragment).event);
    }
}
