/*
 * Toggles the collected state of the current question, keyed by questionKey_, through the shared
 * collect repository, then redraws the icon.
 */
package app.ui;

import android.view.View;

import com.melnelia.bankenglish.ui.toollist.EnglishTrainDetail1Activity;

import app.dictionary.CollectRepository;

public final class TrainDetailStartClickListener implements View.OnClickListener {
    public final EnglishTrainDetail1Activity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        CollectRepository collectRepository = CollectRepository.CollectIdResolver.INSTANCE;
        EnglishTrainDetail1Activity englishTrainDetail1Activity = this.activity;
        collectRepository.toggleCollect(englishTrainDetail1Activity.activity, englishTrainDetail1Activity.questionKey_);
        // Runs after the toggle, so the icon matches the state just stored.
        this.activity.updateCollectIcon();
    }

    public TrainDetailStartClickListener(EnglishTrainDetail1Activity englishTrainDetail1Activity) {
        this.activity = englishTrainDetail1Activity;
    }
}
