/*
 * Feeds a RecyclerView from IndexItem entries. Entries numbered "00" become native ad rows shown
 * by NativeAdViewHolder, and the others show a label and info text and report taps through
 * OnIndexClickListener. getItemViewType maps positions to 301 or 101, and onCreateViewHolder and
 * onBindViewHolder dispatch on those values. The listener is read at bind time and captured per
 * row, so setting a new one affects only rows bound afterwards.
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
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Objects;

import app.binding.IndexItemBinding;
import model.IndexItem;

public final class IndexAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<IndexItem> indexList;
    private final List<NativeAd> nativeAds;
    private final int adInterval;
    /**
     * Null until setOnItemClickListener is called; while it is null, taps on index rows do
     * nothing.
     */
    private OnIndexClickListener clickListener;

    public interface OnIndexClickListener {
        void onIndexClick(@NonNull IndexItem indexItem);
    }

    /**
     * adInterval is handed to every ad row. The lists are kept as given, not copied.
     */
    public IndexAdapter(
            @NonNull Context context,
            @NonNull List<IndexItem> indexList,
            @NonNull List<NativeAd> nativeAds,
            int adInterval
    ) {
        this.context = context;
        this.indexList = indexList;
        this.nativeAds = nativeAds;
        this.adInterval = adInterval;
    }

    @Override
    public int getItemCount() {
        return this.indexList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries numbered "00" are ad slots
        if (Objects.equals(this.indexList.get(position).getNo(), "00")) {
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
                ((NativeAdViewHolder) holder).bindAd(this.nativeAds, holder, position, this.adInterval, this.context);
                return;
            }
            return;
        }
        ((IndexViewHolder) holder).bind(this.indexList, position, holder, this.context, this.clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 101 gets the ad layout and a NativeAdViewHolder.
        if (viewType != 101) {
            if (viewType != 301) {
                View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_unified, parent, false);
                return new NativeAdViewHolder(viewInflate);
            }
            View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_unified, parent, false);
            return new NativeAdViewHolder(viewInflate2);
        }
        View viewInflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_new_bible_list, parent, false);
        return new IndexViewHolder(viewInflate3);
    }

    /**
     * Rows already bound keep their previous listener until they are bound again.
     */
    public final void setOnItemClickListener(@Nullable OnIndexClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The index item binding is created once per holder and reused on every bind.
     */
    public static final class IndexViewHolder extends RecyclerView.ViewHolder {
        private final IndexItemBinding binding;

        public IndexViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = IndexItemBinding.bind(itemView);
        }

        private static final void dispatchClick(
                @Nullable OnIndexClickListener clickListener,
                IndexItem indexItem,
                View view
        ) {
            // The null check lets rows be tapped before any listener is set.
            if (clickListener != null) {
                clickListener.onIndexClick(indexItem);
            }
        }

        public final void bind(
                @NonNull List<IndexItem> indexList,
                int position,
                @NonNull RecyclerView.ViewHolder holder,
                @NonNull Context mContext,
                @Nullable OnIndexClickListener clickListener
        ) {
            // position must be within indexList; the list is not copied, so it must not shrink
            // without the adapter being told.
            IndexItem indexItem = indexList.get(position);
            View view = holder.itemView;
            this.binding.indexLabelText.setText(indexItem.getLabel());
            this.binding.indexInfoText.setText(indexItem.getInfo());
            // Each bind installs a fresh listener capturing this bind's item and the listener
            // current at that moment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    IndexAdapter.IndexViewHolder.dispatchClick(clickListener, indexItem, view2);
                }
            });
        }
    }
}
