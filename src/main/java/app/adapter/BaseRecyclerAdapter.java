package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list with one row layout; subclasses fill a row in convert.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    public Context context;
    public final int layoutId;
    public List<T> items;
    public ItemClickCallback itemClickCallback;

    /**
     * Tapping a row calls onItemClick with the row view, whose parent is the RecyclerView, and
     * the adapter position.
     */
    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }

    /**
     * A null list shows no rows.
     */
    public BaseRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.layoutId = layoutId;
        // A list passed in is kept, not copied, so later changes to it appear after the adapter is
        // notified.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public abstract void convert(RecyclerViewHolder holder, T item, int position);

    public void setOnItemClickListener(ItemClickCallback callback) {
        this.itemClickCallback = callback;
    }

    /**
     * The row click is wired here, before convert runs, so a subclass that sets its own listener
     * on the row view replaces this one. The callback is read at click time, so it may be set
     * after the adapter is attached.
     */
    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, because the holder may have been rebound or
                // removed since it was created; a removed row gives NO_POSITION and no callback.
                int position = holder.getAdapterPosition();
                if (itemClickCallback != null && position != RecyclerView.NO_POSITION) {
                    itemClickCallback.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // position indexes items directly, so items must not shrink without the adapter being
        // notified.
        convert(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
