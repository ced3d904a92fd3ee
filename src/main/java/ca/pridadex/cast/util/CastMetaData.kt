/*
 * Keeps the media metadata shared over a cast session and translates it between JSON and the
 * player and controller models. Readers such as getPlayerDto, getExpandedControllerInfo,
 * getMiniControllerInfo and isLive go through getMetaData, which returns the cached JSON or sends
 * a request through CastMessageSender and suspends until setMessage delivers the reply.
 * mapToMetadata builds the outgoing JSON with the same keys the readers parse. Booleans travel as
 * 1/0, and absent numbers travel as -1, which Int.getOrNull turns back into null. compare and the
 * public isFavorite read only the cached JSON and never trigger a request.
 */
package ca.pridadex.cast.util

import ca.pridadex.cast.model.CastExpandedControllerInfoUIModel
import ca.pridadex.cast.model.CastMiniControllerInfoUIModel
import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandItemType
import ca.pridadex.domain.enums.TrickModeRestriction
import ca.pridadex.domain.enums.VodType
import ca.pridadex.domain.ui_models.PlayerChannelInfoUIModel
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class CastMetaData(
    private val castMessageSender: CastMessageSender
) {

    /**
     * Pending request for metadata; set only while getMetaData is waiting for a reply and
     * completed by setMessage.
     */
    private var metaDataDeferred: CompletableDeferred<JSONObject>? = null
    /**
     * Last metadata received. Once set, getMetaData returns it without sending any further
     * request.
     */
    private var metaData: JSONObject? = null
    /**
     * Serializes getMetaData, so concurrent callers share one outstanding request instead of each
     * replacing the deferred.
     */
    private val mutex = Mutex()

    /**
     * Does not take the mutex, so it can complete the deferred while getMetaData holds the lock
     * and waits; taking the lock here would deadlock. Completing an already completed or absent
     * deferred has no effect.
     */
    fun setMessage(message: JSONObject) = runCatching {
        metaData = message
        metaDataDeferred?.complete(message)
    }

    /**
     * Any JSONException from a required key read with getInt (missing or non-numeric) is caught by
     * runCatching, so the result is null rather than a crash; null is also returned when
     * isProgramType cannot classify the JSON.
     */
    suspend fun getPlayerDto() = runCatching {
        val json = getMetaData()
        val isProgram = isProgramType(json)
        when {
            isProgram == null -> null
            isProgram -> {
                PlayerDto.ProgramPlayerDto(
                    channelId = json.getInt(KEY_JSON_CHANNEL_ID),
                    scheduleId = json.getInt(KEY_JSON_SCHEDULE_ID),
                    contentType = getContentType(json),
                    title = getTitle(json),
                    startTime = getTime(json, KEY_JSON_START_TIME),
                    endTime = getTime(json, KEY_JSON_END_TIME),
                    resumePositionInMs = json.getInt(KEY_JSON_RESUME_POSITION).toLong(),
                    bookmarked = isFavorite(json),
                    isLive = json.getInt(KEY_JSON_LIVE_STATE) == 1,
                    isShowTimes = json.getInt(KEY_JSON_SHOW_TIME) == 1,
                    imageUrl = getImageUrl(json),
                    channelLogo = getChannelLogo(json),
                    isRestartAvailable = json.getInt(KEY_JSON_RESTART_AVAILABLE_STATE) == 1,
                    advisory = Advisory.getByInt(getIntOrNull(json, KEY_JSON_ADVISORY_TYPE)),
                    channelName = getStringOrNull(json, KEY_JSON_CHANNEL_NAME),
                    isTierSuccess = json.getInt(KEY_JSON_TIER_STATE) == 1,
                    programId = getIntOrNull(json, KEY_JSON_PROGRAM_ID),
                    progress = getIntOrNull(json, KEY_JSON_PROGRESS),
                    isVcloud = getIntOrNull(json, KEY_JSON_IS_VCLOUD) == 1,
                    description = getStringOrNull(json, KEY_JSON_DESCRIPTION),
                    onDemandItemType = OnDemandItemType.getByInt(
                        getIntOrNull(
                            json,
                            KEY_JSON_ON_DEMAND_ITEM_TYPE
                        )
                    ),
                    episodeNum = getIntOrNull(json, KEY_JSON_EPISODE_NUM)
                )
            }
            else -> {
                // Unlike the program branch, optional numbers here pass through getOrNull, so a -1
                // written by mapToMetadata for an absent length, genre, season or episode becomes
                // null again.
                PlayerDto.OnDemandPlayerDto(
                    id = json.getInt(KEY_JSON_CONTENT_ID),
                    contentType = getContentType(json),
                    showType = getStringOrNull(json, KEY_JSON_SHOW_TYPE),
                    title = getTitle(json),
                    subTitle = getStringOrNull(json, KEY_JSON_SUBTITLE),
                    length = getIntOrNull(json, KEY_JSON_LENGTH)?.getOrNull(),
                    resumePositionInMs = json.getInt(KEY_JSON_RESUME_POSITION).toLong(),
                    bookmarked = isFavorite(json),
                    vodType = getVodType(json),
                    isFromEpisodes = json.getInt(KEY_JSON_FROM_EPISODE_TYPE) == 1,
                    topGenreId = getIntOrNull(json, KEY_JSON_TOP_GENRE_ID)?.getOrNull(),
                    genreName = getStringOrNull(json, KEY_JSON_GENRE_NAME),
                    episodeName = getStringOrNull(json, KEY_JSON_EPISODE_NAME),
                    channelName = getStringOrNull(json, KEY_JSON_CHANNEL_NAME),
                    imageUrl = getImageUrl(json),
                    seasonNum = getIntOrNull(json, KEY_JSON_SEASON_NUM)?.getOrNull(),
                    episodeNum = getIntOrNull(json, KEY_JSON_EPISODE_NUM)?.getOrNull(),
                    channelLogo = getChannelLogo(json),
                    advisory = Advisory.getByInt(getIntOrNull(json, KEY_JSON_ADVISORY_TYPE)),
                    isTierSuccess = json.getInt(KEY_JSON_TIER_STATE) == 1,
                    description = getStringOrNull(
                        json,
                        KEY_JSON_DESCRIPTION
                    )
                )
            }
        }
    }.getOrNull()


    /**
     * Unlike getPlayerDto, this is not wrapped in runCatching, so a missing required key throws to
     * the caller.
     */
    suspend fun getExpandedControllerInfo(): CastExpandedControllerInfoUIModel? = run {
        val metaData = getMetaData()
        // Unclassifiable metadata (no channel id and content type 0) yields no controller info.
        val isProgram = isProgramType(metaData) ?: return null

        var id = -1
        var vodType: VodType? = null
        var seasonNum: Int? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var restartAvailable = false

        if (isProgram) {
            id = metaData.getInt(KEY_JSON_CHANNEL_ID)
            startTime = getTime(metaData, KEY_JSON_START_TIME)?.toEpochSecond()
            endTime = getTime(metaData, KEY_JSON_END_TIME)?.toEpochSecond()
            // Checks has first, so a missing restart key means false instead of an exception.
            restartAvailable =
                metaData.has(KEY_JSON_RESTART_AVAILABLE_STATE) && metaData.getInt(KEY_JSON_RESTART_AVAILABLE_STATE) == 1
        } else {
            id = metaData.getInt(KEY_JSON_CONTENT_ID)
            vodType = getVodType(metaData)
            seasonNum = getIntOrNull(metaData, KEY_JSON_SEASON_NUM)?.getOrNull()
            // On demand items use a relative range: start 0 and end equal to the length, for
            // example length 5400 gives 0 to 5400.
            startTime = 0L
            endTime = getIntOrNull(metaData, KEY_JSON_LENGTH)?.getOrNull()?.toLong()
        }
        val contentType = getContentType(metaData)
        val title = getTitle(metaData)
        val channelLogo = getChannelLogo(metaData)
        val imageUrl = getImageUrl(metaData)
        val trickModeRestriction =
            metaData.getInt(KEY_JSON_TRICK_MODE).getOrNull()?.let {
                TrickModeRestriction.getByInt(
                    it
                )
            }
        // A value that is not an Int, such as the string form of the flag, casts to null and
        // counts as not vcloud.
        val isVcloud = metaData.get(KEY_JSON_IS_VCLOUD) as? Int
        val isFavorite = isFavorite(metaData)
        CastExpandedControllerInfoUIModel(
            id,
            contentType,
            title,
            startTime,
            endTime,
            channelLogo,
            imageUrl,
            vodType,
            seasonNum,
            trickModeRestriction,
            restartAvailable,
            isVcloud == 1,
            isFavorite
        )
    }

    suspend fun getMiniControllerInfo(): CastMiniControllerInfoUIModel? {
        val metaData = getMetaData()
        val isProgram = isProgramType(metaData) ?: return null
        // Default subtitle from the stored subtitle key, or empty; the branches below may replace
        // it.
        var subtitle = getStringOrNull(metaData, KEY_JSON_SUBTITLE)?.toString() ?: ""
        if (isProgram) {
            // Programs show their start time in the device's zone, for example a start_time of
            // 3600 in a UTC device zone formats as "01:00 AM"; a missing or -1 start keeps the
            // default subtitle.
            subtitle = getTime(metaData, KEY_JSON_START_TIME)?.let {
                it.withZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("hh:mm a"))
                    .toString()
            } ?: subtitle
        } else {
            val seasonNumber = getIntOrNull(metaData, KEY_JSON_SEASON_NUM)?.getOrNull()
            val episodeNumber = getIntOrNull(metaData, KEY_JSON_EPISODE_NUM)?.getOrNull()
            // Both numbers are needed; season 2 and episode 5 give "S2 E5", while a -1 or missing
            // value for either keeps the stored subtitle.
            if (seasonNumber != null && episodeNumber != null) {
                subtitle = "S$seasonNumber E$episodeNumber"
            }
        }

        val title = getTitle(metaData)
        val channelLogo = getChannelLogo(metaData)

        val trickModeRestriction =
            metaData.getInt(KEY_JSON_TRICK_MODE).getOrNull()?.let {
                TrickModeRestriction.getByInt(
                    it
                )
            }
        return CastMiniControllerInfoUIModel(title, subtitle, channelLogo, trickModeRestriction)
    }

    fun mapToMetadata(
        playerDto: PlayerDto,
        mediaStream: MediaStream?,
        sessionId: String?,
        isSubtitlesEnabled: Boolean,
        isRestarted: Boolean,
        channelInfoUIModel: PlayerChannelInfoUIModel?,
    ): JSONObject {
        return JSONObject().apply {
            put(KEY_JSON_CONTENT_TYPE, playerDto.contentType.value)
            put(KEY_JSON_KEY_TITLE, playerDto.title)
            playerDto.imageUrl?.let { put(KEY_JSON_IMAGE_URL, it) }
            put(KEY_JSON_RESUME_POSITION, playerDto.resumePositionInMs.toInt())
            // Boolean.compareTo(false) encodes true as 1 and false as 0, which is the form
            // isFavorite and the other readers compare against 1.
            put(KEY_JSON_FAVORITE_STATE, playerDto.bookmarked.compareTo(false))
            playerDto.channelLogo?.let { put(KEY_JSON_CHANNEL_URL, it) }
            put(KEY_JSON_ADVISORY_TYPE, playerDto.advisory?.value ?: 0)
            playerDto.channelName?.let { put(KEY_JSON_CHANNEL_NAME, it) }
            put(KEY_JSON_TIER_STATE, playerDto.isTierSuccess.compareTo(false))
            put(KEY_JSON_SUBTITLES, isSubtitlesEnabled.compareTo(false))
            sessionId?.let { put(KEY_JSON_CAST_SESSION_ID, it) }
            put(KEY_JSON_RESTART_STATE, isRestarted.compareTo(false))
            // Written as -1 first so the key is always present; the program branch below
            // overwrites it with 1 or 0 when isVcloud is known.
            put(KEY_JSON_IS_VCLOUD, -1)
            playerDto.description?.let { put(KEY_JSON_DESCRIPTION, it) }
            channelInfoUIModel?.let {
                it.callSign?.let { callSign -> put(KEY_JSON_CALL_SIGN, callSign) }
                it.number?.let { number -> put(KEY_JSON_CHANNEL_NUMBER, number) }
            }
            // Only the branch matching the DTO subtype adds its identifier; isProgramType later
            // relies on a non-zero channel_id to recognize a program.
            if (playerDto is PlayerDto.ProgramPlayerDto) {
                // Program
                put(KEY_JSON_CHANNEL_ID, playerDto.channelId)
                put(KEY_JSON_SCHEDULE_ID, playerDto.scheduleId)
                // Stored as whole epoch seconds truncated to Int; -1 marks no time, which getTime
                // reads back as null.
                put(KEY_JSON_START_TIME, playerDto.startTime?.toEpochSecond()?.toInt() ?: -1)
                put(KEY_JSON_END_TIME, playerDto.endTime?.toEpochSecond()?.toInt() ?: -1)
                put(KEY_JSON_LIVE_STATE, playerDto.isLive.compareTo(false))
                put(KEY_JSON_SHOW_TIME, playerDto.isShowTimes.compareTo(false))
                put(KEY_JSON_RESTART_AVAILABLE_STATE, playerDto.isRestartAvailable.compareTo(false))
                // The program title is stored under its own key as well as the shared title key.
                put(KEY_JSON_PROGRAM_TITLE, playerDto.title)
                playerDto.programId?.let { put(KEY_JSON_PROGRAM_ID, it) }
                playerDto.progress?.let { put(KEY_JSON_PROGRESS, it) }
                playerDto.isVcloud?.let { put(KEY_JSON_IS_VCLOUD, it.compareTo(false)) }
                playerDto.onDemandItemType?.let { put(KEY_JSON_ON_DEMAND_ITEM_TYPE, it.value) }
                playerDto.episodeNum?.let { put(KEY_JSON_EPISODE_NUM, it) }
            } else if (playerDto is PlayerDto.OnDemandPlayerDto) {
                // On Demand
                put(KEY_JSON_CONTENT_ID, playerDto.id)
                playerDto.showType?.let { put(KEY_JSON_SHOW_TYPE, it) }
                playerDto.subTitle?.let { put(KEY_JSON_SUBTITLE, it) }
                put(KEY_JSON_LENGTH, playerDto.length ?: -1)
                put(KEY_JSON_VOD_TYPE, playerDto.vodType?.value ?: -1)
                put(KEY_JSON_FROM_EPISODE_TYPE, playerDto.isFromEpisodes.compareTo(false))
                put(KEY_JSON_TOP_GENRE_ID, playerDto.topGenreId ?: -1)
                playerDto.genreName?.let { put(KEY_JSON_GENRE_NAME, it) }
                playerDto.episodeName?.let { put(KEY_JSON_EPISODE_NAME, it) }
                put(KEY_JSON_SEASON_NUM, playerDto.seasonNum ?: -1)
                put(KEY_JSON_EPISODE_NUM, playerDto.episodeNum ?: -1)
            }
            // Stream fields are written even without a stream, using -1, so readers of trick_mode
            // such as the controller getters find the key.
            put(KEY_JSON_MEDIA_FORMAT_ID, mediaStream?.mediaFormatID ?: -1)
            put(KEY_JSON_TRICK_MODE, mediaStream?.trickModeRestriction?.value ?: -1)
            // DRM keys appear only when the stream has DRM data; the license URL is a fixed value,
            // while token, type and content id come from the stream.
            mediaStream?.drm?.let {
                put(KEY_JSON_DRM_LICENSE_URL, "https://widevine-proxy.drm.technology/proxy")
                it.token?.let { token -> put(KEY_JSON_DRM_TOKEN, token) }
                put(KEY_JSON_DRM_TYPE, it.type?.value ?: -1)
                it.contentId?.let { contentId -> put(KEY_JSON_DRM_CONTENT_ID, contentId) }
            }
        }
    }

    /**
     * Awaits metadata like the other readers; a missing live_state or any failure counts as not
     * live.
     */
    suspend fun isLive() = runCatching {
        val json = getMetaData()
        json.getInt(KEY_JSON_LIVE_STATE) == 1
    }.getOrDefault(false)

    /**
     * Uses only the cached JSON: with no metadata yet, null never equals the id, so the result is
     * false. On demand items match by content id, programs by schedule id.
     */
    fun compare(playerDto: PlayerDto): Boolean = runCatching {
        when (playerDto) {
            is PlayerDto.OnDemandPlayerDto -> {
                metaData?.getInt(KEY_JSON_CONTENT_ID) == playerDto.id
            }

            is PlayerDto.ProgramPlayerDto -> {
                metaData?.getInt(KEY_JSON_SCHEDULE_ID) == playerDto.scheduleId
            }
        }
    }.getOrDefault(false)

    /**
     * Also cache-only, so it returns false before the first reply arrives instead of sending a
     * request.
     */
    fun isFavorite() = runCatching {
        metaData?.let { isFavorite(it) } ?: false
    }.getOrDefault(false)

    private fun isFavorite(json: JSONObject) =
        json.getInt(KEY_JSON_FAVORITE_STATE) == 1

    /**
     * A non-zero channel_id means a program. Otherwise a non-zero content_type means on demand;
     * for example channel_id 0 with content_type 2 gives false. Both zero gives null, and a
     * missing content_type throws.
     */
    private fun isProgramType(json: JSONObject): Boolean? {
        val channelId = getIntOrNull(json, KEY_JSON_CHANNEL_ID)
        return when {
            channelId != 0 && channelId != null -> true
            json.getInt(KEY_JSON_CONTENT_TYPE) != 0 -> false
            else -> null
        }
    }

    /**
     * Null for a missing key, a JSON null or -1; otherwise epoch seconds in UTC, so 3600 is one
     * hour past the epoch.
     */
    private fun getTime(json: JSONObject, key: String): ZonedDateTime? {
        val time = getIntOrNull(json, key) ?: return null
        if (time.getOrNull() == null) return null
        val instant = Instant.ofEpochSecond(time.toLong())
        return ZonedDateTime.ofInstant(instant, ZoneOffset.UTC)
    }

    /**
     * isNull is true both for an absent key and for an explicit JSON null, so both give null;
     * other values go through getInt and may still throw.
     */
    private fun getIntOrNull(json: JSONObject, key: String): Int? {
        return if (json.isNull(key)) null else json.getInt(key)
    }

    private fun getStringOrNull(json: JSONObject, key: String): String? {
        return if (json.isNull(key)) null else json.getString(key)
    }

    private fun getTitle(json: JSONObject): String {
        return json.getString(KEY_JSON_KEY_TITLE) ?: getStringOrNull(
            json,
            KEY_JSON_CHANNEL_NAME
        ) ?: ""
    }

    /**
     * Holding the lock while awaiting means later callers wait for the same reply and then see the
     * cached metaData.
     */
    private suspend fun getMetaData(): JSONObject {
        return mutex.withLock {
            metaData?.let { return@withLock it }
            // A deferred left active here comes from an earlier waiter that was cancelled before
            // it could clear the field; it is cancelled before being replaced.
            metaDataDeferred?.takeIf { it.isActive }?.cancel()
            metaDataDeferred = CompletableDeferred()
            castMessageSender.sendMetaDataMessage()
            // Resumes when setMessage completes the deferred; cancellation of the caller leaves
            // the field set, which the check above handles.
            val result = requireNotNull(metaDataDeferred).await()
            metaDataDeferred = null
            result
        }
    }

    // -1 marks a missing value
    private fun Int.getOrNull(): Int? {
        // Only -1 maps to null; 0 and other negative values pass through unchanged.
        return takeIf { it != -1 }
    }

    private fun getContentType(json: JSONObject) = ContentType.getByInt(
        json.getInt(KEY_JSON_CONTENT_TYPE)
    ) as ContentType

    /**
     * An empty logo string is treated the same as a missing one.
     */
    private fun getChannelLogo(json: JSONObject) = getStringOrNull(
        json, KEY_JSON_CHANNEL_URL
    ).let { if (it.isNullOrEmpty()) null else it }

    private fun getImageUrl(json: JSONObject) = getStringOrNull(
        json, KEY_JSON_IMAGE_URL
    )

    private fun getVodType(json: JSONObject) =
        getIntOrNull(json, KEY_JSON_VOD_TYPE)?.getOrNull()?.let { vodType ->
            VodType.getByInt(
                vodType
            )
        }

    /**
     * These keys are shared by mapToMetadata when writing and by the getters when reading;
     * renaming one changes both sides of the JSON exchanged with the receiver.
     */
    companion object {
        private const val KEY_JSON_CHANNEL_ID = "channel_id"
        private const val KEY_JSON_SCHEDULE_ID = "schedule_id"
        private const val KEY_JSON_CONTENT_ID = "content_id"
        private const val KEY_JSON_START_TIME = "start_time"
        private const val KEY_JSON_END_TIME = "end_time"
        private const val KEY_JSON_CONTENT_TYPE = "content_type"
        private const val KEY_JSON_RESUME_POSITION = "resume_position"
        private const val KEY_JSON_LIVE_STATE = "live_state"
        private const val KEY_JSON_SHOW_TIME = "show_time_state"
        private const val KEY_JSON_KEY_TITLE = "key_title"
        private const val KEY_JSON_IMAGE_URL = "image_url"
        private const val KEY_JSON_CHANNEL_URL = "channel_url"
        private const val KEY_JSON_FAVORITE_STATE = "favorite_state"
        private const val KEY_JSON_RESTART_AVAILABLE_STATE = "restart_available_state"
        private const val KEY_JSON_ADVISORY_TYPE = "advisory_type"
        private const val KEY_JSON_CHANNEL_NAME = "channel_name"
        private const val KEY_JSON_PROGRAM_TITLE = "program_title"
        private const val KEY_JSON_TIER_STATE = "tier_state"
        private const val KEY_JSON_PROGRAM_ID = "program_id"
        private const val KEY_JSON_PROGRESS = "program_progress"
        private const val KEY_JSON_SUBTITLES = "subtitles"
        private const val KEY_JSON_CAST_SESSION_ID = "cast_session_id"
        private const val KEY_JSON_RESTART_STATE = "restart_state"
        private const val KEY_JSON_SHOW_TYPE = "show_type"
        private const val KEY_JSON_SUBTITLE = "subtitle"
        private const val KEY_JSON_LENGTH = "length"
        private const val KEY_JSON_VOD_TYPE = "vod_type"
        private const val KEY_JSON_FROM_EPISODE_TYPE = "from_episodes_type"
        private const val KEY_JSON_TOP_GENRE_ID = "top_genre_id"
        private const val KEY_JSON_GENRE_NAME = "genre_name"
        private const val KEY_JSON_EPISODE_NAME = "episode_name"
        private const val KEY_JSON_SEASON_NUM = "season_num"
        private const val KEY_JSON_EPISODE_NUM = "episode_num"
        private const val KEY_JSON_IS_VCLOUD = "program_is_vcloud"
        private const val KEY_JSON_DESCRIPTION = "description"
        private const val KEY_JSON_MEDIA_FORMAT_ID = "media_format_id"
        private const val KEY_JSON_DRM_TOKEN = "drm_token"
        private const val KEY_JSON_DRM_LICENSE_URL = "drm_license_url"
        private const val KEY_JSON_DRM_TYPE = "drm_type"
        private const val KEY_JSON_DRM_CONTENT_ID = "contentId"
        private const val KEY_JSON_ON_DEMAND_ITEM_TYPE = "program_on_demand_Item_type"
        private const val KEY_JSON_TRICK_MODE = "trick_mode"

        /**
         * These two keys are only written by mapToMetadata; no reader in this class parses them.
         */
        private const val KEY_JSON_CALL_SIGN = "call_sign"
        private const val KEY_JSON_CHANNEL_NUMBER = "channel_number"
    }
}
