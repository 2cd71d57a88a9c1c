/*
 * Robolectric tests of ads on MainActivity. They cover the banner placed in its ad container, the
 * loading dialog shown while an interstitial loads, and how the two native ad row holders fill
 * their views from a list of loaded ads. A NativeAd subclass with fixed return values keeps each
 * row's content predictable.
 */
package com.sydatia.bible

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.AdmobNativeViewHolder
import app.adapter.NativeAdViewHolder
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.sydatia.bible.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Only the headline varies between instances. Icon, price, store and star rating are null, and
     * destroy does nothing.
     */
    private class Ad(private val headline: String) : NativeAd() {
        override fun getHeadline() = headline
        override fun getBody() = "body"
        override fun getCallToAction() = "go"
        override fun getIcon(): Image? = null
        override fun getAdvertiser() = "advertiser"
        override fun getPrice(): String? = null
        override fun getStore(): String? = null
        override fun getStarRating(): Double? = null
        override fun destroy() {}
    }

    @Test
    fun screensShowABannerAndTheInterstitialLoadingDialogUntilTheAnswer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The banner is expected as the container's first child, already in place when setup()
        // returns.
        val banner = main.binding.adViewContainer.getChildAt(0) as AdView
        assertEquals("YOUR_BANNER_AD_UNIT_ID", banner.adUnitId)
        main.loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID")
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertTrue(loading.findViewById<ImageView>(R.id.iv_frame_loading).background is AnimationDrawable)
        // Once idle() returns, the loading dialog must no longer be showing.
        idle()
        assertFalse(loading.isShowing)
    }

    @Test
    fun adRowsRotateThroughTheLoadedAds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val row = LayoutInflater.from(main).inflate(R.layout.item_native_ad_unified, null)
        val holder = NativeAdViewHolder(row)
        val ads = listOf(Ad("first"), Ad("second"))
        val headline = row.findViewById<TextView>(R.id.ad_headline)
        // With 4 as the fourth argument, positions 3, 7 and 11 are expected to show the first,
        // second and then first ad again, cycling through the list.
        holder.bindAd(ads, holder, 3, 4, main)
        assertEquals("first", headline.text)
        holder.bindAd(ads, holder, 7, 4, main)
        assertEquals("second", headline.text)
        holder.bindAd(ads, holder, 11, 4, main)
        assertEquals("first", headline.text)
        // Both ads here have a null price, and the price view is expected to be invisible rather
        // than gone.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.ad_price).visibility)
    }

    @Test
    fun paragraphAdRowHidesItsPlaceholderOnceAnAdArrives() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val row = LayoutInflater.from(main).inflate(R.layout.item_admob_native_custom, null)
        val holder = AdmobNativeViewHolder(row)
        val placeholder = row.findViewById<View>(R.id.null_show_img)
        // With no ads, the placeholder stays visible and the headline reads No AD. One loaded ad
        // hides the placeholder entirely and shows that ad's headline.
        holder.bindAd(emptyList(), holder, 3, 4, main)
        assertEquals(View.VISIBLE, placeholder.visibility)
        assertEquals("No AD", row.findViewById<TextView>(R.id.ad_headline).text)
        holder.bindAd(listOf(Ad("loaded")), holder, 3, 4, main)
        assertEquals(View.GONE, placeholder.visibility)
        assertEquals("loaded", row.findViewById<TextView>(R.id.ad_headline).text)
    }
}
