/*
 * Robolectric tests that write a Parcelable into a Parcel, read it back and require the copy to
 * equal the original. They cover the program UI model and both player DTO kinds. assertEquals goes
 * through the classes' equals, so every field must survive the trip, including the ZonedDateTime
 * times and nullable fields.
 */
package ca.pridadex.domain

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandItemType
import ca.pridadex.domain.enums.VodType
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelRoundTripTest {
    /**
     * The suppression covers readParcelable(ClassLoader), which newer Android versions deprecate
     * in favour of the overload that takes a class.
     */
    @Suppress("DEPRECATION")
    private fun <T : Parcelable> roundTrip(value: T): T? {
        val parcel = Parcel.obtain()
        try {
            // writeParcelable also records the class name, which readParcelable uses with the
            // class loader to find the creator that rebuilds the object.
            parcel.writeParcelable(value, 0)
            // The parcel must be rewound before reading, otherwise the read would start after the
            // written data.
            parcel.setDataPosition(0)
            return parcel.readParcelable(javaClass.classLoader)
        } finally {
            // Recycling in finally returns the parcel to the pool even when reading throws.
            parcel.recycle()
        }
    }

    /**
     * A fixed time in UTC keeps the compared values independent of the clock and the default zone.
     */
    private val start = ZonedDateTime.of(2026, 5, 1, 20, 0, 0, 0, ZoneOffset.UTC)

    private fun program(startTime: ZonedDateTime?) = ProgramItemUIModel(
        scheduleId = 11, channelId = 2, programId = 300, contentImageLink = "img", channelLogoLink = null,
        shortTitle = "News", title = "Evening news", subTitle = null, progress = 120, isLive = true,
        isVcloud = false, shortDescription = null, description = "d", contentType = ContentType.DVR,
        isFavorite = null, onDemandItemType = OnDemandItemType.EPISODE, advisory = Advisory.PG, length = 60,
        startTime = startTime, isContainer = false, episodeNum = 4, isShowTime = true, totalItems = 25,
        isRestartAvailable = true, isRestricted = false, channelName = "Two", isTierSuccess = true,
        seriesDescription = null, seasonDescription = "s",
    )

    @Test
    fun programItemSurvivesAParcel() {
        assertEquals(program(start), roundTrip(program(start)))
        // The second case checks that a missing start time is written and read back as null.
        assertEquals(program(null), roundTrip(program(null)))
    }

    @Test
    fun playerDtosSurviveAParcel() {
        // These arguments are positional and follow the constructor order, so adding or reordering
        // constructor parameters means updating both lists.
        val live = PlayerDto.ProgramPlayerDto(
            2, 11, ContentType.LIVE_TV, "Evening news", start, start.plusHours(1), 5000L, true, true, false,
            null, "logo", true, null, "Two", true, 300, null, false, "d", null, 4,
        )
        val movie = PlayerDto.OnDemandPlayerDto(
            7, ContentType.SVOD, "Movie", "A film", null, 90, 0L, false, VodType.SVOD, false, null, null, null,
            null, "poster", null, null, null, Advisory.G, true, null,
        )
        assertEquals(live, roundTrip(live))
        assertEquals(movie, roundTrip(movie))
    }
}
