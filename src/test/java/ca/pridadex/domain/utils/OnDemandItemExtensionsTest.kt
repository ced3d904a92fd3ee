/*
 * Tests two OnDemandItem extensions. subListIfPossibleAndAddShowAll turns 25 items into the first
 * 20 plus a show-all entry with id -1 that carries the genre id, the genre name and the total of
 * 40, while a list of 20 comes back as the same instance. shouldStartFromBeginning, for a length
 * of 5400, resumes at progress 2700 and restarts at 0, null or 5000.
 */
package ca.pridadex.domain.utils

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class OnDemandItemExtensionsTest {
    /**
     * Ids start at 1, so no real item clashes with the show-all id of -1.
     */
    private fun items(count: Int, total: Int) =
        List(count) { OnDemandItem(contentType = ContentType.VOD, id = it + 1, totalItems = total) }

    @Test
    fun longRowsAreCutToTwentyWithAShowAllItem() {
        val row = items(25, total = 40).subListIfPossibleAndAddShowAll(7, "Drama", "Movie")
        assertEquals(21, row.size)
        val showAll = row.last()
        assertEquals(-1, showAll.id)
        assertEquals(7, showAll.genreId)
        assertEquals("Drama", showAll.genreName)
        assertEquals(40, showAll.totalItems)

        val short = items(20, total = 20)
        assertSame(short, short.subListIfPossibleAndAddShowAll(7, "Drama"))
    }

    @Test
    fun onlyAPartlyWatchedItemResumes() {
        fun item(progress: Int?) = OnDemandItem(contentType = ContentType.VOD, id = 1, length = 5400, progress = progress)
        assertFalse(item(2700).shouldStartFromBeginning())
        assertTrue(item(0).shouldStartFromBeginning())
        assertTrue(item(null).shouldStartFromBeginning())
        assertTrue(item(5000).shouldStartFromBeginning())
    }
}
