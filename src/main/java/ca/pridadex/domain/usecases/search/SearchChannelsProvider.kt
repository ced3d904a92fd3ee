/*
 * Searches the locally held channel list by keyword and shows one page of matching channels
 * through what they air now. The keyword is trimmed and matched without case against name or call
 * sign. The matching ids are cut into a page with channelIdsPaging, the guide is asked for those
 * channels' current programs, and the result is mapped with toProgramItems.
 */
package ca.pridadex.domain.usecases.search

import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.GuideRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.utils.channelIdsPaging
import ca.pridadex.domain.utils.toProgramItems
import java.time.ZonedDateTime

/**
 * Channels whose name or call sign contains the keyword, shown by what they air now.
 */
abstract class SearchChannelsProvider(
    private val contentPropertiesRepository: ContentPropertiesRepository,
    private val imageRepository: ImageUrlRepository,
    private val channelsRepository: ChannelsRepository,
    private val guideRepository: GuideRepository,
    private val parentControlRepository: ParentControlRepository,
    private val authRepository: AuthRepository,
) {
    // Pages start at 1; every item carries the count of all matching channels
    suspend fun provideSearchChannelsPrograms(keyWord: String, page: Int): List<ProgramItemUIModel> {
        val word = keyWord.trim()
        // A blank keyword returns an empty list before any repository is called.
        if (word.isEmpty()) return emptyList()
        val ids = channelsRepository.getAllChannels().items.orEmpty()
            .filter {
                // A null name or call sign counts as no match; a channel is kept when either field
                // contains the word.
                it.name?.contains(word, ignoreCase = true) == true ||
                    it.callSign?.contains(word, ignoreCase = true) == true
            }
            .map { it.id }
        // For example, 45 matches on page 3 keep ids 41 to 45, and page 4 gives an empty list.
        val pageIds = ids.channelIdsPaging(currentPage = page, size = PAGE_SIZE)
        // An empty page returns early, so the guide is never asked with no channel ids.
        if (pageIds.isEmpty()) return emptyList()
        // totalItems is set in place to the count of all matches, not the page size, so a row's
        // show-all logic can tell that more channels exist.
        return guideRepository.getPrograms(pageIds, ZonedDateTime.now())
            .onEach { it.totalItems = ids.size }
            .toProgramItems(
                imageRepository,
                contentPropertiesRepository,
                channelsRepository,
                parentControlRepository,
                authRepository
            )
    }

    companion object {
        /**
         * Number of channel ids requested from the guide per page.
         */
        const val PAGE_SIZE = 20
    }
}
