/*
 * Plays an on-demand item in the player. Progress ticks write the position into
 * `playerDto.resumePositionInMs`, which the texts and a reloaded stream after a network change
 * both read. For an episode opened from its series' episodes, the previous and next buttons come
 * from the series' episode list. They hand the chosen item to `playEpisodeListener`, and the view
 * model rebuilds the player with it. Bookmarks go through My TV and update `playerDto.bookmarked`.
 */
package ca.pridadex.viewmodels.player.flow

import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.DetailPageRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.ui_models.LiveStateUIModel
import ca.pridadex.domain.ui_models.MediaStreamDto
import ca.pridadex.domain.ui_models.PlayerCarouselProgramUiModel
import ca.pridadex.domain.ui_models.PlayerInfoUIModel
import ca.pridadex.domain.ui_models.PlayerInitModelUI
import ca.pridadex.domain.usecases.params.FavoriteStateParams
import ca.pridadex.domain.usecases.params.ProvideMediaStreamUseCaseParams
import ca.pridadex.domain.usecases.player.ProvideMediaStreamUseCase
import ca.pridadex.domain.utils.getOrNull
import ca.pridadex.domain.utils.loadAndSetContentProperties
import java.time.Duration

/**
 * An on-demand item in the player: it starts at its resume position and seeks with the previews. An episode of
 * the series [seriesId] goes on to the series' previous and next episodes.
 */
class OnDemandPlayerFlow(
    var playerDto: PlayerDto.OnDemandPlayerDto,
    playerFragmentClassName: String,
    private val seriesId: Int? = null,
) : PlayerFlow(playerFragmentClassName) {

    /** Plays another episode in this one's place. */
    var playEpisodeListener: ((OnDemandItem) -> Unit)? = null

    /**
     * There is nothing to prepare; `start()` still sends any saved progress first.
     */
    override suspend fun init() {}

    /** An episode's previous and next episode of its series, by season and episode number. */
    override suspend fun previousAndNext(carousel: List<PlayerCarouselProgramUiModel>): Pair<PlayAction?, PlayAction?> {
        // With no series, or when the item was not opened from its episodes, both buttons are
        // hidden.
        val series = seriesId?.takeIf { playerDto.isFromEpisodes } ?: return null to null
        // A failed episode request gives an empty list and so no buttons.
        val episodes = runCatching {
            useCaseProvider<DetailPageRepository>().provideSeriesSmartBookmark(series).loadAndSetContentProperties(
                useCaseProvider<ContentPropertiesRepository>(), useCaseProvider<ImageUrlRepository>(),
                useCaseProvider<AuthRepository>(), genre = null
            )
        }.getOrDefault(emptyList()).sortedWith(compareBy({ it.seasonNumber }, { it.episodeNum }))
        // For example, S1E2, S2E1 and S1E1 sort to S1E1, S1E2, S2E1, so playing S1E2 gives
        // previous S1E1 and next S2E1. An item missing from the list gets no buttons.
        val i = episodes.indexOfFirst { it.id == playerDto.id }
        return if (i < 0) null to null else playAction(episodes.getOrNull(i - 1)) to playAction(episodes.getOrNull(i + 1))
    }

    /**
     * The action reads `playEpisodeListener` when tapped, not when it is built.
     */
    private fun playAction(episode: OnDemandItem?): PlayAction? = episode?.let { { playEpisodeListener?.invoke(it) } }

    /**
     * An on-demand item has no airing times or channel. The resume position reflects the latest
     * tick.
     */
    override suspend fun getPlayerInfo() = PlayerInfoUIModel(
        title = playerDto.title,
        subTitle = playerDto.subTitle,
        startTime = null,
        endTime = null,
        channelInfoUIModel = null,
        resumePositionInMs = playerDto.resumePositionInMs,
    )

    /**
     * The stream is requested by item id with the item's own content type; a failed request gives
     * null.
     */
    override suspend fun getMediaStreamInternal(): MediaStream? =
        useCaseProvider<ProvideMediaStreamUseCase>()
            .getOrNull(ProvideMediaStreamUseCaseParams(playerDto.id, playerDto.contentType))

    override suspend fun getPlayerInitModel() = PlayerInitModelUI(
        contentType = playerDto.contentType,
        liveStateUIModel = LiveStateUIModel(isLive = false, isMtvChannel = false)
    )

    override suspend fun updateProgressInternal(progressInSeconds: Long, streamDurationSeconds: Long) {
        // `updateProgress` has already floored the position to whole seconds, so 125,700 ms is
        // stored as 125,000 ms.
        playerDto.resumePositionInMs = Duration.ofSeconds(progressInSeconds).toMillis()
    }

    /**
     * Position and ranges are saved under the item's id and content type.
     */
    override fun progressItem(): Pair<Int, ContentType> = playerDto.id to playerDto.contentType

    /**
     * Null when the item has no length, so no duration is known.
     */
    override fun getDurationInSecondsOrNull(): Long? = playerDto.length?.toLong()

    override suspend fun isBookmark(): Boolean = playerDto.bookmarked

    override suspend fun addBookmark(): Boolean =
        changeMyTv(FavoriteStateParams(playerDto.contentType, playerDto.id), add = true).also { playerDto.bookmarked = it }

    override suspend fun removeBookmark(): Boolean =
        changeMyTv(FavoriteStateParams(playerDto.contentType, playerDto.id), add = false).also { playerDto.bookmarked = !it }

    override suspend fun ipChanged() {
        // The reloaded stream resumes at the last ticked position.
        getMediaStream()?.let { streamUpdateListener?.invoke(MediaStreamDto(it, playerDto.resumePositionInMs)) }
    }
}
