/*
 * Shows one artwork entry, received as the ArtItem extra "artDetail": its title in a custom action
 * bar, the Bible passages it refers to, and a row of thumbnails that open FullImageActivity.
 * onCreate loads the book's passage list from a JSON asset chosen by testament and labelNo. It
 * then matches each key in the semicolon-separated sentence field against the paragraphs and joins
 * the matching Korean text. Each thumbnail carries its index as a tag, which openFullImage sends
 * along with the list of image resource ids and the art list. A banner ad always loads, and an
 * interstitial loads only occasionally.
 */
package com.sydatia.bible

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import app.binding.ActivityBibleArtDetailBinding
import base.BaseActivity
import com.sydatia.bible.free.R
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.io.Serializable
import java.util.Random
import model.ArtDTO
import model.ArtItem
import model.BibleDTO
import model.BibleList
import util.AssetUtil

class BibleArtDetailActivity : BaseActivity<ActivityBibleArtDetailBinding>(ActivityBibleArtDetailBinding::inflate) {

    private val adUnitId = "YOUR_ART_DETAIL_BANNER_AD_UNIT_ID"

    /**
     * Starts empty and is filled once in onCreate by loadBibleList.
     */
    private var bibleList: List<BibleDTO> = ArrayList()

    lateinit var bibleArt: ArtItem

    // 문단 파일 불러오기
    private fun loadBibleList(testament: String, labelNo: String): List<BibleDTO> {
        // For example, testament "old" with labelNo "1" reads json/b_old_1.json.
        val dataJson = AssetUtil.loadJson("json/b_${testament}_${labelNo}.json", this)
        val bibleItem = Gson().fromJson(dataJson, BibleList::class.java)

        return bibleItem.bibleList
    }

    // drawable 리소스 없으면 0이 리턴됨
    private fun getArtImageId(no: String, artOfNo: String, testament: String): Int {
        // For example, testament "new", no "3" and artOfNo "2" look up drawable/new_3_2. The type
        // is given in the name, so defType is passed as null.
        val resourceName = "drawable/${testament}_${no}_${artOfNo}"

        return resources.getIdentifier(resourceName, null, packageName)
    }

    // 성경하단에 명화 썸네일 리스트 추가
    private fun addArtThumbnails(list: List<ArtDTO>, testament: String, no: String) {
        var view: View
        var frame: FrameLayout
        var img: ImageView
        var i = 0
        val len = list.size
        val tempList: ArrayList<Int> = ArrayList()

        while (i < len) {
            view = layoutInflater.inflate(R.layout.item_thum_img, null)

            frame = view.findViewById(R.id.frame)
            img = view.findViewById(R.id.img_thumb)
            // The index ties together three things at the same position: the tag, the art entry in
            // list, and its resource id in tempList.
            frame.tag = i
            // The listener captures tempList itself, which keeps filling as the loop continues, so
            // a tap after the loop sees every id.
            frame.setOnClickListener { view -> openFullImage(this, tempList, list, view) }

            // glide, view 검색 찾기
            val artIdNo = getArtImageId(no, list[i].artOfNo, testament)
            Glide.with(this).load(artIdNo).into(img)
            binding.thumbnailContainer.addView(view)

            // Because i always equals tempList's current size here, this appends at the end.
            tempList.add(i, artIdNo)
            i++
        }
    }

    private fun openFullImage(activity: BibleArtDetailActivity, tempList: ArrayList<Int>, artList: List<ArtDTO>, view: View) {
        val fullImg = Intent(activity, FullImageActivity::class.java)
        // The index travels as a String, not as an Int.
        fullImg.putExtra("ImgaeTag", view.tag.toString())  // 명화상세페이지 tag값으로 어떤 이미지인지 판단
        fullImg.putExtra("FullImageList", tempList)        // 명화 이미지 리소스 id 리스트
        // The cast picks the Serializable overload of putExtra, and it throws ClassCastException
        // if the runtime list is not Serializable.
        fullImg.putExtra("Arts", artList as Serializable)  // 명화 문단 문장 리스트
        activity.startActivity(fullImg)
    }

    /**
     * From TIRAMISU on, uses the typed overload; earlier versions use the untyped call. Callers
     * cast the result themselves.
     */
    private fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, type: Class<T>): Serializable? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getSerializableExtra(key, type)
        }
        return intent.getSerializableExtra(key)
    }

    private fun closeActivity(activity: BibleArtDetailActivity, view: View) {
        activity.finish()
    }

    /**
     * Any testament other than "old" opens BibleNewListActivity. The View parameter is not used.
     */
    fun moveChapter(v: View) {
        if (bibleArt.testament == "old") {
            val intent = Intent(this, BibleOldListActivity::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, BibleNewListActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 스테이터스 바 색상 다시 원위치
        setLightSystemBars()

        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar!!.setCustomView(R.layout.custom_abs)

        val titleView = findViewById<TextView>(R.id.abs_title)
        val leftLayout = findViewById<FrameLayout>(R.id.layout_left)
        leftLayout.setOnClickListener { view -> closeActivity(this, view) }

        // The cast throws if the extra is missing or of another type.
        bibleArt = getSerializableExtraCompat(intent, "artDetail", ArtItem::class.java) as ArtItem
        titleView.text = bibleArt.title

        bibleList = loadBibleList(bibleArt.testament, bibleArt.labelNo)
        binding.tvViewAll.text = "[${bibleArt.label} 전체보기]"

        // 해당 명화 sentence를 토대로 성경 문단 텍스트 추가
        val sentenceList = bibleArt.sentence.split(";")
        val sb = StringBuffer()

        for (i in 0 until sentenceList.size) {
            for (j in 0 until bibleList.size) {
                if (sentenceList[i] == bibleList[j].paragraph) {
                    sb.append(bibleList[j].sentence_kr + "\n\n")
                }
            }
        }
        binding.tvSentence.text = sb.toString()

        // 썸네일 이미지 뿌리기
        addArtThumbnails(bibleArt.artList, bibleArt.testament, bibleArt.no)

        // 배너 광고 로드
        val adViewContainer = binding.adViewContainer
        loadBannerAd(this, adViewContainer, adUnitId)

        // nextInt(10) == 0 has odds of 1 in 10 and nextBoolean 1 in 2, so about 1 in 20 openings
        // loads an interstitial.
        val rand = Random().nextInt(10)
        val boolRand = Random().nextBoolean()
        if (rand == 0 && boolRand) {
            // 전면 광고 로드
            val interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
            loadInterstitialAd(interstitialAdId)
        }
    }
}
