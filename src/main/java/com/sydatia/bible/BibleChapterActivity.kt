/*
 * Shows the chapter numbers of one book in a five-column grid and opens ParagraphListActivity with
 * the verses of the chapter tapped. onCreate reads the IndexItem extra "bibleDetail", loads the
 * book's JSON asset by testament and no, and takes the chapter count from the last entry. From
 * that count it builds the array 1..n for ChapterAdapter. The activity registers itself as the
 * adapter's click listener, so onItemClick filters the same bibleList that onCreate loaded.
 */
package com.sydatia.bible

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ChapterAdapter
import app.binding.ActivityBibleChapterBinding
import base.BaseActivity
import com.sydatia.bible.free.R
import com.google.gson.Gson
import java.io.Serializable
import model.BibleDTO
import model.BibleList
import model.IndexItem
import util.AssetUtil

class BibleChapterActivity : BaseActivity<ActivityBibleChapterBinding>(ActivityBibleChapterBinding::inflate), ChapterAdapter.OnItemClickListener {

    private val adUnitId = "YOUR_CHAPTER_BANNER_AD_UNIT_ID"

    /**
     * Filled in onCreate before the adapter exists, so onItemClick always sees the loaded list.
     */
    private var bibleList: List<BibleDTO> = ArrayList()

    // 문단 파일 불러오기
    private fun loadBibleList(testament: String, no: String): List<BibleDTO> {
        val dataJson = AssetUtil.loadJson("json/b_${testament}_${no}.json", this)
        val bibleItem = Gson().fromJson(dataJson, BibleList::class.java)

        return bibleItem.bibleList
    }

    private fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, type: Class<T>): Serializable? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getSerializableExtra(key, type)
        }
        return intent.getSerializableExtra(key)
    }

    private fun closeActivity(activity: BibleChapterActivity, view: View) {
        activity.finish()
    }

    /**
     * Matching compares strings, so the Int 3 matches chapter "3" but not "03". Verses keep their
     * file order, and a chapter with no entries yields an empty list.
     */
    override fun onItemClick(chapter: Int) {
        // 해당 챕터 성경구절 담기
        val tempList = ArrayList<BibleDTO>()

        for (bibleDTO in bibleList) {
            if (bibleDTO.chapter == chapter.toString()) {
                tempList.add(bibleDTO)
            }
        }

        val intent = Intent(this, ParagraphListActivity::class.java)
        // The ArrayList is sent as a Serializable extra.
        intent.putExtra("bibleSentence", tempList)
        startActivity(intent)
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

        val indexItem = getSerializableExtraCompat(intent, "bibleDetail", IndexItem::class.java) as IndexItem
        val no = indexItem.no
        val testament = indexItem.testament
        titleView.text = "${indexItem.label} 목록"

        bibleList = loadBibleList(testament, no)

        // The count is the last entry's chapter; for example, a final entry in chapter "50" gives
        // [1, 2, …, 50]. An empty bibleList makes last() throw NoSuchElementException, and a
        // non-numeric chapter throws NumberFormatException.
        val chapterNoArr = IntArray(bibleList.last().chapter.toInt())
        for (i in 0 until bibleList.last().chapter.toInt()) {
            chapterNoArr[i] = i+1
        }

        val rv = binding.recyclerView
        rv.layoutManager = GridLayoutManager(this, 5)

        val adapter = ChapterAdapter(this, chapterNoArr)
        adapter.setOnItemClickListener(this)
        rv.adapter = adapter

        // 배너 광고 로드
        val adViewContainer = binding.adViewContainer
        loadBannerAd(this, adViewContainer, adUnitId)
    }
}
