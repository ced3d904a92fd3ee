/*
 * Turns guide items into ProgramItemUIModel values for rows and the player. toProgramItems takes a
 * single now and groups items by content type: DVR when the airing has ended, LIVE_TV otherwise.
 * It asks the properties repository once per group for that group's schedule ids, then maps each
 * item with its matching properties, channel, images, parental restriction and tier check. The
 * single-item and non-extension entry points both route through the same list path. The show-all
 * helper trims a row and appends a marker item.
 */
package ca.pridadex.domain.utils

import ca.pridadex.domain.dto.ContentProperties
import ca.pridadex.domain.dto.ProgramGuideItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import java.time.ZonedDateTime

/**
 * Row length used by subListIfPossibleAndAddShowAll.
 */
private const val ROW_SIZE = 20

/**
 * End is start plus length in minutes, and null when either is missing. For example, a 20:00 start
 * with length 90 ends at 21:30.
 */
private fun ProgramGuideItem.endTime(): ZonedDateTime? {
    val start = recentAirTime?.startTime ?: return null
    return length?.let { start.plusMinutes(it.toLong()) }
}

/**
 * A guide item can be shown when its airing is complete (schedule, channel, start, length) and
 * has not ended yet.
 */
fun ProgramGuideItem.isReadyForShowing(): Boolean {
    val airTime = recentAirTime ?: return false
    // Items without a schedule id or channel id are not shown, even when their times are known.
    if (airTime.id == null || airTime.channelID == null) return false
    val end = endTime() ?: return false
    // An airing that ends exactly now counts as over.
    return end.isAfter(ZonedDateTime.now())
}

// Live while now lies between start and end; ended airings are recordings (DVR)
private fun ProgramGuideItem.contentType(now: ZonedDateTime): ContentType {
    val end = endTime()
    // An airing with an unknown end, or one that has not started yet, is typed LIVE_TV; only an
    // end at or before now gives DVR.
    return if (end != null && !end.isAfter(now)) ContentType.DVR else ContentType.LIVE_TV
}

private fun ProgramGuideItem.isLiveAt(now: ZonedDateTime): Boolean {
    val start = recentAirTime?.startTime ?: return false
    val end = endTime() ?: return false
    // Start is inclusive and end is exclusive. For example, with a 20:00 start and length 30, the
    // item is live at 20:00 and at 20:29 but not at 20:30.
    return !start.isAfter(now) && end.isAfter(now)
}

private fun ProgramGuideItem.map(
    properties: ContentProperties?,
    now: ZonedDateTime,
    imageRepository: ImageUrlRepository,
    channelsRepository: ChannelsRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
): ProgramItemUIModel {
    // The channel is looked up once and reused for the logo, vCloud, restart and name fields. It
    // is null when the airing has no channel id.
    val channel = recentAirTime?.channelID?.let { channelsRepository.getChannel(it) }
    // Missing ids become -1 and negative watched positions are clamped to 0. Properties win for
    // isVcloud (then the channel) and isFavorite (then bookmarked). The item's own
    // isRestartAvailable wins over the channel's.
    return ProgramItemUIModel(
        scheduleId = recentAirTime?.id ?: -1,
        channelId = recentAirTime?.channelID ?: -1,
        programId = programId ?: -1,
        contentImageLink = imageRepository.getProgramImage(images),
        channelLogoLink = channel?.let { imageRepository.getChannelImage(it.images) },
        shortTitle = shortName ?: name.orEmpty(),
        title = name.orEmpty(),
        subTitle = seriesName,
        progress = properties?.watchedPosition?.coerceAtLeast(0) ?: 0,
        isLive = isLiveAt(now),
        isVcloud = properties?.isVcloud ?: channel?.isVcloud ?: false,
        shortDescription = shortDescription,
        description = description,
        contentType = contentType(now),
        isFavorite = properties?.isFavorite ?: bookmarked,
        onDemandItemType = type,
        advisory = advisory,
        length = length,
        startTime = recentAirTime?.startTime,
        isContainer = isContainer ?: false,
        episodeNum = episodeNum,
        isShowTime = false,
        totalItems = totalItems ?: 0,
        isRestartAvailable = isRestartAvailable ?: channel?.isRestartAvailable ?: false,
        isRestricted = advisory?.isRestricted(parentControlRepository, authRepository) ?: false,
        channelName = channel?.name,
        isTierSuccess = isTiersSuccess(accessOptions, status, authRepository),
        seriesDescription = seriesDescription,
        seasonDescription = seasonDescription,
    )
}

/**
 * One guide item as a UI model, with its user properties (by schedule id) when a properties
 * repository is given.
 */
suspend fun ProgramGuideItem.toProgramItem(
    imageRepository: ImageUrlRepository,
    contentPropertiesRepository: ContentPropertiesRepository?,
    channelsRepository: ChannelsRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
): ProgramItemUIModel = listOf(this).toProgramItems(
    imageRepository, contentPropertiesRepository, channelsRepository, parentControlRepository, authRepository
).first()

/**
 * Guide items as UI models; properties are asked once per content type.
 */
suspend fun List<ProgramGuideItem>.toProgramItems(
    imageRepository: ImageUrlRepository,
    contentPropertiesRepository: ContentPropertiesRepository?,
    channelsRepository: ChannelsRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
): List<ProgramItemUIModel> {
    // One instant serves the whole list, so the content type used for grouping matches the one
    // used as the lookup key, and isLive agrees across items.
    val now = ZonedDateTime.now()
    val properties = mutableMapOf<Pair<ContentType, Int>, ContentProperties>()
    if (contentPropertiesRepository != null) {
        // Items without a schedule id still fall into a group, but their ids are dropped before
        // the request; a group with no ids makes no call.
        groupBy({ it.contentType(now) }, { it.recentAirTime?.id })
            .forEach { (type, ids) ->
                val known = ids.filterNotNull()
                if (known.isNotEmpty()) {
                    // Results are keyed by content type and id, so an id is matched only with
                    // properties fetched for its own type.
                    contentPropertiesRepository.provideFullProperties(itemList = known, contentType = type)
                        .forEach { properties[type to it.id] = it }
                }
            }
    }
    // Order and count of items are kept; an item with no matching properties is mapped with null
    // properties.
    return map { item ->
        item.map(
            item.recentAirTime?.id?.let { properties[item.contentType(now) to it] },
            now, imageRepository, channelsRepository, parentControlRepository, authRepository
        )
    }
}

/**
 * The distinct JVM name keeps this plain function from clashing with the extension of the same
 * name; it only delegates.
 */
@JvmName("toProgramItemsOf")
suspend fun toProgramItems(
    list: List<ProgramGuideItem>,
    imageRepository: ImageUrlRepository,
    contentPropertiesRepository: ContentPropertiesRepository?,
    channelsRepository: ChannelsRepository,
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
): List<ProgramItemUIModel> = list.toProgramItems(
    imageRepository, contentPropertiesRepository, channelsRepository, parentControlRepository, authRepository
)

/**
 * Keeps the first 20 items and adds a show-all item (programId SHOW_ALL_ITEM_ID) when the whole
 * list, as the first item's totalItems tells, is longer.
 */
fun List<ProgramItemUIModel>.subListIfPossibleAndAddShowAll(): List<ProgramItemUIModel> {
    // An empty list is returned as is.
    val first = firstOrNull() ?: return this
    // Takes the larger of the reported total and the actual size. For example, totalItems 0 with
    // 25 items gives 25, and totalItems 45 with 20 items gives 45.
    val total = maxOf(first.totalItems, size)
    // At 20 or fewer, the row is returned unchanged.
    if (total <= ROW_SIZE) return this
    // The show-all item copies the first item with its ids set to SHOW_ALL_ITEM_ID and its visual
    // fields cleared, so fields such as contentType and advisory carry over.
    return take(ROW_SIZE) + first.copy(
        scheduleId = ProgramItemUIModel.SHOW_ALL_ITEM_ID,
        channelId = ProgramItemUIModel.SHOW_ALL_ITEM_ID,
        programId = ProgramItemUIModel.SHOW_ALL_ITEM_ID,
        contentImageLink = null,
        channelLogoLink = null,
        shortTitle = "",
        title = "",
        subTitle = null,
        progress = 0,
        isLive = false,
        totalItems = total,
    )
}
