/*
 * Base for ListView adapters that keep their entries in a raw list and build rows through
 * ItemHolder subclasses. For a new row, getView calls createHolder and stores the holder as the
 * row's tag. For a recycled row it reuses that holder, then binds the item at that position.
 * delete removes an entry and notifies the list so it redraws.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: <BaseAdapter 简化器>
 */

public abstract class ListAdapter extends BaseAdapter implements Deletable {

    public List items;
    public Context context;

    public ListAdapter(Context context) {
        this.items = new ArrayList();
        this.context = context;
    }

    @Override
    public void delete(int position) {
        // Positions at or past the end are ignored: with three items, delete(3) returns unchanged,
        // while delete(1) removes the middle one.
        if (items == null || position >= getCount()) return;
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position itself serves as the row id.
        return items == null ? 0 : position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        View view;
        if (convertView == null) {
            getItemViewType(position);
            holder = createHolder(context);
            view = holder.view;
            view.setTag(holder);
        } else {
            view = convertView;
            // A recycled row carries the holder tagged on creation, so createHolder runs only for
            // rows built new.
            holder = (ItemHolder) view.getTag();
        }

        Context context = this.context;
        Object item = this.items.get(position);
        getCount();
        holder.bindItem(context, item);
        return view;
    }

    public abstract ItemHolder createHolder(Context context);
}
