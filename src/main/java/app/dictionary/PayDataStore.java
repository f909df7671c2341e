/*
 * Holds the user's loan accounts (monthPays) and credit accounts (creditPays), plus the bank and
 * card name tables the pickers show. Each account list lives in its own SharedPreferences file as
 * a count and per-slot data written by MonthPayData. refresh creates both lists and the tables, so
 * it runs before the getters and put methods use them. saveMonthPay and saveCreditPay write a list
 * back, and saveChanges runs each account's repayment notice and saves only the lists that
 * changed.
 */
package app.dictionary;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnelia.bankenglish.MainApplication;
import com.melnelia.bankenglish.data.MonthPayData;

import java.util.Vector;

public final class PayDataStore {
    public Context context = null;
    public Vector monthPays = null;
    public Vector creditPays = null;
    /** Credit cards the credit-account picker lists (name + icon), filled by loadBankTable. */
    public Vector<BankItem> notes = null;
    /** Banks the loan-account picker lists (name + icon), filled by loadBankTable. */
    public Vector<BankItem> labels = null;

    public static final class PayDataStoreHolder {
        public static final PayDataStore instance = new PayDataStore();
    }

    /**
     * Replaces the account at its slotIndex, or appends when that slot is past the end or empty.
     * Example: with two accounts, slotIndex 5 is appended at position 2; saveCreditPay later
     * renumbers slotIndex to match.
     */
    public final void putCreditPay(MonthPayData cp) {
        if (cp == null)
            return;

        if (cp.slotIndex >= creditPays.size() || creditPays.get(cp.slotIndex) == null) {
            creditPays.add(cp);
        } else {
            creditPays.set(cp.slotIndex, cp);
        }
    }

    public final void putMonthPay(MonthPayData mp) {
        if (mp == null)
            return;

        if (mp.slotIndex >= monthPays.size() || monthPays.get(mp.slotIndex) == null) {
            monthPays.add(mp);
        } else {
            monthPays.set(mp.slotIndex, mp);
        }
    }

    /**
     * Asks each account to issue its repayment notice; a list is written back only when at least
     * one notifyRepayment call in it returned true.
     */
    public final void saveChanges() {
        // A process started by the alarm or at boot has not loaded the accounts yet (MainActivity
        // loads them), and there would be nothing to remind of.
        if (monthPays == null) {
            refresh();
        }
        if (monthPays != null) {
            int count = monthPays.size();
            boolean changed = false;
            for (int i = 0; i < count; i++) {
                MonthPayData mp = (MonthPayData) monthPays.get(i);
                if (mp == null)
                    continue;

                boolean ret = mp.notifyRepayment(getContext());
                if (ret)
                    changed = true;
            }
            if (changed)
                saveMonthPay();
        }
        if (creditPays != null) {
            int count = creditPays.size();
            boolean changed = false;
            for (int i = 0; i < count; i++) {
                MonthPayData mp = (MonthPayData) creditPays.get(i);
                if (mp == null)
                    continue;

                boolean ret = mp.notifyRepayment(getContext());
                if (ret)
                    changed = true;
            }
            if (changed)
                saveCreditPay();
        }
    }

    // Name of bank i (MonthPayData.getBankName).
    public final String getHint(int i) {
        // Needs loadBankTable to have run; an index past the end gives "".
        if (i < labels.size()) {
            return labels.get(i).name;
        } else
            return "";
    }

    // Icon name of bank i (MonthPayData.getBankIconName).
    public final String getLabel(int i) {
        if (i < labels.size()) {
            return labels.get(i).icon;
        } else
            return "";
    }

    public final Context getContext() {
        if (context == null) {
            context = MainApplication.getContext();
        }
        return context;
    }

    // Name of credit card i (MonthPayData.getCardName).
    public final String getNote(int i) {
        if (i < notes.size()) {
            return notes.get(i).name;
        } else
            return "";
    }

    /**
     * Fills the bank table (labels) and the card table (notes) from MonthPayData's built-in names
     * and icon names, replacing what they held.
     */
    public final void loadBankTable() {
        if (labels == null)
            labels = new Vector<>();
        if (notes == null)
            notes = new Vector<>();
        labels.clear();
        // Names and icons are paired by index up to the shorter array, so 10 names and 9 icons
        // give 9 rows.
        for (int i = 0; i < MonthPayData.bankNames.length && i < MonthPayData.bankIconNames.length; i++) {
            labels.add(new BankItem(MonthPayData.bankNames[i], MonthPayData.bankIconNames[i]));
        }
        notes.clear();
        for (int i = 0; i < MonthPayData.cardNames.length && i < MonthPayData.cardIconNames.length; i++) {
            notes.add(new BankItem(MonthPayData.cardNames[i], MonthPayData.cardIconNames[i]));
        }
    }

    /**
     * Loads the loan and credit accounts from their preferences ("MonthPay", "CreditPay") into new
     * lists, and the bank tables.
     */
    public final void refresh() {
        // New lists replace the old ones, so references taken before refresh keep the old
        // contents.
        monthPays = new Vector<>();
        creditPays = new Vector<>();
        Context context = getContext();
        SharedPreferences monthPayPrefs = context.getSharedPreferences("MonthPay", Context.MODE_PRIVATE);
        int monthPayCount = monthPayPrefs.getInt("count", 0);
        for (int index = 0; index < monthPayCount; index++) {
            MonthPayData data = new MonthPayData();
            // slotIndex is set before load, which receives the whole preference file.
            data.slotIndex = index;
            data.load(monthPayPrefs);
            putMonthPay(data);
        }
        SharedPreferences creditPayPrefs = context.getSharedPreferences("CreditPay", Context.MODE_PRIVATE);
        int creditPayCount = creditPayPrefs.getInt("count", 0);
        for (int index = 0; index < creditPayCount; index++) {
            MonthPayData data = new MonthPayData();
            data.slotIndex = index;
            data.load(creditPayPrefs);
            putCreditPay(data);
        }
        loadBankTable();
    }

    public final MonthPayData getCreditPay(int i) {
        if (i >= creditPays.size())
            return null;
        else
            return (MonthPayData) creditPays.get(i);
    }

    public final MonthPayData getMonthPay(int i) {
        if (i >= monthPays.size())
            return null;
        else
            return (MonthPayData) monthPays.get(i);
    }

    public final void saveCreditPay() {
        Context context = getContext();
        SharedPreferences sp = context.getSharedPreferences("CreditPay", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        int count = creditPays.size();
        // count is the list size including empty slots, which write nothing.
        editor.putInt("count", count);
        for (int i = 0; i < count; i++) {
            MonthPayData object = (MonthPayData) creditPays.get(i);
            if (object == null)
                continue;

            // Renumbering makes each account's slot equal to its position, closing gaps.
            object.slotIndex = i;
            object.save(editor);
        }
        // commit writes synchronously before returning.
        editor.commit();
    }

    public final void saveMonthPay() {
        Context context = getContext();
        SharedPreferences sp = context.getSharedPreferences("MonthPay", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        int count = monthPays.size();
        editor.putInt("count", count);
        for (int i = 0; i < count; i++) {
            MonthPayData object = (MonthPayData) monthPays.get(i);
            if (object == null)
                continue;

            object.slotIndex = i;
            object.save(editor);
        }
        editor.commit();
    }

    /**
     * One row of the bank or card table: the shown name and the drawable name of its icon.
     */
    public static final class BankItem {
        public String name = "";
        public String icon = "";

        public BankItem(String name, String icon) {
            this.name = name;
            this.icon = icon;
        }
    }
}
