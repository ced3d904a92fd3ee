/*
 * Robolectric tests that call the API through ApiManager against StubBackend, which is started in
 * setUp and stopped after each test. They check that the responses convert into domain objects.
 * Each test first registers the device by MAC address and sets the returned session id on
 * apiManager before making its guide, favourites or channel calls.
 */
package ca.pridadex.api

import org.robolectric.RuntimeEnvironment
import ca.pridadex.api.implementations.app.AppInfoImpl
import ca.pridadex.api.implementations.app.AppPreferencesImpl
import ca.pridadex.domain.dto.ProtoItem
import ca.pridadex.domain.dto.toProgramGuideItems
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.MediaImageType
import ca.pridadex.domain.enums.RegistrationStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DtoConverterExtensionsTest {
    private lateinit var apiManager: ApiManager

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // The backend's base URL is written into the preferences before ApiManager is built from
        // them.
        val preferences = AppPreferencesImpl(context).apply { apiBaseUrl = StubBackend.start() }
        apiManager = ApiManager(AppInfoImpl(context, preferences), preferences, "test")
    }

    @After
    fun tearDown() = StubBackend.stop()

    @Test
    fun deviceRegistrationGivesSessionAndGuideConverts() = runBlocking {
        val registration = apiManager.authApi().registerByMacAddress()
        assertEquals(RegistrationStatus.SUCCESS, registration.registrationStatus)
        // The !! makes the test fail with a NullPointerException if registration comes back
        // without client settings.
        apiManager.sessionId = registration.clientAppSettings!!.accessCredentials.sessionID

        // This requests page 1 with at most 50 items. The expected names, in that order, are
        // whatever the backend holds for the kids' guide.
        val kids = apiManager.guideApi().getTvForKids(page = 1, pageSize = 50).toProgramGuideItems()
        assertEquals(listOf("Paper Boats", "Star Counting", "Bedtime Tales"), kids.map { it.name })
        assertEquals(Advisory.NONE, kids[0].advisory)
        assertNotNull(kids[0].recentAirTime?.startTime)
        // The !! fails the test if the first item has no image list at all.
        assertTrue(kids[0].images!!.any { it.type == MediaImageType.POSTER })
    }

    @Test
    fun favouriteChannelsAddAndDelete() = runBlocking {
        apiManager.sessionId = apiManager.authApi().registerByMacAddress().clientAppSettings!!.accessCredentials.sessionID
        val favorites = apiManager.favoritesApi()
        // Channels 101 and 103 are added, then 101 is removed. Only 103 should remain in the
        // favourites ids, and the channel list should show 103 as bookmarked.
        favorites.addToFavourites(listOf(101, 103).map { ProtoItem(id = it, contentType = ContentType.LIVE_TV) })
        favorites.deleteFromFavourites(listOf(ProtoItem(id = 101, contentType = ContentType.LIVE_TV)))
        assertEquals(listOf(103), favorites.getFavouritesChannelsIds())
        // first throws NoSuchElementException if channel 103 is missing from the list, which fails
        // the test.
        assertEquals(true, apiManager.channelApi().getChannels(false, null).items!!.first { it.id == 103 }.bookmarked)
    }
}
