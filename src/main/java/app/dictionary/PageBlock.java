package app.dictionary;

public final class PageBlock {
    public String text;
    public String imageUrl;
    public PageEntry linkedEntry;
    public int type = 0;
    public boolean flag = false;
}
