/*
 * Runs search as the user types. Each edit, the keyboard's search action or the right icon sends
 * the text to SearchViewModel. The popular words it posts come back as the field's dropdown. Three
 * result rows (live TV, channels and on-demand) are each tied by row to a LiveData of the view
 * model and stay hidden while they are empty. Taps in the rows open details, or open show all for
 * the word the view model holds in keyWord.
 */
package ca.pridadex.phones_tablets_ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import ca.pridadex.domain.enums.OnDemandRequestType
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.dto.DetailPageContent
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.phones_tablets_ui.databinding.ContainerWithTextAndRecyclerBinding
import ca.pridadex.phones_tablets_ui.databinding.SearchViewLayoutBinding
import ca.pridadex.phones_tablets_ui.details.openDetails
import ca.pridadex.phones_tablets_ui.home.ProgramsAdapter
import ca.pridadex.phones_tablets_ui.show_all.OnDemandItemsAdapter
import ca.pridadex.phones_tablets_ui.show_all.openPrograms
import ca.pridadex.phones_tablets_ui.show_all.openShowAll
import ca.pridadex.phones_tablets_ui.show_all.programsShowAllOf
import ca.pridadex.phones_tablets_ui.show_all.showAllOf
import ca.pridadex.viewmodels.search.SearchViewModel

/** Search: the field (search_view_layout) with the popular words as suggestions, and the rows of what was found. */
class SearchFragment : Fragment() {

    private val viewModel: SearchViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_search, container, false)
        // requireViewById throws if fragment_search lacks the id, and the bound layout is used
        // only for its field and right icon.
        val search = DataBindingUtil.bind<SearchViewLayoutBinding>(ViewCompat.requireViewById(root, R.id.search_view))!!
        val field = search.searchEditText
        // Each list of words replaces the adapter. The dropdown opens only while the field has
        // focus and there are words, so a list that arrives after the user has left the field does
        // not pop up.
        viewModel.popularWords.observe(viewLifecycleOwner) { words ->
            field.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, words))
            if (field.hasFocus() && words.isNotEmpty()) field.showDropDown()
        }
        // Every change both asks for suggestions and searches, so results follow the typing. The
        // key action and the icon below search the same current text again.
        field.doAfterTextChanged {
            viewModel.suggest(it.toString())
            viewModel.search(it.toString())
        }
        field.setOnEditorActionListener { _, action, _ ->
            (action == EditorInfo.IME_ACTION_SEARCH).also { if (it) viewModel.search(field.text.toString()) }
        }
        search.rightIcon.setOnClickListener { viewModel.search(field.text.toString()) }

        // show all of a search's row is titled with the word, which it searches for
        fun open(channels: Boolean): (ProgramItemUIModel) -> Unit =
            { openPrograms(it, programsShowAllOf(viewModel.keyWord, OnDemandRequestType.SEARCH, channels)) }
        row(root, R.id.search_live_tv, R.string.browse_live_tv, ProgramsAdapter(isChannelMode = false, open(false)), viewModel.liveTv)
        row(root, R.id.search_channels, R.string.browse_channels, ProgramsAdapter(isChannelMode = true, open(true)), viewModel.channels)
        row(root, R.id.search_on_demand, R.string.browse_movies, OnDemandItemsAdapter.Row {
            // An id of -1 marks the on-demand row's show-all card, which opens show all of movies
            // for the word; any other item opens its details.
            if (it.id == -1) openShowAll(showAllOf(viewModel.keyWord, OnDemandRequestType.SEARCH.value, showType = ShowType.MOVIE.name))
            else openDetails(DetailPageContent.of(it))
        }, viewModel.onDemand)
        // Focus lets the popular words' dropdown open as soon as they arrive, given the hasFocus
        // check above.
        field.requestFocus()
        return root
    }

    /** A row of results, titled and shown while it has any. */
    private fun <T> row(root: View, id: Int, title: Int, adapter: ListAdapter<T, *>, items: LiveData<List<T>>) {
        val row = DataBindingUtil.bind<ContainerWithTextAndRecyclerBinding>(ViewCompat.requireViewById(root, id))!!
        row.model = getString(title)
        row.recyclerView.adapter = adapter
        items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // A kind of result with nothing found hides its whole row, title included.
            row.root.isVisible = it.isNotEmpty()
        }
    }
}
