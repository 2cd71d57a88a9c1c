/*
 * Shows one chapter's verses in a list, with native ads mixed in at fixed slots and a banner
 * below. The verse list arrives through the intent, gets placeholder entries at every fourth
 * position, and goes to BibleAdapter together with the nativeAds list, which starts empty. Native
 * ads load afterwards: each one is appended to that shared list, and the adapter is refreshed once
 * the loader stops loading. All loaded ads are destroyed in onDestroy.
 */
package com.sydatia.bible

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BibleAdapter
import app.binding.ParagraphListBinding
import com.sydatia.bible.free.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import base.BaseActivity
import model.BibleDTO

class ParagraphListActivity : BaseActivity<ParagraphListBinding>(BindingInflater) {

    lateinit var mAdapter: BibleAdapter
    lateinit var adLoader: AdLoader

    private val adUnitId = "YOUR_BANNER_AD_UNIT_ID"

    /**
     * Shared by reference with BibleAdapter; items are added after the adapter is created.
     */
    private var nativeAds: MutableList<NativeAd> = mutableListOf()
    private val ADMOB_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID"
    /**
     * With START_POSITION 3 and ITEM_PER_AD 4, index 3 of each block of four is an ad slot, giving
     * positions 3, 7, 11 and so on.
     */
    private val AD_COUNT = 3
    private val START_POSITION = 3
    private val ITEM_PER_AD = START_POSITION + 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightSystemBars()


        supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        val abs = findViewById<TextView>(R.id.abs_title)
        val backButton = findViewById<FrameLayout>(R.id.layout_left)

        // Back 버튼
        backButton.setOnClickListener { v -> finish() }

        // The first entry supplies the chapter for the title, padded to two digits: chapter 7
        // gives 07.
        val bibleDTOList = intent.getSerializableExtra("bibleSentence") as MutableList<BibleDTO>
        if (bibleDTOList[0].chapter.toInt() < 10) {
            abs.text = "0" + bibleDTOList[0].chapter + "장 목록"
        } else {
            abs.text = bibleDTOList[0].chapter + "장 목록"
        }

        // Pass the `nativeAds` list to the BibleAdapter constructor along with the ad interval
        val bibleWithPlaceholders = insertAdPlaceholders(bibleDTOList)
        // Placeholders are inserted before the adapter is built because the adapter takes this
        // list.
        initRecyclerView(bibleWithPlaceholders, nativeAds)
        // Ads load only after the adapter exists, because their callbacks call refreshAdapter on
        // mAdapter.
        loadNativeAds()

        // Banner Ad Load
        val adViewContainer = binding.adViewContainer
        loadBannerAd(this, adViewContainer, adUnitId)
    }

    override fun onDestroy() {
        // Native ads hold resources until destroyed, so each loaded one is released with the
        // screen.
        nativeAds.forEach { it.destroy() }
        super.onDestroy()
    }

    private fun initRecyclerView(bibleList: MutableList<BibleDTO>, adList: MutableList<NativeAd>) {
        mAdapter = BibleAdapter(this, bibleList, adList, ITEM_PER_AD)
        val recyclerView = binding.paragraphListRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    private fun insertAdPlaceholders(list: MutableList<BibleDTO>): MutableList<BibleDTO> {
        // Calculate where to insert ad placeholders
        val adCount = list.size / START_POSITION + list.size
        for (i in 0 until adCount) {
            if (i % ITEM_PER_AD == START_POSITION) {
                list.add(i, BibleDTO("00", "AD", "AD", "AD", "AD", "AD"))
            }
        }
        return list
    }

    private fun loadNativeAds() {
        configureTestDevices()
        adLoader = AdLoader.Builder(this, ADMOB_AD_UNIT_ID)
            .forNativeAd { nativeAd -> onNativeAdLoaded(this, nativeAd) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failure still refreshes once the whole batch has finished, so any ads that
                    // did load are shown.
                    if (!adLoader.isLoading) {
                        refreshAdapter()
                    }
                }
            })
            .build()

        val adRequest = AdRequest.Builder().build()
        // Asks for up to AD_COUNT ads in one batch, and each one arrives through forNativeAd.
        adLoader.loadAds(adRequest, AD_COUNT)
    }

    //원생광고를 리스트에 추가시켜서 던져준다.
    private fun onNativeAdLoaded(activity: ParagraphListActivity, nativeAd: NativeAd) {
        // Add the loaded native ad to the nativeAds list
        nativeAds.add(nativeAd)
        // The adapter is refreshed once when the batch ends, not after each ad.
        if (!adLoader.isLoading) {
            activity.refreshAdapter()
        }
    }

    //어댑터를 새로고침한다.
    fun refreshAdapter (){
        // Full refresh, since any placeholder may now have an ad to show.
        mAdapter.notifyDataSetChanged()
    }

}
