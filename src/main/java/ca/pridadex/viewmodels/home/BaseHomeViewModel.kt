/*
 * Base for the home screen's view models. Each row is a protected mutable list that subclasses
 * fill, exposed to the layout as read-only LiveData under a public name. Every row starts empty
 * and loadingMode starts false, so no row and no spinner show until a subclass loads.
 */
package ca.pridadex.viewmodels.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ca.pridadex.domain.dto.TrendingItem
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.viewmodels.BaseViewModel

/** The rows of the home screen that fragment_home binds; each row is hidden while its list is empty. */
abstract class BaseHomeViewModel : BaseViewModel() {

    /**
     * Trending holds TrendingItem instead of program models, so a subclass can wrap other content
     * in it, such as on-demand items.
     */
    protected val trending = MutableLiveData<List<TrendingItem>>(emptyList())
    protected val recent = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    protected val kids = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    protected val movies = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    protected val news = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    protected val sports = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    protected val specialEvents = MutableLiveData<List<ProgramItemUIModel>>(emptyList())
    /**
     * A subclass sets this true before loading and false once every row has answered.
     */
    protected val loadingMode = MutableLiveData(false)

    /**
     * Exposed read-only, so bindings can observe the rows but not write them.
     */
    val trendingVod: LiveData<List<TrendingItem>> = trending
    val recentChannels: LiveData<List<ProgramItemUIModel>> = recent
    val tvForKids: LiveData<List<ProgramItemUIModel>> = kids
    val moviesOnTv: LiveData<List<ProgramItemUIModel>> = movies
    val newsOnTv: LiveData<List<ProgramItemUIModel>> = news
    val sportsOnTv: LiveData<List<ProgramItemUIModel>> = sports
    val specialEventsOnTv: LiveData<List<ProgramItemUIModel>> = specialEvents
    val isLoadingMode: LiveData<Boolean> = loadingMode
}
