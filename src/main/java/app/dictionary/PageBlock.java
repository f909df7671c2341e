package app.dictionary;

import java.util.List;

public final class PageBlock {
    public String text;
    public String imageUrl;
    public PageEntry linkedEntry;
    /**
     * Block kind, set by PassageRepository.parseContent and addRelatedEntries.
     */
    public int type = 0;
    public boolean flag = false;
    /**
     * Image URIs of a picture block of the agreement/privacy pages (PassageRepository.parsePictures).
     */
    public List<String> pictures;
}
