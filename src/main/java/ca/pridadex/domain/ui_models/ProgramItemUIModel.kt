/*
 * Holds the display data for one schedule or program item and passes it between Android components
 * as a Parcelable; the type is also declared Serializable. Android rebuilds an instance by calling
 * the CREATOR companion, which uses the Parcel constructor to read fields back in the order
 * writeToParcel wrote them. Helper methods derive playback and display values from the stored
 * fields: end time, resume position, percent watched and a description picked by priority. Fields
 * declared var can be changed after construction, for example the favorite state or progress.
 */
package ca.pridadex.domain.ui_models

import android.os.Parcel
import android.os.Parcelable
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandItemType
import ca.pridadex.domain.utils.ParcelHelper
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime

data class ProgramItemUIModel constructor(
    val scheduleId : Int,
    val channelId: Int,
    val programId: Int,
    var contentImageLink: String?,
    var channelLogoLink: String?,

    var shortTitle : String,
    val title: String,
    var subTitle: String?,
    var progress: Int,

    var isLive : Boolean,
    var isVcloud : Boolean,
    val shortDescription : String?,
    val description : String?,
    val contentType: ContentType,

    var isFavorite : Boolean?,
    var onDemandItemType : OnDemandItemType?,
    var advisory : Advisory?,
    val length: Int?,
    val startTime: ZonedDateTime?,
    val isContainer : Boolean,
    val episodeNum : Int?,
    val isShowTime : Boolean,
    val totalItems : Int,
    val isRestartAvailable : Boolean,
    val isRestricted : Boolean,
    val channelName : String?,
    val isTierSuccess : Boolean,
    val seriesDescription: String?,
    val seasonDescription: String?,
) : Parcelable, java.io.Serializable {

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it; it also holds the
     * SHOW_ALL_ITEM_ID constant.
     */
    companion object CREATOR : Parcelable.Creator<ProgramItemUIModel> {
        const val SHOW_ALL_ITEM_ID = -1
        override fun createFromParcel(parcel: Parcel): ProgramItemUIModel {
            return ProgramItemUIModel(parcel)
        }

        override fun newArray(size: Int): Array<ProgramItemUIModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Treats length as minutes, so a start of 20:00 with length 90 gives 21:30; returns null when
     * either value is missing.
     */
    fun getEndTime(): ZonedDateTime? {
        if (length == null || startTime == null) return null
        return startTime.plusMinutes(length.toLong())
    }

    /**
     * The reads must follow writeToParcel field by field, since a Parcel has no field names. A
     * null shortTitle or title becomes "". Because length and episodeNum are read as plain ints,
     * they come back as values and never as null.
     */
    constructor(parcel: Parcel) : this(
        scheduleId = parcel.readInt(),
        channelId = parcel.readInt(),
        programId = parcel.readInt(),
        contentImageLink = parcel.readString(),
        channelLogoLink = parcel.readString(),
        shortTitle = parcel.readString() ?: "",
        title = parcel.readString() ?: "",
        subTitle = parcel.readString(),
        progress = parcel.readInt(),
        isLive = parcel.readByte() != 0.toByte(),
        isVcloud = parcel.readByte() != 0.toByte(),
        shortDescription = parcel.readString(),
        description = parcel.readString(),
        contentType = ContentType.getByInt(parcel.readInt()) as ContentType,
        isFavorite = parcel.readValue(Boolean::class.java.classLoader) as? Boolean?,
        onDemandItemType = OnDemandItemType.getByInt(parcel.readInt()),
        advisory = Advisory.getByInt(parcel.readInt()),
        length =  parcel.readInt(),
        startTime = ParcelHelper.readClassSerializable(parcel, ZonedDateTime::class.java),
        isContainer = parcel.readByte() != 0.toByte(),
        episodeNum = parcel.readInt(),
        isShowTime = parcel.readByte() != 0.toByte(),
        totalItems = parcel.readInt(),
        isRestartAvailable = parcel.readByte() != 0.toByte(),
        isRestricted = parcel.readByte() != 0.toByte(),
        channelName = parcel.readString(),
        isTierSuccess = parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        seriesDescription = parcel.readString(),
        seasonDescription = parcel.readString()
    )

    /**
     * Returns milliseconds. For recorded content, progress counts seconds, so 120 gives 120000.
     */
    fun getResumePositionInMs() : Long{
        return if(!isLive){
            (progress * Duration.ofSeconds(1).toMillis())
        }else{
            // For live content, the position is the time elapsed since startTime. A show that
            // started 600 seconds ago gives 600000; with no startTime the position is 0.
            if(startTime != null) {
                // Both instants are converted to epoch seconds so the zone of startTime does not
                // affect the difference.
                val startTimeInUtc = startTime.withZoneSameInstant(ZoneOffset.UTC).toInstant().epochSecond
                val currentTimeInUtc = ZonedDateTime.now().withZoneSameInstant(ZoneOffset.UTC).toInstant().epochSecond
                (currentTimeInUtc - startTimeInUtc) * Duration.ofSeconds(1).toMillis()
            }else{
                0L
            }
        }
    }

    /**
     * Compares progress in seconds with length in minutes converted to seconds: 900 against a
     * 30-minute length (1800 s) gives 50.0. A null length gives 0.0.
     */
    fun getProgressInPercent() : Double{
        return if(length != null){
            progress / Duration.ofMinutes(length.toLong()).seconds.toDouble() *  100
        }else{
            0.0
        }
    }

    /**
     * Picks the first non-empty text in this order: series, season, full, short. If all are null
     * or empty, it returns an empty string, not null.
     */
    fun getItemDescription(): String? {
        return when{
            !seriesDescription.isNullOrEmpty() -> seriesDescription
            !seasonDescription.isNullOrEmpty() -> seasonDescription
            !description.isNullOrEmpty() -> description
            !shortDescription.isNullOrEmpty() -> shortDescription
            else -> ""
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scheduleId)
        parcel.writeInt(channelId)
        parcel.writeInt(programId)
        parcel.writeString(contentImageLink)
        parcel.writeString(channelLogoLink)
        parcel.writeString(shortTitle)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(progress)
        parcel.writeByte(if (isLive) 1 else 0)
        parcel.writeByte(if (isVcloud) 1 else 0)
        parcel.writeString(shortDescription)
        parcel.writeString(description)
        parcel.writeInt(contentType.value)
        // writeValue tags the value, which keeps a null favorite state distinct from false.
        parcel.writeValue(isFavorite)
        // A missing type or advisory is written as -1 because writeInt cannot carry null.
        parcel.writeInt(onDemandItemType?.value ?:-1)
        parcel.writeInt(advisory?.value ?:-1)
        // A null length is written as 0, and the reader gets 0 back.
        parcel.writeInt(length?.toInt() ?: 0)
        parcel.writeSerializable(startTime ?: 0)
        parcel.writeByte(if (isContainer) 1 else 0)
        parcel.writeInt(episodeNum ?: 0)
        parcel.writeByte(if (isShowTime) 1 else 0)
        parcel.writeInt(totalItems)
        parcel.writeInt(if (isRestartAvailable) 1 else 0)
        parcel.writeInt(if (isRestricted) 1 else 0)
        parcel.writeString(channelName)
        parcel.writeValue(isTierSuccess)
        parcel.writeString(seriesDescription)
        parcel.writeString(seasonDescription)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
}
