/*
 * Exercises MainActivity's browsing screens under Robolectric. StubBackend is started and the
 * activity brought to home before every test, and both are stopped along with Koin after it.
 * Expected content comes from stubs/backend/data.json and is compared with the adapters' current
 * lists. Helpers reach the shown screen through the nav host's primary navigation fragment and
 * wait for it with screen(). To tap a card they scroll its RecyclerView until that position has a
 * view holder. Rows hold at most 20 items plus a show-all card with id -1, which opens
 * ShowAllFragment listing everything, paged.
 */
package ca.pridadex.phones_tablets_ui

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.dto.ProtoItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ProgramCurrentProgressRepository
import ca.pridadex.domain.ui_models.OnDemandRowUIModel
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.databinding.ContainerTypeButtonsBinding
import ca.pridadex.phones_tablets_ui.home.HomeFragment
import ca.pridadex.phones_tablets_ui.home.OnDemandAdapter
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.phones_tablets_ui.ondemand.ChannelsAdapter
import ca.pridadex.phones_tablets_ui.ondemand.OnDemandFragment
import ca.pridadex.phones_tablets_ui.ondemand.OnDemandRowsAdapter
import ca.pridadex.phones_tablets_ui.mytv.MyTvFragment
import ca.pridadex.phones_tablets_ui.search.SearchFragment
import ca.pridadex.phones_tablets_ui.show_all.ShowAllFragment
import ca.pridadex.phones_tablets_ui.show_all.OnDemandItemsAdapter
import ca.pridadex.viewmodels.home.HomeViewModel
import androidx.fragment.app.viewModels
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend

/** The browsing screens (on demand, My TV, search, show all) reached from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class BrowseScreensTest {

    /**
     * JUnit builds a new instance for each test, so the file is read again each time. Moshi's
     * untyped adapter yields Double for every JSON number, which is why the filters compare with
     * 1.0 and 10.0 and cast to Double or Number.
     */
    private val data = Moshi.Builder().build().adapter(Map::class.java).fromJson(File("stubs/backend/data.json").readText())!!

    @Suppress("UNCHECKED_CAST")
    private val onDemand = data["onDemand"] as List<Map<String, Any?>>

    /** The on-demand channels: the channel genres under the on-demand root, in their order. */
    @Suppress("UNCHECKED_CAST")
    private val onDemandChannels = (data["genres"] as List<Map<String, Any?>>)
        .filter { it["genreType"] == 1.0 && it["parentID"] == 10.0 }.sortedBy { it["orderNumber"] as Double }.map { it["name"] }

    /** The stand-in's community channels and what they air (a word search and favourites find more than a row holds). */
    @Suppress("UNCHECKED_CAST")
    private val community = (data["programs"] as List<Map<String, Any?>>).filter { it["category"] == "community" }

    /**
     * Set in startApp before each test; every helper reaches the activity through it.
     */
    private lateinit var app: ActivityController<MainActivity>

    @Before
    fun startApp() {
        // Set before the activity is built, so its first requests already reach StubBackend.
        KoinJavaComponent.get<AppPreferences>(AppPreferences::class.java).apiBaseUrl = StubBackend.start()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Every test begins from home, after sign-in has finished.
        waitUntil { destination() == R.id.home_dest }
    }

    @After
    fun tearDown() {
        stopKoin()
        StubBackend.stop()
    }

    @Test
    fun onDemandShowsItsChannelsAndRows() {
        val rows = openOnDemand()
        // more channels than a row holds: it keeps 20 and ends in its show-all card
        val channels = (recycler(rows, 0).adapter as ChannelsAdapter).currentList
        // The show-all card carries a null name and id -1, hence the null appended to the expected
        // names.
        assertEquals(onDemandChannels.take(20) + null, channels.map { it.name })
        assertEquals(-1, channels.last().id)
        // Row 0 holds the channels and row 1 the type buttons, so of the five rows openOnDemand
        // waits for, three are content rows.
        val content = rows.currentList.filterIsInstance<OnDemandRowUIModel.ContentRowUIModel>()
        assertEquals(listOf("Most popular", "Movies", "Series"), content.map { it.title })
        // the Movies genre has 22 items: the row keeps 20 and ends in its show-all item
        val movies = content[1].items
        // 20 items plus the show-all item; its totalItems keeps the full count of 22.
        assertEquals(21, movies.size)
        assertEquals(-1, movies.last().id)
        assertEquals(22, movies.last().totalItems)
        // The row keeps data.json's order among the items listing genre 20.
        assertEquals(names { 20 in genres(it) }.take(20), movies.dropLast(1).map { it.name })
    }

    @Test
    fun onDemandChannelsShowAllCardListsEveryChannel() {
        clickLast(recycler(openOnDemand(), 0))
        // The show-all screen has no 20-item cap, so the whole ordered channel list is expected.
        val list = screen<ShowAllFragment>().requireView().find<RecyclerView>(R.id.recycler_show_all).adapter as ChannelsAdapter
        waitUntil { list.currentList.isNotEmpty() }
        assertEquals(onDemandChannels, list.currentList.map { it.name })
    }

    @Test
    fun typeButtonsSwitchMoviesAndSeries() {
        val rows = openOnDemand()
        // Row 1's holder binds the movies, series and all buttons.
        val buttons = (findHolder(rows, 1)!!.binding as ContainerTypeButtonsBinding)
        // Show-all items (id -1) are dropped, leaving only real items' showType.
        fun shownTypes() = rows.currentList.filterIsInstance<OnDemandRowUIModel.ContentRowUIModel>()
            .flatMap { it.items }.filter { it.id != -1 }.map { it.showType }.toSet()
        buttons.moviesButton.performClick()
        // Each press changes the content rows, so each wait lasts until only the chosen types are
        // left.
        waitUntil { shownTypes() == setOf("Movie") }
        buttons.showsButton.performClick()
        waitUntil { shownTypes() == setOf("Series") }
        buttons.allButton.performClick()
        waitUntil { shownTypes() == setOf("Movie", "Series") }
    }

    @Test
    fun myTvAddsAndRemovesAFavouriteChannel() {
        navigate(R.id.my_tv_dest)
        val root = screen<MyTvFragment>().requireView()
        val channels = root.find<RecyclerView>(R.id.favourite_channels_recyclerview)
        fun favouriteChannels() = (channels.adapter as ProgramsAdapter).currentList.map { it.channelId }
        // Each test's fresh backend starts with no favourite channels.
        waitUntil { favouriteChannels().isEmpty() }

        // Opens the favourites dialog, toggles the channel's checkbox found by its label, and
        // confirms. Calling it twice for one channel adds the channel and then removes it.
        fun choose(channel: String) {
            root.find<View>(R.id.favourite_channels_button).performClick()
            waitUntil { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // boxes collects every CheckBox in the dialog's view tree; first throws if none
            // carries the channel's label.
            boxes(dialog.window!!.decorView).first { it.text == channel }.performClick()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        choose("Maple News")
        // 101 is the channel id this test expects for Maple News.
        waitUntil { favouriteChannels() == listOf(101) }
        choose("Maple News")
        waitUntil { favouriteChannels().isEmpty() }
    }

    @Test
    fun searchShowsPopularWordsAndAWordsPreviews() {
        app.get().window.decorView.find<View>(R.id.search).performClick()
        val root = screen<SearchFragment>().requireView()
        val field = root.find<AutoCompleteTextView>(R.id.searchEditText)
        // Eight entries in the field's dropdown adapter mark the screen as loaded before anything
        // is typed.
        waitUntil { field.adapter?.count == 8 }

        // Setting the text starts the search; each result row is awaited on its own below.
        field.setText("harbour")
        // Each result row is an include whose RecyclerView has the shared id recyclerView.
        fun row(id: Int) = root.find<View>(id).find<RecyclerView>(R.id.recyclerView).adapter!!
        waitUntil { (row(R.id.search_on_demand) as OnDemandItemsAdapter.Row).currentList.map { it.name } == listOf("Harbour Lights") }
        waitUntil { (row(R.id.search_live_tv) as ProgramsAdapter).currentList.map { it.shortTitle } == listOf("Glass Harbour") }
        waitUntil { (row(R.id.search_channels) as ProgramsAdapter).currentList.map { it.channelId } == listOf(103) }
        // After the search, the dropdown holds just the searched word.
        assertEquals(listOf("harbour"), (0 until field.adapter.count).map { field.adapter.getItem(it) })

        // an empty word searches nothing
        field.setText("")
        // Both checks are waits: the rows hide, and their adapters empty, once the empty text has
        // been handled.
        waitUntil { listOf(R.id.search_live_tv, R.id.search_channels, R.id.search_on_demand).none { root.find<View>(it).isShown } }
        waitUntil { row(R.id.search_live_tv).itemCount == 0 && row(R.id.search_on_demand).itemCount == 0 }
    }

    @Test
    fun searchRowsShowAllCardsOpenAllOfTheirRow() {
        app.get().window.decorView.find<View>(R.id.search).performClick()
        screen<SearchFragment>().requireView().find<AutoCompleteTextView>(R.id.searchEditText).setText("community")
        // a program on each community channel: both rows find more than they hold
        showsAllOfTheRow(screen<SearchFragment>(), R.id.search_live_tv, community.map { it["name"] })
        // Back returns from the show-all screen to search, whose rows still hold the community
        // results for the channels check.
        app.get().onBackPressed()
        // The channels row's show-all list is compared with the same program names.
        showsAllOfTheRow(screen<SearchFragment>(), R.id.search_channels, community.map { it["name"] })
    }

    @Test
    fun myTvShowAllCardsOpenAllTheFavourites() {
        // Favourite channels and favourite programs are stored through separate calls before My TV
        // opens, so its first load already finds both.
        runBlocking {
            KoinJavaComponent.get<ChannelsRepository>(ChannelsRepository::class.java)
                .saveFavouriteChannels(community.map { (it["channelId"] as Double).toInt() }.toSet(), emptySet())
            KoinJavaComponent.get<ApiManager>(ApiManager::class.java).favoritesApi()
                .addToFavourites(community.map { ProtoItem(id = (it["id"] as Double).toInt(), contentType = ContentType.LIVE_TV) })
        }
        navigate(R.id.my_tv_dest)
        // favourite_channels_recyclerview is the RecyclerView itself, which showsAllOfTheRow takes
        // as readily as an include.
        showsAllOfTheRow(screen<MyTvFragment>(), R.id.favourite_channels_recyclerview, community.map { it["name"] })
        app.get().onBackPressed()
        showsAllOfTheRow(screen<MyTvFragment>(), R.id.favourite_live_tv_recyclerview, community.map { it["name"] })
    }

    @Test
    fun showAllPagesPastTheFirstPage() {
        val rows = openOnDemand()
        // Finds the Movies row by its title rather than by position.
        val movies = recycler(rows, rows.currentList.indexOfFirst { it is OnDemandRowUIModel.ContentRowUIModel && it.title == "Movies" })
        // Position 20 is the show-all item after the first 20 movies; scrolling makes the
        // RecyclerView bind a holder for it.
        movies.scrollToPosition(20)
        waitUntil { movies.findViewHolderForAdapterPosition(20) != null }
        movies.findViewHolderForAdapterPosition(20)!!.itemView.performClick()
        val list = screen<ShowAllFragment>().requireView().find<RecyclerView>(R.id.recycler_show_all)
        // A paging adapter: itemCount grows as pages load, and snapshot() gives the items loaded
        // so far.
        val adapter = list.adapter as OnDemandItemsAdapter.Paged
        // 20 on the first page, the other 2 on the second
        waitUntil { adapter.itemCount == 22 }
        assertEquals(names { 20 in genres(it) }, adapter.snapshot().items.map { it.name })
        // The empty-state label must stay hidden once content has loaded.
        assertTrue(fragment().requireView().find<TextView>(R.id.label_no_content_loaded).visibility != View.VISIBLE)
    }

    @Test
    fun homeShowAllItemOpensShowAll() {
        // 21 movies half watched: home's continue-watching row keeps 20 and ends in its show-all item
        val watching = onDemand.filter { 20 in genres(it) }.take(21)
        // Progress goes through the repository to StubBackend before load(), so home's refresh
        // finds 21 items in progress.
        runBlocking {
            val progress = KoinJavaComponent.get<ProgramCurrentProgressRepository>(ProgramCurrentProgressRepository::class.java)
            watching.forEach { progress.saveProgressOnServer(ProgramSavedProgress((it["id"] as Number).toInt(), ContentType.SVOD, 600)) }
        }
        val home = screen<HomeFragment>()
        val viewModel: HomeViewModel by home.viewModels()
        viewModel.load()
        val row = home.requireView().find<View>(R.id.watching_vod).find<RecyclerView>(R.id.recyclerView)
        val adapter = row.adapter as OnDemandAdapter
        // A last id of -1 means the row has been capped at 20 items plus its show-all item.
        waitUntil { adapter.currentList.lastOrNull()?.id == -1 }
        row.scrollToPosition(20)
        waitUntil { row.findViewHolderForAdapterPosition(20) != null }
        row.findViewHolderForAdapterPosition(20)!!.itemView.performClick()
        val list = screen<ShowAllFragment>().requireView().find<RecyclerView>(R.id.recycler_show_all).adapter as OnDemandItemsAdapter.Paged
        waitUntil { list.itemCount == 21 }
        // Compared as sets, so membership is checked but not the order of the show-all list.
        assertEquals(watching.map { it["name"] }.toSet(), list.snapshot().items.map { it.name }.toSet())
    }

    /** The [screen]'s row of programs (by its id or its include's) ends in its show-all card, which shows all its [titles]. */
    private fun showsAllOfTheRow(screen: Fragment, id: Int, titles: List<Any?>) {
        // An include is searched for its inner RecyclerView; an id that is already a RecyclerView
        // is used as is.
        val row = screen.requireView().find<View>(id).let { it as? RecyclerView ?: it.find(R.id.recyclerView) }
        // programId -1 marks the show-all card among ProgramsAdapter's items.
        waitUntil { (row.adapter as ProgramsAdapter).currentList.lastOrNull()?.programId == -1 }
        // 20 programs plus the card.
        assertEquals(21, row.adapter!!.itemCount)
        clickLast(row)
        val list = screen<ShowAllFragment>().requireView().find<RecyclerView>(R.id.recycler_show_all).adapter as ProgramsAdapter
        // 20 on the first page, the last on the second
        waitUntil { list.currentList.size == titles.size }
        // Compared as sets, so order is not checked.
        assertEquals(titles.toSet(), list.currentList.map { it.title }.toSet())
    }

    /** Clicks a row's last card, scrolled to as a user swipes the row. */
    private fun clickLast(row: RecyclerView) {
        // A RecyclerView only has holders for laid-out positions, so it is scrolled and awaited
        // before the last position's holder is clicked.
        val last = row.adapter!!.itemCount - 1
        row.scrollToPosition(last)
        waitUntil { row.findViewHolderForAdapterPosition(last) != null }
        row.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
    }

    private fun openOnDemand(): OnDemandRowsAdapter {
        navigate(R.id.on_demand_dest)
        val rows = screen<OnDemandFragment>().requireView().find<RecyclerView>(R.id.on_demand_recyclerview).adapter as OnDemandRowsAdapter
        // Five rows, with the last one laid out; the class's tall-screen qualifiers give room for
        // all five, so findHolder can reach any of them.
        waitUntil { rows.currentList.size == 5 && findHolder(rows, 4) != null }
        return rows
    }

    /** Taps the bottom navigation's item. */
    private fun navigate(id: Int) {
        // The bottom navigation's item views carry the destination ids, so one id names both the
        // view to tap and the destination to await.
        app.get().window.decorView.find<BottomNavigationView>(R.id.bottom_navigation).find<View>(id).performClick()
        waitUntil { destination() == id }
    }

    /**
     * Null while that position has no laid-out holder.
     */
    private fun findHolder(rows: OnDemandRowsAdapter, position: Int): OnDemandRowsAdapter.Holder? =
        fragment().requireView().find<RecyclerView>(R.id.on_demand_recyclerview)
            .findViewHolderForAdapterPosition(position) as OnDemandRowsAdapter.Holder?

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun recycler(rows: OnDemandRowsAdapter, position: Int): RecyclerView =
        findHolder(rows, position)!!.binding.root.find(R.id.recyclerView)

    /**
     * Depth-first through the view tree, gathering CheckBoxes in child order.
     */
    private fun boxes(view: View): List<CheckBox> = when (view) {
        is CheckBox -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { boxes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Genre ids arrive as Double and are turned into Int to compare with Int literals such as 20.
     */
    @Suppress("UNCHECKED_CAST")
    private fun genres(item: Map<String, Any?>) = (item["genres"] as List<Number>).map { it.toInt() }

    /**
     * Names of data.json's on-demand items that pass the filter, in file order.
     */
    private fun names(filter: (Map<String, Any?>) -> Boolean) = onDemand.filter(filter).map { it["name"] }

    private fun host() = app.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun destination() = host().navController.currentDestination?.id

    /**
     * Throws while the nav host shows no fragment; screen() waits before calling it.
     */
    private fun fragment(): Fragment = host().childFragmentManager.primaryNavigationFragment!!

    /** The shown screen, once it is a [T]. */
    private inline fun <reified T : Fragment> screen(): T {
        // Waits for both the type and a created view, since a fragment can be primary before its
        // view exists.
        waitUntil { host().childFragmentManager.primaryNavigationFragment is T && fragment().view != null }
        return fragment() as T
    }
}
