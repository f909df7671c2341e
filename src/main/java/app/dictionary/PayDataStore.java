package app.dictionary;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnelia.bankenglish.MainApplication;
import com.melnelia.bankenglish.data.MonthPayData;

import java.util.Objects;
import java.util.Vector;

public final class PayDataStore {
    public Context context = null;
    public Vector monthPays = null;
    public Vector creditPays = null;
    public Vector notes = null;
    public Vector labels = null;

    public static final class PayDataStoreHolder {
        public static final PayDataStore instance = new PayDataStore();
    }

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

    public final void saveChanges() {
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

    public final String getHint(int i) {
        if (i < labels.size()) {
            Objects.requireNonNull((Placeholder) labels.get(i));
            return null;
        } else
            return "";
    }

    public final String getLabel(int i) {
        if (i < labels.size()) {
            Objects.requireNonNull((Placeholder) labels.get(i));
            return null;
        } else
            return "";
    }

    public final Context getContext() {
        if (context == null) {
            context = MainApplication.getContext();
        }
        return context;
    }

    public final String getNote(int i) {
        if (i < notes.size()) {
            Objects.requireNonNull((Placeholder) notes.get(i));
            return null;
        } else
            return "";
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
        editor.putInt("count", count);
        for (int i = 0; i < count; i++) {
            MonthPayData object = (MonthPayData) creditPays.get(i);
            if (object == null)
                continue;

            object.save(editor);
        }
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

            object.save(editor);
        }
        editor.commit();
    }

    public final class Placeholder {
    }
}
