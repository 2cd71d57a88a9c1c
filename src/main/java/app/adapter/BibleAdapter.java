/*
 * Feeds a RecyclerView from BibleDTO entries. Entries numbered "00" become native ad rows shown by
 * AdmobNativeViewHolder, and the others show their Korean sentence text in a paragraph row. The
 * type chosen in getItemViewType (301 for ads, 101 for paragraphs) drives both holder creation and
 * binding. Tapping a paragraph row starts BibleSentenceActivity, passing the whole list and a
 * zero-based position taken from the verse number in that entry's paragraph field.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.bible.BibleSentenceActivity;
import com.sydatia.bible.free.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import app.binding.ParagraphItemBinding;
import kotlin.text.StringsKt;
import model.BibleDTO;

public final class BibleAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<BibleDTO> bibleList;
    private final List<NativeAd> nativeAds;
    private final int adInterval;

    /**
     * adInterval is handed to every ad row. The list is kept as given, not copied, and the
     * same list is later sent to the sentence screen.
     */
    public BibleAdapter(
            @NonNull Context context,
            @NonNull List<BibleDTO> bibleList,
            @NonNull List<NativeAd> nativeAds,
            int adInterval
    ) {
        this.context = context;
        this.bibleList = bibleList;
        this.nativeAds = nativeAds;
        this.adInterval = adInterval;
    }

    @Override
    public int getItemCount() {
        return this.bibleList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries numbered "00" are ad slots
        if (Objects.equals(this.bibleList.get(position).getNo(), "00")) {
            // 301 and 101 must match the values tested in onCreateViewHolder and onBindViewHolder.
            return 301;
        }
        return 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch uses the type the holder was created with; a holder of any other type is left
        // unbound.
        int itemViewType = holder.getItemViewType();
        if (itemViewType != 101) {
            if (itemViewType == 301) {
                ((AdmobNativeViewHolder) holder).bindAd(this.nativeAds, holder, position, this.adInterval, this.context);
                return;
            }
            return;
        }
        ((BibleViewHolder) holder).bind(this.bibleList, position, holder, this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 101 gets the ad layout and an AdmobNativeViewHolder.
        if (viewType != 101) {
            if (viewType != 301) {
                View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admob_native_custom, parent, false);
                return new AdmobNativeViewHolder(viewInflate);
            }
            View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admob_native_custom, parent, false);
            return new AdmobNativeViewHolder(viewInflate2);
        }
        View viewInflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_paragraph_list, parent, false);
        return new BibleViewHolder(viewInflate3);
    }

    /**
     * This holder keeps no binding field; bind creates the binding from itemView on each call.
     */
    public static final class BibleViewHolder extends RecyclerView.ViewHolder {
        public BibleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        // Opens the sentence screen at the verse number after the ':' in the paragraph
        private static final void dispatchClick(
                BibleDTO bibleDTO,
                Context mContext,
                List<BibleDTO> list,
                int i,
                View view
        ) {
            // The paragraph must hold a ':' followed by a number. For example, "3:16" gives the
            // piece "16" and the extra position 15. Without a ':', get(1) throws
            // IndexOutOfBoundsException, and text after the first ':' that is not a number throws
            // NumberFormatException. Only the piece between the first and second ':' is read.
            String verseNumber = StringsKt.split(bibleDTO.getParagraph(), new String[]{":"}, false, 0).get(1);
            Intent intent = new Intent(mContext, BibleSentenceActivity.class);
            // The cast needs the list to be a Serializable implementation, or the tap throws
            // ClassCastException. The key "bibleSentence", and "sentencePostion" with its
            // spelling, must match the keys the activity reads.
            intent.putExtra("bibleSentence", (Serializable) list);
            // The position sent comes from the verse number, not from the list index i.
            intent.putExtra("sentencePostion", Integer.parseInt(verseNumber) - 1);
            mContext.startActivity(intent);
        }

        public final void bind(
                @NonNull List<BibleDTO> bibleList,
                int position,
                @NonNull RecyclerView.ViewHolder holder,
                @NonNull Context mContext
        ) {
            // Binding from itemView on every bind repeats the view lookup each time.
            ParagraphItemBinding paragraphItemBinding = ParagraphItemBinding.bind(this.itemView);
            final BibleDTO bibleDTO = bibleList.get(position);
            View view = holder.itemView;
            // Only the Korean sentence field is shown in the row.
            paragraphItemBinding.paragraphText.setText(bibleDTO.getSentence_kr());
            // The listener captures this bind's entry, list, position and context. Each bind
            // replaces it, so a recycled row always opens its current entry.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    BibleAdapter.BibleViewHolder.dispatchClick(bibleDTO, mContext, bibleList, position, view2);
                }
            });
        }
    }
}
