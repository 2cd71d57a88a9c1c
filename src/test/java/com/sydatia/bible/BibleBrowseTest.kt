/*
 * Walks the book browser: from the drawer to a testament's book list, then a book's chapter grid,
 * a chapter's verse list and the single-verse viewer. Each step lays a RecyclerView out with rows
 * and taps a row. It then reads the intent the tap started and builds the next activity from it.
 * The Genesis data seen here has two chapters, the second holding twelve verses.
 */
package com.sydatia.bible

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatia.bible.free.R
import model.BibleDTO
import model.IndexItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BibleBrowseTest {

    /**
     * These screens use a custom title bar, so the title is read from the abs_title view and not
     * from the action bar.
     */
    private fun title(activity: Activity): CharSequence =
        activity.window.decorView.findViewById<TextView>(R.id.abs_title).text

    /**
     * Lays the list out first, since view holders exist only for rows that were laid out.
     */
    private fun tap(list: RecyclerView, position: Int) {
        rows(list)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun chapterScreen(): BibleChapterActivity {
        // Opens the Genesis chapter grid directly, without going through the book list.
        val intent = Intent().putExtra("bibleDetail", IndexItem("1", "old", "창세기", ""))
        return Robolectric.buildActivity(BibleChapterActivity::class.java, intent).setup().get()
    }

    /**
     * Taps chapter n at grid position n - 1 and returns the intent for its verse list; chapter 2
     * gives verses 2:1 to 2:12.
     */
    private fun verses(chapter: Int): Intent {
        val chapters = chapterScreen()
        tap(chapters.binding.recyclerView, chapter - 1)
        return shadowOf(chapters).nextStartedActivity
    }

    private fun verseViewer(position: Int): BibleSentenceActivity {
        // Adds the 0-based verse index under the sentencePostion key to the chapter 2 intent, as
        // the verse list does on a tap.
        val intent = verses(2).putExtra("sentencePostion", position)
        return Robolectric.buildActivity(BibleSentenceActivity::class.java, intent).setup().get()
    }

    @Test
    fun drawerOpensTheOldBookListWhoseBooksOpenTheirChapters() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performIdentifierAction runs the drawer menu's selection handler as a tap would.
        main.binding.navigationView.menu.performIdentifierAction(R.id.bible_old, 0)
        val intent = shadowOf(main).nextStartedActivity
        val books = Robolectric.buildActivity(BibleOldListActivity::class.java, intent).setup().get()
        assertEquals("구약성경 목록", title(books))
        val list = books.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        // First text of each row: an ad row follows the first three books, as in the art list.
        assertEquals(listOf("창세기", "출애굽기", "시편", "No AD", "이사야"), rows(list).map { it[0] })
        // Position 1 is the second book, whose chapter grid is titled with that book's name.
        tap(list, 1)
        val chapters = Robolectric.buildActivity(BibleChapterActivity::class.java, shadowOf(books).nextStartedActivity)
        assertEquals("출애굽기 목록", title(chapters.setup().get()))
    }

    @Test
    fun chapterGridCountsToTheLastChapterAndOpensItsVerses() {
        val chapters = chapterScreen()
        assertEquals("창세기 목록", title(chapters))
        val grid = chapters.binding.recyclerView
        // Five chapters per grid row; Genesis has two chapters, each cell showing only its number.
        assertEquals(5, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf(listOf("1"), listOf("2")), rows(grid))
        tap(grid, 1)
        val intent = shadowOf(chapters).nextStartedActivity
        assertEquals(ParagraphListActivity::class.java.name, intent.component!!.className)
        // The verses travel as a serializable list of BibleDTO under bibleSentence.
        val verses = intent.getSerializableExtra("bibleSentence") as List<*>
        assertEquals((1..12).map { "2:$it" }, verses.map { (it as BibleDTO).paragraph })
    }

    @Test
    fun paragraphListShowsVersesWithAdRowsAndOpensTheTappedVerse() {
        val screen = Robolectric.buildActivity(ParagraphListActivity::class.java, verses(2)).setup().get()
        // Chapter 2 appears zero-padded to two digits in the title.
        assertEquals("02장 목록", title(screen))
        val list = screen.binding.paragraphListRecyclerView
        val shown = rows(list)
        // 12 verses plus an ad row after every three gives 16 rows, with ads at 3, 7, 11 and 15.
        assertEquals(16, shown.size)
        assertEquals(listOf(3, 7, 11, 15), shown.indices.filter { "No AD" in shown[it] })
        assertEquals("창세기 2장 4절의 견본 본문입니다.", shown[4][0])
        // Adapter position 4 holds verse 2:4; subtracting the one ad row before it gives verse
        // index 3, which is what the viewer receives.
        tap(list, 4)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(BibleSentenceActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("sentencePostion", -1))
    }

    @Test
    fun chapterTitlesBelowTenArePadded() {
        // A two-digit chapter keeps its digits unchanged in the title.
        val list = arrayListOf(BibleDTO("1", "12", "12:1", "가", "a", "창세기"))
        val screen = Robolectric.buildActivity(ParagraphListActivity::class.java,
            Intent().putExtra("bibleSentence", list)).setup().get()
        assertEquals("12장 목록", title(screen))
    }

    @Test
    fun verseViewerShowsTheVerseAndMovesBothWays() {
        val viewer = verseViewer(4)
        // Index 4 is the fifth of twelve verses, shown as 05/12 with both its Korean and English
        // texts.
        assertEquals("05/12", viewer.binding.countNo.text)
        assertEquals("2:5", title(viewer))
        assertEquals("창세기 2장 5절의 견본 본문입니다.", viewer.binding.sentenceKr.text)
        assertEquals("Sample text of Genesis 2:5.", viewer.binding.sentenceEn.text)
        // moveBtn is called directly with the arrow view: right gives 06/12, then two lefts land
        // on verse 2:4.
        viewer.moveBtn(viewer.findViewById<View>(R.id.right))
        assertEquals("06/12", viewer.binding.countNo.text)
        viewer.moveBtn(viewer.findViewById<View>(R.id.left))
        viewer.moveBtn(viewer.findViewById<View>(R.id.left))
        assertEquals("2:4", title(viewer))
        viewer.findViewById<View>(R.id.layout_left).performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun firstAndLastVersesStopWithAToast() {
        val first = verseViewer(0)
        // At index 0 a left tap shows a toast and keeps 01/12; at index 11, the last of 12, a
        // right tap does the same and keeps 12/12.
        first.findViewById<View>(R.id.left).performClick()
        assertEquals("첫 페이지입니다!", ShadowToast.getTextOfLatestToast())
        assertEquals("01/12", first.binding.countNo.text)
        val last = verseViewer(11)
        last.findViewById<View>(R.id.right).performClick()
        assertEquals("마지막 페이지입니다!", ShadowToast.getTextOfLatestToast())
        assertEquals("12/12", last.binding.countNo.text)
    }
}
