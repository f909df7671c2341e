/*
 * Follows two paths through shared navigation. In the first, a word row on the home tab sends an
 * intent whose "bun" Bundle carries "m_strId", and EnglishDetailActivity reads it back to show the
 * same word. In the second, AddCreditActivity's list dialog writes the picked item's note into the
 * bank name. find and showsText walk view trees depth-first, so they reach views inside fragments,
 * dialogs and detail screens alike.
 */
package com.melnelia.bankenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melnelia.bankenglish.ui.bankenglish.EnglishDetailActivity;
import com.melnelia.bankenglish.ui.settings.AddCreditActivity;

import app.dictionary.PayDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rules the shared classes add: the id Bundle a screen reads back, and a picker reporting its index. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Pre-order, depth-first search that returns the first match or null. With visibleOnly, a
     * hidden view is skipped but its subtree is still walked; isShown also checks ancestors, so
     * nothing under it can match.
     */
    static View find(View v, int id, boolean visibleOnly) {
        if (v.getId() == id && (!visibleOnly || v.isShown())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id, visibleOnly);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean showsText(View v, CharSequence text) {
        // contentEquals compares characters only, so a TextView holding a spanned CharSequence
        // still matches a plain String with the same text.
        if (v instanceof TextView && text.toString().contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aWordRowOpensItsDetailThroughTheIdBundle() {
        MainActivity main = MainScreenTest.consentedMain();
        View home = main.fragments[0].getView();
        // visibleOnly makes this the first word row that is actually shown on the home tab.
        View row = find(home, R.id.layout_english, true);
        // The word is read without the visibility filter because it only has to exist inside that
        // row.
        CharSequence word = ((TextView) find(row, R.id.text_name_en, false)).getText();
        row.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        // The detail screen gets its word only through this id in the "bun" Bundle, so the test
        // asserts it is present.
        String id = intent.getBundleExtra("bun").getString("m_strId");
        assertNotNull(id);
        Activity detail = Robolectric.buildActivity(EnglishDetailActivity.class, intent).setup().get();
        MainScreenTest.idle();
        // The detail screen, built from the same intent, must show the word the clicked row
        // showed.
        assertEquals(true, showsText(detail.getWindow().getDecorView(), word));
    }

    @Test
    public void pickerReportsThePickedIndex() {
        AddCreditActivity add = Robolectric.buildActivity(AddCreditActivity.class).setup().get();
        add.findViewById(R.id.choosePayBank).performClick();
        MainScreenTest.idle();
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogListView, false);
        // Clicks the third entry, at index 2. The bank name must then equal PayDataStore's note at
        // that same index, so the dialog must report the clicked index unchanged.
        shadowOf(list).performItemClick(2);
        MainScreenTest.idle();
        assertEquals(PayDataStore.PayDataStoreHolder.instance.getNote(2), add.mTvBankName.getText().toString());
    }
}
