/*
 * Fills the movies home row. The six repositories are passed straight to
 * ProgramGuidesToProgramItemsAbstract without being kept here, and the single override names the
 * HomeRepository source. The kids, news, special events and sports row use cases share this shape
 * and change only that call.
 */
package ca.pridadex.domain.usecases.home.impl

import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.HomeRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.usecases.home.ProvideMovieProgramsUseCase

/**
 * Home row of movies programs on TV.
 */
class ProvideMovieProgramsUseCaseImpl(
    homeRepository: HomeRepository,
    contentPropertiesRepository: ContentPropertiesRepository,
    imageUrlRepository: ImageUrlRepository,
    channelsRepository: ChannelsRepository,
    authRepository: AuthRepository,
    parentControlRepository: ParentControlRepository,
) : ProgramGuidesToProgramItemsAbstract(
    homeRepository,
    contentPropertiesRepository,
    imageUrlRepository,
    channelsRepository,
    authRepository,
    parentControlRepository
), ProvideMovieProgramsUseCase {
    /**
     * The homeRepository used here belongs to the base class, since the constructor parameter is
     * not stored as a property.
     */
    override suspend fun provideProgramGuideItems(): List<ProgramGuideItem> = homeRepository.provideMoviePrograms()
}
