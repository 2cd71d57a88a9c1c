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
import com.google.android.gms.ads.nativead.NativeAd;

import app.adapter.IndexAdapter;
import app.binding.BibleNewListBinding;

import base.AdBaseActivity;

import model.BibleIndexList;
import model.IndexItem;

import util.AssetReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists New Testament books from json/b_new_list.json with native-ad rows mixed in and a banner at
 * the bottom.
 */
public final class BibleNewListActivity extends AdBaseActivity 
	implements IndexAdapter.OnIndexClickListener {
    public BibleNewListActivity() {
        super(view -> {
                    BibleNewListBinding bibleNewListBinding = 
                        BibleNewListBinding.inflate((LayoutInflater) view);
                    return bibleNewListBinding;
            });
    }
    
    private List indexList = new ArrayList();
    
    private final String adUnitId = "ca-app-pub-0000000000000000/0000000001";

    public s2.e_2 adLoader;

    private List nativeAds = new ArrayList();
    /**
     * Ad layout is adPosition books then one ad, so every adPeriod-th row (3, 7, 11, ...) is a
     * placeholder; up to adCount native ads are requested.
     */
    private final int adCount = 3;
    private final int adPosition = 3;
    private final int adPeriod = adPosition + 1;
    public IndexAdapter adapter;

    /**
     * The adapter gets adPeriod to tell ad rows apart; nativeAds is the same list that
     * onNativeAdLoaded appends to.
     */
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

    /**
     * Any exception from reading or parsing the asset propagates out of onCreate.
     */
    private final List loadIndexList() {
        final j5.d_2 gson = new j5.d_2();
        final String jsonString = 
            AssetReader.INSTANCE.read("json/b_new_list.json", this);
        BibleIndexList bibleIndexList = 
            (BibleIndexList) gson.h(jsonString, BibleIndexList.class);
        return bibleIndexList.getList();
    }

    // inserts an ad placeholder after every adPosition entries
    private final List insertAdPlaceholders(final List indexList) {
        // Works on the given list in place. For 10 books the bound is 10/3 + 10 = 13, and
        // placeholders land at 3, 7 and 11.
        final int totalElements = 
            indexList.size() / this.adPosition + indexList.size();
        for (int i = 0; i < totalElements; i++) {
            if (i % this.adPeriod == this.adPosition) {
                // Each insert shifts later items, which is why the check uses adPeriod, the group
                // size including the ad.
                indexList.add(i, new IndexItem("00", "AD", "AD", "AD"));
            }
        }
        return indexList;
    }

    private final void loadNativeAds() {
        configureTestDevices();
        final s2.e_2 adLoader = 
            new s2.e_2.a_2(this, 
                                               "ca-app-pub-0000000000000000/0000000002")
                .c(nativeAd -> {
                    onNativeAdLoaded(BibleNewListActivity.this, nativeAd);
                })
                .e(new s2.c_2() {
                        @Override 
                        public void e(s2.l_2 adError) {
                            if (!BibleNewListActivity.this.getAdLoader().a()) {
                                BibleNewListActivity.onAdLoadFailed(BibleNewListActivity.this);
                            }
                        }
                    })
                .a();
        this.setAdLoader(adLoader);
        this.getAdLoader()
            .c(new s2.f_2.a_2().c(), 
                                                                        adCount);
        
    }

    private static final void onNativeAdLoaded(
	final BibleNewListActivity activity, final NativeAd nativeAd) {
        activity.nativeAds.add(nativeAd);
        if (!activity.getAdLoader().a()) {
            activity.refreshAdapter();
        }
    }

    private static final void onBackClicked(BibleNewListActivity activity, 
        View view) {
        activity.finish();
    }
    
    public final s2.e_2 getAdLoader() {
        return this.adLoader;
    }

    public final void setAdLoader(final s2.e_2 progressDialog) {
        this.adLoader = progressDialog;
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
        intent.putExtra("bibleDetail", bibleIndex);
        this.startActivity(intent);
    }

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setLightSystemBars();
        
        ActionBar actionBar = this.getSupportActionBar();
        // 16 is ActionBar.DISPLAY_SHOW_CUSTOM; without it the custom view set below would not
        // show.
        actionBar.setDisplayOptions(16);
        
        actionBar = this.getSupportActionBar();
        actionBar.setCustomView(R.layout.custom_abs);
        
        // These views live in custom_abs, so they can only be found after setCustomView.
        final View view = this.findViewById(R.id.abs_title);
        final TextView textView = (TextView) view;
        final View left = this.findViewById(R.id.layout_left);
        final FrameLayout layoutLeft = (FrameLayout) left;
        layoutLeft.setOnClickListener(view1 -> {
            onBackClicked(BibleNewListActivity.this, view1);
        });
        textView.setText((CharSequence) "신약성경 목록");
        
        // Order matters: placeholders go in before the adapter is built, and the adapter must
        // exist before ad callbacks call refreshAdapter.
        List indexList = this.loadIndexList();
        this.indexList = this.insertAdPlaceholders(indexList);
        
        setupAdapter(this.indexList, this.nativeAds);
        loadNativeAds();
        
        final FrameLayout adViewContainer = ((BibleNewListBinding) this.getBinding())
            .adViewContainer;
        this.loadBannerAd(this, adViewContainer, adUnitId);
    }
}
