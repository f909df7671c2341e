package app.callback;

/**
 * Result of a picker: the chosen index, or a cancel when the picker closes without a choice.
 */
public interface SelectCallback {
    /**
     * index is the position in the list the picker showed, counted from 0.
     */
    void onSelected(int index);

    void onCancel();
}
