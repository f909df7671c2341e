/*
 * Holds one article or configuration row: its key and text columns, load-state flags, and the
 * ordered PageBlock list a reader screen shows; getBlock returns null for an index past the end.
 */
package app.dictionary;

import java.util.Vector;

public final class PageEntry {
    public String key;
    public String title;
    public String category;
    public String subtitle;
    public String date;
    public String author;
    public String source;
    public boolean remote = false;
    public boolean downloadRequested = false;
    public boolean relatedLoaded = false;
    public Vector blocks = new Vector();

    public PageEntry() {

    }

    public final PageBlock getBlock(int i) {
        if (i >= blocks.size()) {
            return null;
        }
        return (PageBlock) blocks.get(i);
    }

    public final void addBlock(PageBlock block) {
        blocks.add(block);
    }

    public final int getBlockCount() {
        return blocks.size();
    }
}
