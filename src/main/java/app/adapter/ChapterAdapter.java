/*
 * Lists the given chapter numbers in a RecyclerView, one item_chapter_number cell per array entry,
 * showing the stored number rather than the position. onCreateViewHolder inflates a cell and wraps
 * it in a holder that resolves its views once. onBindViewHolder hands that holder its number and
 * the listener held at that moment.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.bible.free.R;

import app.binding.ChapterNumberBinding;

/**
 * The chapter numbers of one book, one cell each. A tap reports the number of the cell.
 */
public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    private final Context context;
    private final int[] chapters;
    /**
     * May stay null. It is read only at bind time, so cells already bound keep whatever listener,
     * or null, they were bound with until they are bound again.
     */
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(int chapter);
    }

    public ChapterAdapter(@NonNull Context mContext, @NonNull int[] chapters) {
        this.context = mContext;
        this.chapters = chapters;
    }

    @Override
    public int getItemCount() {
        return this.chapters.length;
    }

    @NonNull
    @Override
    public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_chapter_number, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
        // With chapters {1, 2, 3}, position 0 shows and reports 1.
        holder.bind(this.chapters[position], this.clickListener);
    }

    public final void setOnItemClickListener(@Nullable OnItemClickListener clickListener2) {
        this.clickListener = clickListener2;
    }

    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        private final ChapterNumberBinding binding;

        public ChapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once here, so rebinding a recycled holder only sets its text and
            // click listener.
            this.binding = ChapterNumberBinding.bind(itemView);
        }

        public final void bind(int chapter, @Nullable OnItemClickListener clickListener) {
            this.binding.chapterNumText.setText(String.valueOf(chapter));
            // With a null listener, clicks are ignored.
            this.itemView.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onItemClick(chapter);
                }
            });
        }
    }
}
