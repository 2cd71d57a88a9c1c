/*
 * Renders one native ad row with store details, using the same position-based ad selection as
 * AdmobNativeViewHolder. In addition, it fills price, store and star-rating views and makes each
 * INVISIBLE when the chosen ad has no value for it. Callers use bindAd, which forwards to
 * bindAdAt; that either fills the views from the picked ad or shows placeholder text when the ad
 * list is empty. The binding, set once in the constructor, is reused across recycled binds.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.bible.free.R;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.binding.NativeAdStoreBinding;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    private NativeAdStoreBinding binding;

    /**
     * Every asset view, including price, store and star rating, is registered here once, so
     * setNativeAd in fillAdViews finds them all in place.
     */
    public NativeAdViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = NativeAdStoreBinding.bind(itemView);
        binding.adView.setHeadlineView(binding.headlineText);
        binding.adView.setBodyView(binding.bodyText);
        binding.adView.setCallToActionView(binding.callToActionButton);
        binding.adView.setIconView(binding.iconImage);
        binding.adView.setPriceView(binding.priceText);
        binding.adView.setStarRatingView(binding.starsBar);
        binding.adView.setStoreView(binding.storeText);
        binding.adView.setMediaView(binding.adMedia);
        binding.adView.setAdvertiserView(binding.advertiserText);
    }

    /**
     * adInterval must be nonzero, or the division throws ArithmeticException. Example with
     * adInterval 4 and two ads: position 9 gives 9/4 = 2, and 2 % 2 = 0, so the first ad is shown;
     * position 5 gives 1, so the second ad is shown.
     */
    private void bindAdAt(
            @NonNull List<NativeAd> nativeAds,
            @NonNull RecyclerView.ViewHolder holder,
            int position,
            int adInterval,
            @NonNull Context context
    ) {
        // With no ads loaded, nothing is attached to the ad view.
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
     * Each optional field is checked separately. Missing ones become INVISIBLE rather than GONE,
     * so the row layout keeps its size from ad to ad.
     */
    private void fillAdViews(NativeAd nativeAd, RecyclerView.ViewHolder holder) {
        binding.headlineText.setText(nativeAd != null ? nativeAd.getHeadline() : null);
        binding.bodyText.setText(nativeAd != null ? nativeAd.getBody() : null);
        binding.callToActionButton.setText(nativeAd != null ? nativeAd.getCallToAction() : null);
        binding.advertiserText.setText(nativeAd != null ? nativeAd.getAdvertiser() : null);
        NativeAd.Image icon = nativeAd != null ? nativeAd.getIcon() : null;
        if (icon == null) {
            binding.iconImage.setVisibility(View.INVISIBLE);
        } else {
            binding.iconImage.setImageDrawable(icon.getDrawable());
            binding.iconImage.setVisibility(View.VISIBLE);
        }
        if ((nativeAd != null ? nativeAd.getPrice() : null) == null) {
            binding.priceText.setVisibility(View.INVISIBLE);
        } else {
            binding.priceText.setVisibility(View.VISIBLE);
            binding.priceText.setText(nativeAd.getPrice());
        }
        if ((nativeAd != null ? nativeAd.getStore() : null) == null) {
            binding.storeText.setVisibility(View.INVISIBLE);
        } else {
            binding.storeText.setVisibility(View.VISIBLE);
            binding.storeText.setText(nativeAd.getStore());
        }
        if ((nativeAd != null ? nativeAd.getStarRating() : null) == null) {
            binding.starsBar.setVisibility(View.INVISIBLE);
        } else {
            // getStarRating returns a Double, narrowed here to the float the rating bar takes.
            binding.starsBar.setRating((float) nativeAd.getStarRating().doubleValue());
            binding.starsBar.setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every view has been filled.
        if (nativeAd != null) {
            binding.adView.setNativeAd(nativeAd);
        }
    }

    /**
     * Only the headline, body, call to action and icon image are set here. The price, store,
     * rating, advertiser and all visibilities are left as an earlier bind set them.
     */
    private void showPlaceholder(RecyclerView.ViewHolder holder, Context context) {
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
