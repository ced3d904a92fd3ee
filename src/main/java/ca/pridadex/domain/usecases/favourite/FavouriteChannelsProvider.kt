/*
 * Builds the now-on-air list for some favourite channel ids. It fetches the guide programs at the
 * current time, stamps each one with a total, and converts them to UI models. The total comes from
 * the stored favourite count, so a caller passing only some of the favourites still sees the full
 * figure.
 */
package ca.pridadex.domain.usecases.favourite

import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.GuideRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.utils.toProgramItems
import java.time.ZonedDateTime

/**
 * What is on air now on favourite channels.
 */
abstract class FavouriteChannelsProvider(
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val imageRepository: ImageUrlRepository,
    private val guideRepository: GuideRepository,
    private val channelsRepository: ChannelsRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
) {
    /**
     * The programs on air on these channels; each carries the count of all favourite channels as
     * its total.
     */
    suspend fun provideFavouriteChannelsPrograms(ids: List<Int>): List<ProgramItemUIModel> {
        // An empty id list returns at once, with no repository call.
        if (ids.isEmpty()) return emptyList()
        // The total never falls below the number of ids asked for: 8 stored favourites and 3 ids
        // give 8, while 2 stored and 3 ids give 3.
        val total = channelsRepository.getFavoritesChannelsIds().size.coerceAtLeast(ids.size)
        // The time is read once per call, and totalItems is set on the guide items before they are
        // converted.
        val programs = guideRepository.getPrograms(ids, ZonedDateTime.now())
            .onEach { it.totalItems = total }
        return programs.toProgramItems(
            imageRepository,
            contentPropertiesRepository,
            channelsRepository,
            parentControlRepository,
            authRepository
        )
    }
}
