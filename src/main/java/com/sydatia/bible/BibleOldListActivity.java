/*
 * Shows the Old Testament book index, read from json/b_old_list.json, in a RecyclerView where
 * every fourth row is set aside for a native ad, with a banner ad at the bottom. onCreate parses
 * the index, adds placeholder items, attaches an IndexAdapter and then starts a native ad batch.
 * As ads arrive they are added to nativeAds and the adapter is told to redraw. A tap on a row
 * starts BibleChapterActivity with that row's item, and onDestroy destroys every collected native
 * ad.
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
import app.binding.BibleOldListBinding;

import base.BaseActivity;

import model.BibleIndexList;
import model.IndexItem;

import util.AssetUtil;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class BibleOldListActivity extends BaseActivity 
	implements IndexAdapter.OnIndexClickListener {
    public BibleOldListActivity() {
        // Called with a LayoutInflater, this function returns the inflated BibleOldListBinding,
        // which onCreate and setupAdapter reach through getBinding with a cast.
        super(new Function1() {
                @Override 
                public Object invoke(Object value) {
                    LayoutInflater inflater = 
                        (LayoutInflater) value;
                    BibleOldListBinding oldListBinding = 
                        BibleOldListBinding.inflate(inflater);
                    return oldListBinding;
                }
            });
    }
    
    private List indexList = new ArrayList();
    
    private final String adUnitId = "ca-app-pub-0000000000000000/0000000003";

    public AdLoader adLoader;

    /**
     * Starts empty; onNativeAdLoaded appends each ad, and the same list object is passed to the
     * adapter before any ad arrives.
     */
    private List nativeAds = new ArrayList();
    private final int adCount = 3;
    private final int adPosition = 3;
    /**
     * A period of 4 means three index rows then one ad slot; the same value goes to IndexAdapter
     * as well as driving insertAdPlaceholders.
     */
    private final int adPeriod = adPosition + 1;
    public IndexAdapter adapter;

    private final void setupAdapter(final List indexList, final List nativeAds) {
        IndexAdapter adapter = 
            new IndexAdapter(this, indexList, nativeAds, adPeriod);
        adapter.setOnItemClickListener(this);
        this.setAdapter(adapter);
        RecyclerView recyclerView = 
            ((BibleOldListBinding) this.getBinding()).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(this.getAdapter()); 
    }
    
    public static final void onAdLoadFailed(BibleOldListActivity activity) {
        activity.refreshAdapter();
    }

    private final void refreshAdapter() {
        this.getAdapter().notifyDataSetChanged();
    }

    private final List loadIndexList() {
        Gson gson = new Gson();
        String jsonString = 
            AssetUtil.INSTANCE.loadJson("json/b_old_list.json", this);
        BibleIndexList bibleIndexList = 
            gson.fromJson(jsonString, BibleIndexList.class);
        
        return bibleIndexList.getList();
    }

    // inserts an ad placeholder after every adPosition entries
    private final List insertAdPlaceholders(List indexList) {
        // Computed once from the size before any insertion: 7 entries give 7 / 3 + 7 = 9
        // positions.
        final int totalElements = 
            indexList.size() / this.adPosition + indexList.size();
        for (int i = 0; i < totalElements; i++) {
            // Tracing 7 entries, i runs from 0 to 8 and matches at 3 and 7, so placeholders land
            // at indexes 3 and 7 and the list grows to 9. The rows read 0, 1, 2, slot, 3, 4, 5,
            // slot, 6, and an empty list gets no placeholders.
            if (i % this.adPeriod == this.adPosition) {
                indexList.add(i, new IndexItem("00", "AD", "AD", "AD"));
            }
        }
        return indexList;
    }

    private final void loadNativeAds() {
        configureTestDevices();
        AdLoader adLoader = 
            new AdLoader.Builder(this, 
                                               "ca-app-pub-0000000000000000/0000000002")
                .forNativeAd(nativeAd -> {
                    BibleOldListActivity.onNativeAdLoaded(BibleOldListActivity.this, nativeAd);
                })
                .withAdListener(new AdListener() {
                        @Override 
                        public void onAdFailedToLoad(LoadAdError adError) {
                            // A failure refreshes only when no other request in the batch is still
                            // loading, so the list redraws once at the end.
                            if (!BibleOldListActivity.this.getAdLoader().isLoading()) {
                                BibleOldListActivity.onAdLoadFailed(BibleOldListActivity.this);
                            }
                        }
                    })
                .build();
        this.setAdLoader(adLoader);
        // adCount asks for three native ads in one request; each one that loads goes through
        // onNativeAdLoaded.
        this.getAdLoader()
            .loadAds(new AdRequest.Builder().build(), 
                                                                        adCount);
        
    }

    private static final void onNativeAdLoaded(BibleOldListActivity activity,
											   NativeAd nativeAd) {
        activity.nativeAds.add(nativeAd);
        // Ads collected while the batch is still loading are shown together by one refresh once
        // loading ends.
        if (!activity.getAdLoader().isLoading()) {
            activity.refreshAdapter();
        }
    }

    
    private static final void onBackClicked(BibleOldListActivity activity, 
                                            View view) {
        activity.finish();
    }
    
    public final AdLoader getAdLoader() {
        return this.adLoader;
    }

    public final void setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public final IndexAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(IndexAdapter indexAdapter) {
        this.adapter = indexAdapter;
    }

    @Override
    public void onIndexClick(IndexItem bibleIndex) {
        Intent intent = new Intent(this, BibleChapterActivity.class);
        // BibleChapterActivity receives the tapped IndexItem as the extra named bibleDetail.
        intent.putExtra("bibleDetail", bibleIndex);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setLightSystemBars();
        
        ActionBar actionBar = this.getSupportActionBar();
        // DISPLAY_SHOW_CUSTOM replaces the other display options, so only custom_abs shows.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.custom_abs);
        
        TextView textView = this.findViewById(R.id.abs_title);
        FrameLayout layoutLeft = this.findViewById(R.id.layout_left);
        layoutLeft.setOnClickListener(view -> {
            onBackClicked(BibleOldListActivity.this, view);
        });
        textView.setText("구약성경 목록");
        
        // The order matters: the adapter must exist before loadNativeAds, because either ad
        // callback calls getAdapter().notifyDataSetChanged, which would fail on a null adapter.
        List indexList = this.loadIndexList();
        this.indexList = this.insertAdPlaceholders(indexList);
        
        setupAdapter(this.indexList, this.nativeAds);
        loadNativeAds();
        
        FrameLayout adViewContainer = ((BibleOldListBinding) this.getBinding())
            .adViewContainer;
        this.loadBannerAd(this, adViewContainer, adUnitId);
    }

    @Override
    protected void onDestroy() {
        // NativeAd.destroy is called for each collected ad so the loaded ads release their
        // resources along with the activity.
        for (Object nativeAd : this.nativeAds) {
            ((NativeAd) nativeAd).destroy();
        }
        super.onDestroy();
    }
}
