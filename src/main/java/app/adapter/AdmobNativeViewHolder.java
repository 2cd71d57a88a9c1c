/*
 * Renders one native ad row in a RecyclerView, using a layout whose child views the constructor
 * registers with the ad view's asset slots. An adapter calls bindAd with the shared ad list, the
 * row position and the ad interval. bindAd forwards to bindAdAt, which either picks an ad by
 * position and fills the views, or shows placeholder text and images when the list is empty. The
 * binding, set once in the constructor, is the only state, and it is reused each time a recycled
 * holder is bound again.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.bible.free.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.binding.NativeAdLayoutBinding;

public class AdmobNativeViewHolder extends RecyclerView.ViewHolder {
    private NativeAdLayoutBinding binding;

    /**
     * Each child view is registered with the ad view once, here, so every later setNativeAd call
     * in fillAdViews finds the headline, body, call to action, icon, media and advertiser views
     * already in place.
     */
    public AdmobNativeViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = NativeAdLayoutBinding.bind(itemView);
        binding.adView.setHeadlineView(binding.headlineText);
        binding.adView.setBodyView(binding.bodyText);
        binding.adView.setCallToActionView(binding.callToActionButton);
        binding.adView.setIconView(binding.iconImage);
        binding.adView.setMediaView(binding.adMedia);
        binding.adView.setAdvertiserView(binding.advertiserText);
    }

    /**
     * adInterval must be nonzero, or the division below throws ArithmeticException. Example with
     * adInterval 5 and three ads: position 17 gives 17/5 = 3, and 3 % 3 = 0, so the first ad is
     * shown; position 10 gives 2, so the third ad is shown.
     */
    private void bindAdAt(
            @NonNull List<NativeAd> nativeAds,
            @NonNull RecyclerView.ViewHolder holder,
            int position,
            int adInterval,
            @NonNull Context context
    ) {
        // With no ads loaded, nothing is attached to the ad view and only placeholder content is
        // shown.
        if (nativeAds.isEmpty()) {
            showPlaceholder(holder, context);
            return;
        }

        // Rotate through the loaded ads, one ad per adInterval positions
        int adIndex = (position / adInterval) % nativeAds.size();
        if (nativeAds.size() > adIndex) {
            fillAdViews(nativeAds.get(adIndex), holder);
        }
    }

    /**
     * The placeholder image is hidden first, because a recycled holder may still be showing it
     * from an earlier showPlaceholder call. A missing icon is made INVISIBLE rather than GONE, so
     * the row keeps its layout space.
     */
    private void fillAdViews(NativeAd nativeAd, RecyclerView.ViewHolder holder) {
        binding.nullShowImage.setVisibility(View.GONE);
        binding.headlineText.setText(nativeAd != null ? nativeAd.getHeadline() : null);
        binding.bodyText.setText(nativeAd != null ? nativeAd.getBody() : null);
        binding.callToActionButton.setText(nativeAd != null ? nativeAd.getCallToAction() : null);
        NativeAd.Image icon = nativeAd != null ? nativeAd.getIcon() : null;
        binding.advertiserText.setText(nativeAd != null ? nativeAd.getAdvertiser() : null);
        if (icon == null) {
            binding.iconImage.setVisibility(View.INVISIBLE);
        } else {
            binding.iconImage.setImageDrawable(icon.getDrawable());
            binding.iconImage.setVisibility(View.VISIBLE);
        }
        if (nativeAd != null) {
            binding.adView.setNativeAd(nativeAd);
        }
    }

    /**
     * Only the placeholder image, headline, body, call to action and icon image are set here. The
     * advertiser text and the icon's visibility are left as an earlier bind set them.
     */
    private void showPlaceholder(RecyclerView.ViewHolder holder, Context context) {
        binding.nullShowImage.setVisibility(View.VISIBLE);
        binding.nullShowImage.setImageResource(R.drawable.bg_no_img);
        binding.headlineText.setText("No AD");
        binding.bodyText.setText("Failed to call up AD");
        binding.callToActionButton.setText("");
        binding.iconImage.setImageResource(R.drawable.bg_no_img);
    }

    /**
     * holder and context are passed through unchanged to bindAdAt.
     */
    public final void bindAd(
            @NonNull List<NativeAd> nativeAds,
            @NonNull RecyclerView.ViewHolder holder,
            int position,
            int adInterval,
            @NonNull Context context
    ) {
        bindAdAt(nativeAds, holder, position, adInterval, context);
    }
}
