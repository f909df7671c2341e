/*
 * RecyclerView adapter that shows WordItem rows, each with word, pronunciation, meaning and
 * example texts. onCreateViewHolder inflates a row, and WordViewHolder caches its views once.
 * onBindViewHolder fills those views, hides the word or meaning area when its text is empty, and
 * wires each area to one of two item listeners. The listeners live in fields and are read only
 * when a click happens, so they can be set after binding but must be set before the first click.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnelia.bankenglish.R;

import java.util.List;

import app.listener.OnItemClickListener;

public final class WordListAdapter extends RecyclerView.Adapter {
    /**
     * May be null, which getItemCount reports as zero rows.
     */
    public List<WordItem> items;
    public OnItemClickListener primaryListener;
    public OnItemClickListener secondaryListener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WordViewHolder wordViewHolder = (WordViewHolder) holder;
        WordItem wordItem = this.items.get(position);
        wordViewHolder.word.setText(wordItem.word);
        wordViewHolder.pronunciation.setText(wordItem.pronunciation);
        wordViewHolder.meaning.setText(wordItem.meaning);
        wordViewHolder.example.setText(wordItem.example);
        // 8 and 0 are View.GONE and View.VISIBLE: an item whose word is empty collapses its word
        // area entirely.
        wordViewHolder.wordContainer.setVisibility(wordItem.word.isEmpty() ? 8 : 0);
        // A fresh listener is attached on every bind. It keeps the holder rather than the
        // position, so a recycled row reports its current position.
        wordViewHolder.wordContainer.setOnClickListener(new FirstItemClickListener(this, wordViewHolder));
        wordViewHolder.meaningContainer.setVisibility(wordItem.meaning.isEmpty() ? 8 : 0);
        wordViewHolder.meaningContainer.setOnClickListener(new SecondItemClickListener(this, wordViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve.
        return new WordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<WordItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public WordListAdapter(List<WordItem> list) {
        this.items = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.primaryListener = onItemClickListener;
    }

    public void setOnItemClickListener2(OnItemClickListener onItemClickListener) {
        this.secondaryListener = onItemClickListener;
    }

    /**
     * Looks up the row's views once on creation, so each bind only sets text and visibility.
     */
    public static final class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView example;
        public TextView meaning;
        public ViewGroup meaningContainer;
        public TextView pronunciation;
        public TextView word;
        public ViewGroup wordContainer;

        public WordViewHolder(@NonNull View itemView) {
            super(itemView);
            this.word = (TextView) itemView.findViewById(R.id.tv_word_title);
            this.pronunciation = (TextView) itemView.findViewById(R.id.tv_phonetic);
            this.meaning = (TextView) itemView.findViewById(R.id.tv_definition);
            this.example = (TextView) itemView.findViewById(R.id.tv_examples);
            this.wordContainer = (ViewGroup) itemView.findViewById(R.id.ll_word_container);
            this.meaningContainer = (ViewGroup) itemView.findViewById(R.id.ll_meaning_container);
        }
    }
}
