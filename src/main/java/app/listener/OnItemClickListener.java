package app.listener;

/**
 * Row click callback of the list adapters; the argument is the adapter position.
 */
public interface OnItemClickListener {
    /**
     * position comes from the adapter and indexes its current list.
     */
    void onItemClick(int position);
}
