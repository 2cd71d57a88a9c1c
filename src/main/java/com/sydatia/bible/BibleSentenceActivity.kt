/*
 * Shows sentences held as BibleDTO one at a time, in Korean and English, from a list passed in the
 * launching intent, and lets the user step left or right through them. onCreate reads the list and
 * starting index, drops entries whose no is "00", renders the current entry and loads a banner ad.
 * moveBtn then shifts the shared position field and re-renders through showSentence. Page moves
 * can also trigger an interstitial ad.
 */
package com.sydatia.bible

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import base.BaseActivity
import com.sydatia.bible.free.R
import databinding.BibleSentenceBinding
import model.BibleDTO
import java.io.Serializable
import java.util.Random

class BibleSentenceActivity : BaseActivity<BibleSentenceBinding>(BibleSentenceBinding::inflate) {
    /**
     * Zero-based index into bibleList of the entry on screen; moveBtn undoes any step that would
     * leave 0..size-1, so indexing with it stays in range.
     */
    private var position = 0
    private var bibleList: ArrayList<BibleDTO> = arrayListOf()
    private val adUnitId: String = "YOUR_BANNER_AD_UNIT_ID"
    lateinit var headTitle: TextView

    private fun maybeShowInterstitial(position: Int) {
        // Fires only when position is a multiple of 9 (0, 9, 18, ...), and then on an even coin
        // flip, so about half of those visits request an interstitial.
        if (position % 9 == 0 && Random().nextBoolean()) {
            this.loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID")
        }
    }

    /**
     * API 33 and later use the typed getSerializableExtra overload; older releases fall back to
     * the untyped call plus an unchecked cast.
     */
    private fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            intent.getSerializableExtra(key) as T?
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSentence(moveData: BibleDTO) {
        headTitle.text = moveData.paragraph.toString()
        binding.sentenceKr.text = moveData.sentence_kr
        binding.sentenceEn.text = moveData.sentence_en

        // Pads single-digit page numbers: position 4 in a 12-entry list shows "05/12", and
        // position 11 shows "12/12".
        binding.countNo.text = (if (position + 1 < 10)
            "0${position + 1}"
        else (position + 1).toString()) + "/" + bibleList.size
    }


    @SuppressLint("NonConstantResourceId")
    fun moveBtn(v: View) {
        when (v.id) {
            R.id.left -> {
                // Decrement first, then undo it at the start of the list so position never drops
                // below 0; the ad check still runs with the restored value.
                position--
                if (position < 0) {
                    showToast(this, "첫 페이지입니다!")
                    position++
                } else showSentence(bibleList[position])
                maybeShowInterstitial(position)
            }

            R.id.right -> {
                // Past the last entry the increment is undone, so position stops at size - 1 and a
                // toast is shown instead of a new sentence.
                position++
                if (position > bibleList.size - 1) {
                    showToast(this, "마지막 페이지입니다!")
                    position--
                } else showSentence(bibleList[position])
                maybeShowInterstitial(position)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightSystemBars()
        // Replaces the standard action bar content with custom_abs, whose abs_title view becomes
        // headTitle and shows the entry's paragraph.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)
        headTitle = findViewById(R.id.abs_title)
        // Tapping the left area of the custom bar closes the screen.
        findViewById<FrameLayout>(R.id.layout_left).setOnClickListener { finish() }

        bibleList =
            getSerializableExtraCompat(intent, "bibleSentence", ArrayList::class.java) as ArrayList<BibleDTO>
        // The start index comes under the key "sentencePostion" as spelled here and defaults to 0
        // when absent.
        position = intent.getIntExtra("sentencePostion", 0)

        // Skip entries numbered "00"
        bibleList = bibleList.filterTo(ArrayList()) { it.no != "00" }

        // Renders the starting entry the same way showSentence does, including the zero-padded
        // counter.
        val sentenceData = bibleList[position]
        headTitle.text = sentenceData.paragraph.toString()
        binding.sentenceKr.text = sentenceData.sentence_kr
        binding.sentenceEn.text = sentenceData.sentence_en

        binding.countNo.text = (if (position + 1 < 10)
            "0${position + 1}"
        else (position + 1).toString()) + "/" + bibleList.size

        val adView = binding.adViewContainer
        loadBannerAd(this, adView, adUnitId)
    }
}
