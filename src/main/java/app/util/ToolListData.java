package app.util;

import java.util.List;
import java.util.Vector;

import app.dictionary.WordBook;
import app.dictionary.WordRepository;
import app.ui.WordItem;

/**
 * Rows of the tool tab: each row shows two word books, record 2n on the left and 2n+1 on the
 * right, which is the pairing the row click listeners use.
 */
public final class ToolListData {
    public List<WordItem> list = new Vector<>();

    /**
     * The argument is not used. The rows are built from the books WordRepository has loaded at
     * this point; an odd count leaves the right half of the last row empty.
     */
    public ToolListData(int unused) {
        WordRepository repository = WordRepository.Holder.INSTANCE;
        // A null record list gives no rows instead of an exception.
        int count = repository.recordList == null ? 0 : repository.recordList.size();
        // Row n holds records 2n and 2n+1. For example, 5 books give 3 rows, and the last row has
        // only a left book.
        for (int i = 0; i < count; i += 2) {
            WordItem item = new WordItem();
            WordBook left = repository.recordAt(i);
            if (left != null) {
                item.word = left.info.title;
                item.pronunciation = countText(repository, left);
            }
            WordBook right = repository.recordAt(i + 1);
            if (right != null) {
                item.meaning = right.info.title;
                item.example = countText(repository, right);
            }
            list.add(item);
        }
    }

    /**
     * The book code doubles as its word count (see WordBook.countPages); a code that is not a
     * number gives no text.
     */
    private static String countText(WordRepository repository, WordBook book) {
        try {
            // Only NumberFormatException is caught. Any other failure of getBookCode propagates
            // out of the constructor.
            return String.format("%d个词条", repository.getBookCode(book.key));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
