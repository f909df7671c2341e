package app.dialog2;

/**
 * One row of a list dialog: its text and an optional hint, the name of a drawable shown as its icon.
 */
public final class ChoiceItem {
    public CharSequence text;
    /**
     * A null or empty hint means the row has no icon (ItemListAdapter.RowHolder).
     */
    public CharSequence hint;

    public ChoiceItem(CharSequence text, CharSequence hint) {
        this.text = text;
        this.hint = hint;
    }
}
