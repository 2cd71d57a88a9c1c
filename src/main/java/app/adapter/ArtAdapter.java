/*
 * Feeds a RecyclerView from a list of ArtItem entries. Entries numbered "AD" become native ad
 * rows, and every other entry becomes an art row. getItemViewType maps each position to 301 (ad)
 * or 101 (art), onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the
 * holder to NativeAdViewHolder.bindAd or ArtViewHolder.bind according to the holder's type. The
 * click listener is read at bind time and captured in each row's own listener, so rows bound
 * earlier keep the listener they were given until they are bound again.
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
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.binding.ListItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import model.ArtItem;

public final class ArtAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<ArtItem> artList;
    private final List<NativeAd> nativeAds;
    private final int adInterval;
    /**
     * Null until setOnItemClickListener is called; while it is null, tapping a row does nothing.
     */
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(@NonNull ArtItem artItem);
    }

    /**
     * adInterval is handed to every ad row. The lists are kept as given, not copied, so
     * later changes to them show up here.
     */
    public ArtAdapter(
            @NonNull Context context,
            @NonNull List<ArtItem> artList,
            @NonNull List<NativeAd> nativeAds,
            int adInterval
    ) {
        this.context = context;
        this.artList = artList;
        this.nativeAds = nativeAds;
        this.adInterval = adInterval;
    }

    @Override
    public int getItemCount() {
        return this.artList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries numbered "AD" are ad slots
        if (Objects.equals(this.artList.get(position).getNo(), "AD")) {
            // 301 and 101 must match the values tested in onCreateViewHolder and onBindViewHolder.
            return 301;
        }
        return 101;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch uses the type the holder was created with, not a fresh lookup in the list.
        int itemViewType = holder.getItemViewType();
        if (itemViewType != 101) {
            if (itemViewType == 301) {
                ((NativeAdViewHolder) holder).bindAd(this.nativeAds, holder, position, this.adInterval, this.context);
                return;
            }
            // A holder of any other type is left unbound.
            return;
        }
        ((ArtViewHolder) holder).bind(this.artList, position, holder, this.context, this.clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 101 gets the ad layout, so an unexpected type still produces a
        // NativeAdViewHolder.
        if (viewType != 101) {
            if (viewType != 301) {
                View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_unified, parent, false);
                return new NativeAdViewHolder(viewInflate);
            }
            View viewInflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_unified, parent, false);
            return new NativeAdViewHolder(viewInflate2);
        }
        View viewInflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_new_main, parent, false);
        return new ArtViewHolder(viewInflate3);
    }

    /**
     * Only rows bound after this call pick up the new listener.
     */
    public final void setOnItemClickListener(@Nullable OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The list item binding is created once per holder and reused on every bind.
     */
    public static final class ArtViewHolder extends RecyclerView.ViewHolder {
        private final ListItemBinding binding;

        public ArtViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = ListItemBinding.bind(itemView);
        }

        private static final void dispatchClick(
                @Nullable OnItemClickListener clickListener,
                ArtItem artItem,
                View view
        ) {
            if (clickListener != null) {
                clickListener.onItemClick(artItem);
            }
        }

        // Picks one of the item's numbered drawables at random
        private int resolveImageResId(ArtItem artItem, RecyclerView.ViewHolder holder) {
            // Builds a name of the form drawable/<testament>_<no>_0<k>, where k is random from 1
            // to count. Example: testament "old", no "3", count "4": nextInt(4) gives 0..3, plus 1
            // gives 1..4, producing for instance "drawable/old_3_02". A count that does not parse
            // as an int throws NumberFormatException, and a count of zero or less makes nextInt
            // throw IllegalArgumentException.
            String str = "drawable/" + artItem.getTestament() + "_" + artItem.getNo() + "_0" + (new Random().nextInt(Integer.parseInt(artItem.getCount())) + 1);
            // getIdentifier returns 0 when no drawable has that name.
            return holder.itemView.getContext().getResources().getIdentifier(str, null, holder.itemView.getContext().getPackageName());
        }

        public final void bind(
                @NonNull List<ArtItem> artList,
                int position,
                @NonNull RecyclerView.ViewHolder holder,
                @NonNull Context mContext,
                @Nullable OnItemClickListener clickListener
        ) {
            ArtItem artItem = artList.get(position);
            View view = holder.itemView;
            // The first bracketed label is used when testament equals "old"; any other value,
            // including null, gets the second label.
            this.binding.titleText.setText("[" + (Objects.equals(artItem.getTestament(), "old") ? "구약성경" : "신약성경") + "] " + artItem.getTitle());
            // A new random image is chosen on every bind, so a row that scrolls back into view can
            // show a different picture.
            Glide.with(mContext).load(resolveImageResId(artItem, holder)).into(this.binding.icon);
            this.binding.subtitleText.setText(artItem.getLabel());
            // Example: "A;B;C" shows "A - C". A sentence with no ';' splits into a single piece,
            // so it shows that text twice, as "A - A".
            List<String> pieces = StringsKt.split(artItem.getSentence(), new String[]{";"}, false, 0);
            this.binding.infoText.setText(CollectionsKt.first(pieces) + " - " + CollectionsKt.last(pieces));
            // Each bind installs a fresh listener that replaces the previous one, capturing the
            // item and the listener current at this bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    ArtAdapter.ArtViewHolder.dispatchClick(clickListener, artItem, view2);
                }
            });
        }
    }
}
