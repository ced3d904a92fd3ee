/*
 * Loads one page of a genre's on-demand items and enriches it in order. The repository gives the
 * raw page, loadAndSetContentProperties adds item properties using the content, image, auth and
 * genre repositories, and putRestrictedStates marks parental restriction on that result. The whole
 * chain runs inside runSafety, so a failure at any step gives a failed Result rather than a list.
 */
package ca.pridadex.domain.usecases.ondemand.impl

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.OnDemandRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.ondemand.ProvideOnDemandContentByGenreUseCase
import ca.pridadex.domain.usecases.params.LoadOnDemandContentByGenreUseCaseParams
import ca.pridadex.domain.utils.loadAndSetContentProperties
import ca.pridadex.domain.utils.putRestrictedStates

/**
 * A page of the genre's items, with their properties and parental restriction, as the most popular use case
 * gives its pages.
 */
class ProvideOnDemandContentByGenreUseCaseImpl(
    private val onDemandRepository: OnDemandRepository,
    private val imageRepository: ImageUrlRepository,
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
    private val onDemandGenresRepository: OnDemandGenresRepository,
) : ProvideOnDemandContentByGenreUseCase {
    override suspend fun invoke(params: LoadOnDemandContentByGenreUseCaseParams): Result<List<OnDemandItem>> = runSafety {
        // pageNumber is passed before pageSize, the reverse of their order in the params class.
        // Both are Int, so swapping them would still compile. A null showType is passed through
        // unchanged.
        onDemandRepository.provideByGenre(params.genre, params.pageNumber, params.pageSize, params.showType)
            .loadAndSetContentProperties(
                repository = contentPropertiesRepository,
                imageRepository = imageRepository,
                authRepository = authRepository,
                onDemandGenresRepository = onDemandGenresRepository
            ).putRestrictedStates(parentControlRepository, authRepository)
    }
}
