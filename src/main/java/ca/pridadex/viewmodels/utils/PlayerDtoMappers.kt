package ca.pridadex.viewmodels.utils

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.ui_models.PlayerChannelInfoUIModel
import ca.pridadex.domain.ui_models.PlayerInfoUIModel
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.utils.getOnDemandName
import ca.pridadex.domain.utils.shouldStartFromBeginning
import java.time.Duration

/** The player's payload of a program. */
fun ProgramItemUIModel.mapToPlayerDto() = PlayerDto.ProgramPlayerDto(
    channelId = channelId,
    scheduleId = scheduleId,
    contentType = contentType,
    title = title,
    startTime = startTime,
    endTime = getEndTime(),
    resumePositionInMs = getResumePositionInMs(),
    bookmarked = isFavorite == true,
    isLive = isLive,
    isShowTimes = isShowTime,
    imageUrl = contentImageLink,
    channelLogo = channelLogoLink,
    isRestartAvailable = isRestartAvailable,
    advisory = advisory,
    channelName = channelName,
    isTierSuccess = isTierSuccess,
    programId = programId,
    progress = progress,
    isVcloud = isVcloud,
    description = description,
    onDemandItemType = onDemandItemType,
    episodeNum = episodeNum,
)

/** The player's payload of an on-demand item, resuming where it was left unless it starts over. */
fun OnDemandItem.mapToPlayerDto() = PlayerDto.OnDemandPlayerDto(
    id = id,
    contentType = contentType,
    showType = showType,
    title = getOnDemandName(),
    subTitle = if (seriesName != null) name else null,
    length = length,
    resumePositionInMs = if (shouldStartFromBeginning()) 0L else Duration.ofSeconds((progress ?: 0).toLong()).toMillis(),
    bookmarked = bookmarked == true,
    vodType = vodType,
    isFromEpisodes = episodeNum != null,
    topGenreId = topGenreId,
    genreName = genreName,
    episodeName = name,
    channelName = null,
    imageUrl = urlPosterImage,
    seasonNum = seasonNumber,
    episodeNum = episodeNum,
    channelLogo = urlChannelImage,
    advisory = advisory,
    isTierSuccess = tierSuccess,
    description = description,
)

/** The texts and timeline of a program; a demo stream shows no channel. */
fun PlayerDto.ProgramPlayerDto.mapToPlayerInfo(channelInfo: PlayerChannelInfoUIModel?, isDemoStream: Boolean) =
    PlayerInfoUIModel(
        title = title,
        subTitle = episodeNum?.let { "E$it" } ?: channelName,
        startTime = startTime,
        endTime = endTime,
        channelInfoUIModel = channelInfo.takeUnless { isDemoStream },
        resumePositionInMs = resumePositionInMs,
    )

/** The same program watched live from now on. */
fun PlayerDto.ProgramPlayerDto.changeToLiveTvPlayerDto() =
    copy(contentType = ContentType.LIVE_TV, isLive = true, resumePositionInMs = 0L)
