/*
 * Shows the New Testament book index from a bundled JSON asset as a list with native ad slots
 * mixed in, plus a banner ad. onCreate loads the index, inserts placeholder items at fixed
 * intervals and builds the IndexAdapter over that list and the native ad list. It then requests
 * native ads, whose callbacks append to that ad list and redraw the adapter. Tapping an entry
 * opens BibleChapterActivity with the item, and onDestroy releases every native ad collected.
 */
package com.sydatia.bible;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatia.bible.free.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

import app.adapter.IndexAdapter;
import app.binding.BibleNewListBinding;

import base.BaseActivity;

import model.BibleIndexList;
import model.IndexItem;

import util.AssetUtil;

import java.util.ArrayList;
import java.util.List;

public final class BibleNewListActivity extends BaseActivity 
	implements IndexAdapter.OnIndexClickListener {
    public BibleNewListActivity() {
        // The base class gets a function that turns a LayoutInflater into this screen's binding;
        // getBinding is later cast back to BibleNewListBinding.
        super(view -> {
                    BibleNewListBinding bibleNewListBinding = 
                        BibleNewListBinding.inflate((LayoutInflater) view);
                    return bibleNewListBinding;
            });
    }
    
    private List indexList = new ArrayList();
    
    private final String adUnitId = "ca-app-pub-0000000000000000/0000000001";

    public AdLoader adLoader;

    /**
     * Filled by onNativeAdLoaded as ads arrive; this same list object is handed to the adapter in
     * setupAdapter.
     */
    private List nativeAds = new ArrayList();
    private final int adCount = 3;
    private final int adPosition = 3;
    /**
     * One ad slot per four rows, three entries then one placeholder; the value drives
     * insertAdPlaceholders and is also passed to the adapter.
     */
    private final int adPeriod = adPosition + 1;
    public IndexAdapter adapter;

    private final void setupAdapter(final List indexList, final List nativeAds) {
        IndexAdapter adapter = 
            new IndexAdapter(this, indexList, nativeAds, adPeriod);
        adapter.setOnItemClickListener(this);
        this.setAdapter(adapter);
        RecyclerView recyclerView = ((BibleNewListBinding) this.getBinding()).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.getAdapter()); 
    }
    
    public static final void onAdLoadFailed(BibleNewListActivity activity) {
        activity.refreshAdapter();
    }

    private final void refreshAdapter() {
        this.getAdapter().notifyDataSetChanged();
    }

    private final List loadIndexList() {
        final Gson gson = new Gson();
        final String jsonString = 
            AssetUtil.INSTANCE.loadJson("json/b_new_list.json", this);
        BibleIndexList bibleIndexList = 
            gson.fromJson(jsonString, BibleIndexList.class);
        return bibleIndexList.getList();
    }

    // inserts an ad placeholder after every adPosition entries
    private final List insertAdPlaceholders(final List indexList) {
        // The final length is the original size plus one slot per full group of three; for 10
        // entries that is 10 / 3 + 10 = 13.
        final int totalElements = 
            indexList.size() / this.adPosition + indexList.size();
        for (int i = 0; i < totalElements; i++) {
            // For 10 entries, i runs from 0 to 12 and inserts at 3, 7 and 11. Each insert shifts
            // the later entries, so every slot again follows three real items. The list is changed
            // in place, and a list shorter than three gets no slot.
            if (i % this.adPeriod == this.adPosition) {
                indexList.add(i, new IndexItem("00", "AD", "AD", "AD"));
            }
        }
        return indexList;
    }

    private final void loadNativeAds() {
        configureTestDevices();
        final AdLoader adLoader = 
            new AdLoader.Builder(this, 
                                               "ca-app-pub-0000000000000000/0000000002")
                .forNativeAd(nativeAd -> {
                    onNativeAdLoaded(BibleNewListActivity.this, nativeAd);
                })
                .withAdListener(new AdListener() {
                        @Override 
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // The adapter is refreshed only once the loader has stopped loading,
                            // so there is one redraw for the batch instead of one per failure.
                            if (!BibleNewListActivity.this.getAdLoader().isLoading()) {
                                BibleNewListActivity.onAdLoadFailed(BibleNewListActivity.this);
                            }
                        }
                    })
                .build();
        this.setAdLoader(adLoader);
        // Requests up to adCount ads, three here, in one call; each success arrives in
        // onNativeAdLoaded.
        this.getAdLoader()
            .loadAds(new AdRequest.Builder().build(), 
                                                                        adCount);
        
    }

    private static final void onNativeAdLoaded(
	final BibleNewListActivity activity, final NativeAd nativeAd) {
        activity.nativeAds.add(nativeAd);
        // Waiting for the loader to finish means a single notifyDataSetChanged after the batch
        // rather than one per ad.
        if (!activity.getAdLoader().isLoading()) {
            activity.refreshAdapter();
        }
    }

    private static final void onBackClicked(BibleNewListActivity activity, 
        View view) {
        activity.finish();
    }
    
    public final AdLoader getAdLoader() {
        return this.adLoader;
    }

    public final void setAdLoader(final AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public final IndexAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(final IndexAdapter indexAdapter) {
        this.adapter = indexAdapter;
    }

    @Override
    public void onIndexClick(IndexItem bibleIndex) {
        final Intent intent = 
            new Intent(this, BibleChapterActivity.class);
        // The clicked IndexItem travels under the key bibleDetail for BibleChapterActivity to
        // read.
        intent.putExtra("bibleDetail", bibleIndex);
        this.startActivity(intent);
    }

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setLightSystemBars();
        
        ActionBar actionBar = this.getSupportActionBar();
        // Without DISPLAY_SHOW_CUSTOM the custom view set below would not show.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.custom_abs);
        
        final TextView textView = this.findViewById(R.id.abs_title);
        final FrameLayout layoutLeft = this.findViewById(R.id.layout_left);
        layoutLeft.setOnClickListener(view -> {
            onBackClicked(BibleNewListActivity.this, view);
        });
        textView.setText("신약성경 목록");
        
        // Placeholders are inserted before setupAdapter, and the adapter exists before
        // loadNativeAds starts. The ad callbacks call getAdapter().notifyDataSetChanged and would
        // hit a null adapter otherwise.
        List indexList = this.loadIndexList();
        this.indexList = this.insertAdPlaceholders(indexList);
        
        setupAdapter(this.indexList, this.nativeAds);
        loadNativeAds();
        
        final FrameLayout adViewContainer = ((BibleNewListBinding) this.getBinding())
            .adViewContainer;
        this.loadBannerAd(this, adViewContainer, adUnitId);
    }

    @Override
    protected void onDestroy() {
        // Each loaded NativeAd is destroyed before the activity goes away so its resources are
        // released.
        for (Object nativeAd : this.nativeAds) {
            ((NativeAd) nativeAd).destroy();
        }
        super.onDestroy();
    }
}
