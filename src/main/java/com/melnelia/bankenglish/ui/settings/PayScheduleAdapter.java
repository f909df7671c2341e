package com.melnelia.bankenglish.ui.settings;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.bankenglish.R;

import java.util.List;

import app.util.ItemData;

/**
 * Repayment schedule of a loan (MyMonthPayDetailActivity): one row per period of
 * LoanCalculator.details with its label, payment, interest and the principal left; periods already
 * paid (row index below ItemData.level) are greyed out.
 */
public final class PayScheduleAdapter extends RecyclerView.Adapter<PayScheduleAdapter.ScheduleViewHolder> {
    /**
     * Raw list whose elements must be ItemData. Any other element throws ClassCastException in
     * onBindViewHolder.
     */
    public final List details;

    public PayScheduleAdapter(List details) {
        this.details = details;
    }

    public static final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final TextView termView;
        public final TextView amountView;
        public final TextView interestView;
        public final TextView balanceView;
        public final TextView stateView;

        public ScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
            termView = (TextView) itemView.findViewById(R.id.schedule_term);
            amountView = (TextView) itemView.findViewById(R.id.schedule_amount);
            interestView = (TextView) itemView.findViewById(R.id.schedule_interest);
            balanceView = (TextView) itemView.findViewById(R.id.schedule_balance);
            stateView = (TextView) itemView.findViewById(R.id.schedule_state);
        }
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_schedule, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {
        ItemData item = (ItemData) details.get(position);
        // amount = payment of the period, rate = its interest, weight = principal left after it;
        // code = "n期/yyyy.m" and level = number of periods paid (set by the detail screen).
        holder.termView.setText(item.code);
        // Rounded to two decimals: 1234.567 shows as "¥1234.57".
        holder.amountView.setText(String.format("¥%.2f", item.amount));
        holder.interestView.setText(String.format("利息 ¥%.2f", item.rate));
        holder.balanceView.setText(String.format("剩余本金 ¥%.2f", item.weight));
        // Compared with the level of this row's own item, so every item is expected to carry the
        // same level. With level 3, rows 0 to 2 read "已还" in grey and rows 3 on read "待还" in red.
        boolean paid = position < item.level;
        holder.stateView.setText(paid ? "已还" : "待还");
        // Only the term, amount and state change colour. Interest and balance keep their layout
        // colour.
        int color = paid ? Color.GRAY : Color.BLACK;
        holder.termView.setTextColor(color);
        holder.amountView.setTextColor(color);
        holder.stateView.setTextColor(paid ? Color.GRAY : Color.RED);
    }

    @Override
    public int getItemCount() {
        return details == null ? 0 : details.size();
    }
}
