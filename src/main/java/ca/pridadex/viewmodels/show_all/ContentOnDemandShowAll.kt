package ca.pridadex.viewmodels.show_all

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ShowType
import ca.pridadex.domain.usecases.favourite.ProvideFavouriteOnDemandByPageUseCase
import ca.pridadex.domain.usecases.ondemand.ProvideMostPopularUseCase
import ca.pridadex.domain.usecases.ondemand.ProvideOnDemandContentByGenreUseCase
import ca.pridadex.domain.usecases.params.SearchParams

/**
 * One page for the parameters P. A failure is carried in the Result.
 */
private typealias Page<P> = suspend (P) -> Result<List<OnDemandItem>>

/**
 * What a show-all screen pages through (CustomPagingSource dispatches on it): each variant holds the use case
 * that gives one page of its list.
 */
sealed class ContentOnDemandShowAll {
    class ProvideMostPopularUseCaseType(val mostPopular: ProvideMostPopularUseCase) : ContentOnDemandShowAll()
    class ProvideOnDemandContentUseCaseType(val loadOnDemandContentByGenre: ProvideOnDemandContentByGenreUseCase) :
        ContentOnDemandShowAll()
    // A function instead of a use case, so the view model fixes the show type. SearchParams
    // carries the word and the page.
    class ProvideSearchOnDemandMovieUseCaseType(val searchMovie: Page<SearchParams>) : ContentOnDemandShowAll()
    class ProvideSearchOnDemandSeriesUseCaseType(val searchSeries: Page<SearchParams>) : ContentOnDemandShowAll()
    class ProvideFavouritesOnDemandUseCaseType(val onDemandFavoritesByPage: ProvideFavouriteOnDemandByPageUseCase) :
        ContentOnDemandShowAll()
    /** Page number to the page of recently watched on-demand items. */
    class ProvideRecentlyOnDemandUseCaseType(val recentChannels: Page<Int>) : ContentOnDemandShowAll()
    /** (page, show type, page size) to the page of items being watched. */
    class ProvideContinueWatchingUseCaseType(val continueWatching: Page<Triple<Int, ShowType, Int>>) : ContentOnDemandShowAll()
    /** (page, show type) to the page of watched items. */
    class ProvideContinueWatchedUseCaseType(val continueWatched: Page<Pair<Int, ShowType>>) : ContentOnDemandShowAll()
    /** (page, show type) to the page of new releases. */
    class ProvideNewReleasesUseCaseType(val newReleases: Page<Pair<Int, ShowType>>) : ContentOnDemandShowAll()
}
