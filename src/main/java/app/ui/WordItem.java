/*
 * Texts for one word row; each defaults to empty, so the adapter's isEmpty checks work on unset
 * fields.
 */
package app.ui;

public final class WordItem {
    public String word = "";
    public String pronunciation = "";
    public String meaning = "";
    public String example = "";
}
