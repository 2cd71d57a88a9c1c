/*
 * Follows an artwork from the main list to its detail screen, then to the full image pager and to
 * the testament book lists, checking the texts each screen shows. Screens are chained by reading
 * the intent the previous activity started and building the next activity from it. Glide loads
 * images off the main thread, so loadedDrawable polls until they arrive.
 */
package com.sydatia.bible

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.sydatia.bible.free.R
import model.ArtItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArtFlowTest {

    /**
     * Opens the main list and lays it out so the view holder at row exists. It then taps that row
     * and builds the detail screen from the intent the tap started. Row 0 is an Old Testament work
     * and row 2 a New Testament one.
     */
    private fun detailFromMainRow(row: Int): BibleArtDetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        rows(main.binding.mainRecyclerView)
        main.binding.mainRecyclerView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(BibleArtDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun mainListShowsArtRowsWithAnAdRowAfterEveryThree() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the list's posted work finish before it is laid out.
        idle()
        val shown = rows(main.binding.mainRecyclerView)
        // An art row shows its bracketed testament and title, the book name and the verse range.
        assertEquals(listOf("[구약성경] 빛의 시작", "창세기", "1:1 - 1:5"), shown[0])
        assertEquals(listOf("[신약성경] 산 위의 가르침", "마태복음", "1:2 - 1:5"), shown[2])
        // Position 3 is the ad row; with no ad loaded, it shows placeholder texts.
        assertEquals(listOf("No AD", "Failed to call up AD"), shown[3])
        assertEquals(6, shown.size)
        // The first row's image view gets a drawable once Glide delivers it.
        assertNotNull(loadedDrawable(main.binding.mainRecyclerView.getChildAt(0).findViewById(R.id.img)))
    }

    /** Glide decodes on its own threads: wait up to 10 s for the image to arrive. */
    private fun loadedDrawable(img: ImageView): Drawable? {
        // 500 tries of 20 ms give the limit; each try idles the main looper so a finished load can
        // reach the view, and null comes back if nothing arrived.
        for (i in 0 until 500) {
            if (img.drawable != null) break
            Thread.sleep(20)
            idle()
        }
        return img.drawable
    }

    @Test
    fun tappingARowOpensItsVersesAndThumbnails() {
        val detail = detailFromMainRow(0)
        assertEquals("빛의 시작", detail.findViewById<TextView>(R.id.abs_title).text)
        // Each verse is followed by a blank line, the last one included, so the text ends in two
        // newlines.
        assertEquals("창세기 1장 1절의 견본 본문입니다.\n\n창세기 1장 3절의 견본 본문입니다.\n\n창세기 1장 5절의 견본 본문입니다.\n\n",
            detail.binding.tvSentence.text)
        // This artwork has two thumbnails, and each must receive its image.
        assertEquals(2, detail.binding.thumbnailContainer.childCount)
        for (i in 0 until 2) {
            assertNotNull(loadedDrawable(detail.binding.thumbnailContainer.getChildAt(i).findViewById(R.id.img_thumb)))
        }
        assertEquals("[창세기 전체보기]", detail.binding.tvViewAll.text)
        // The title bar's left area finishes the detail screen.
        detail.findViewById<View>(R.id.layout_left).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun versesFollowTheKeyOrderAndUnknownKeysAddNothing() {
        // Verse keys are separated by semicolons; 9:9 has no text here, so only 1:3 and then 1:1
        // appear, in key order rather than verse order.
        val art = ArtItem("1", "old", "2", "견본", "창세기", "1", "1:3;9:9;1:1")
        val intent = Intent().putExtra("artDetail", art)
        val detail = Robolectric.buildActivity(BibleArtDetailActivity::class.java, intent).setup().get()
        assertEquals("창세기 1장 3절의 견본 본문입니다.\n\n창세기 1장 1절의 견본 본문입니다.\n\n", detail.binding.tvSentence.text)
    }

    @Test
    fun thumbnailOpensTheFullImagePagerWhosePagesChangeTheCaption() {
        val detail = detailFromMainRow(1)
        // Tapping the second thumbnail's frame passes "1" under the ImgaeTag key, and the pager
        // opens at item 1.
        detail.binding.thumbnailContainer.getChildAt(1).findViewById<View>(R.id.frame).performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals("1", intent.getStringExtra("ImgaeTag"))
        val full = Robolectric.buildActivity(FullImageActivity::class.java, intent).setup().get()
        val pager: ViewPager = full.binding.fullImgVp
        assertEquals(1, pager.currentItem)
        assertEquals("바다를 건너다 II (견본)", full.binding.title.text)
        assertEquals("견본 화가 B2 (1570作)", full.binding.artistArt.text)
        // Changing the page and idling the looper lets the page listener replace the caption
        // fields.
        pager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("바다를 건너다 I (견본)", full.binding.title.text)
        assertEquals("견본 미술관 2관", full.binding.artLoca.text)
    }

    @Test
    fun viewAllOpensTheBookListOfTheArtworksTestament() {
        val old = detailFromMainRow(0)
        old.binding.tvViewAll.performClick()
        // Row 0's detail screen opens the Old Testament book list.
        assertEquals(BibleOldListActivity::class.java.name, shadowOf(old).nextStartedActivity.component!!.className)
        // A New Testament work opens the new book list instead, titled accordingly.
        val new = detailFromMainRow(2)
        new.binding.tvViewAll.performClick()
        val list = Robolectric.buildActivity(BibleNewListActivity::class.java, shadowOf(new).nextStartedActivity).setup().get()
        assertEquals("신약성경 목록", list.window.decorView.findViewById<TextView>(R.id.abs_title).text)
    }
}
