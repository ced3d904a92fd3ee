/*
 * Defines two player payloads as a sealed hierarchy that can be sent through an Android Parcel.
 * Each subclass's writeToParcel writes its fields in a fixed order, and its nested Creator reads
 * them back in exactly that order. Adding, removing or reordering a field therefore means changing
 * both methods together. Nullable numbers, enums and Booleans are preceded by an int presence flag
 * (1 present, 0 absent), while nullable strings go straight through writeString. Enums travel by
 * constant name and are rebuilt with valueOf.
 */
package ca.pridadex.domain.dto

import android.os.Parcel
import android.os.Parcelable
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.OnDemandItemType
import ca.pridadex.domain.enums.VodType
import java.time.ZonedDateTime

/**
 * Code holding a PlayerDto can read these shared properties without knowing which subclass it has.
 * Being sealed, the only subclasses are the two nested here, so a when over PlayerDto can be
 * exhaustive.
 */
sealed class PlayerDto : Parcelable {

    abstract val title: String
    abstract val contentType: ContentType
    /**
     * resumePositionInMs and bookmarked are var, so they can change on an existing instance.
     * Because both subclasses are data classes, such a change also changes equals and hashCode for
     * that instance.
     */
    abstract var resumePositionInMs: Long
    abstract var bookmarked: Boolean
    abstract val channelName: String?
    abstract val imageUrl: String?
    abstract val channelLogo: String?
    abstract val isTierSuccess: Boolean
    abstract val advisory: Advisory?
    abstract val description: String?

    data class OnDemandPlayerDto(
        val id: Int,
        override val contentType: ContentType,
        val showType: String?,
        override val title: String,
        val subTitle: String?,
        val length: Int?,
        override var resumePositionInMs: Long,
        override var bookmarked: Boolean,
        val vodType: VodType?,
        val isFromEpisodes: Boolean,
        val topGenreId: Int?,
        val genreName: String?,
        val episodeName: String?,
        override val channelName: String?,
        override val imageUrl: String?,
        val seasonNum: Int?,
        val episodeNum: Int?,
        override val channelLogo: String?,
        override val advisory: Advisory?,
        override val isTierSuccess: Boolean,
        override val description: String?
    ) : PlayerDto(), Parcelable {

        // The order of writes here is the wire format that Creator.createFromParcel depends on.
        // Both sides must agree on the number and type of every int, long and string.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(contentType.name)
            parcel.writeString(showType)
            parcel.writeString(title)
            parcel.writeString(subTitle)
            // A null length writes only the flag 0. A length of 42 writes 1 and then 42, so the
            // reader consumes one or two ints depending on the flag.
            parcel.writeInt(if (length == null) 0 else 1)
            length?.let { parcel.writeInt(it) }
            parcel.writeLong(resumePositionInMs)
            parcel.writeInt(if (bookmarked) 1 else 0)
            // The enum is written by its constant name. Renaming a VodType constant makes valueOf
            // throw IllegalArgumentException when the old name is read back.
            parcel.writeInt(if (vodType == null) 0 else 1)
            vodType?.let { parcel.writeString(it.name) }
            parcel.writeInt(if (isFromEpisodes) 1 else 0)
            parcel.writeInt(if (topGenreId == null) 0 else 1)
            topGenreId?.let { parcel.writeInt(it) }
            parcel.writeString(genreName)
            parcel.writeString(episodeName)
            parcel.writeString(channelName)
            parcel.writeString(imageUrl)
            parcel.writeInt(if (seasonNum == null) 0 else 1)
            seasonNum?.let { parcel.writeInt(it) }
            parcel.writeInt(if (episodeNum == null) 0 else 1)
            episodeNum?.let { parcel.writeInt(it) }
            parcel.writeString(channelLogo)
            parcel.writeInt(if (advisory == null) 0 else 1)
            advisory?.let { parcel.writeString(it.name) }
            parcel.writeInt(if (isTierSuccess) 1 else 0)
            parcel.writeString(description)
        }

        // Returns 0 because no file descriptors are written into the parcel.
        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<OnDemandPlayerDto> {
            // Reads fields in the same order writeToParcel writes them; nullable values are prefixed by a presence flag
            override fun createFromParcel(parcel: Parcel): OnDemandPlayerDto {
                // The !! on contentType and title holds because writeToParcel always writes
                // non-null values for them. A parcel with a null string at either position throws
                // NullPointerException here. Each takeIf consumes the flag int and then reads the
                // value only when the flag was non-zero.
                return OnDemandPlayerDto(
                    parcel.readInt(),
                    ContentType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.takeIf { it.readInt() != 0 }?.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.takeIf { it.readInt() != 0 }?.let { VodType.valueOf(it.readString()!!) },
                    parcel.readInt() != 0,
                    parcel.takeIf { it.readInt() != 0 }?.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.takeIf { it.readInt() != 0 }?.readInt(),
                    parcel.takeIf { it.readInt() != 0 }?.readInt(),
                    parcel.readString(),
                    parcel.takeIf { it.readInt() != 0 }?.let { Advisory.valueOf(it.readString()!!) },
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            /**
             * Supplies an empty typed array for callers that unparcel arrays of this type.
             */
            override fun newArray(size: Int): Array<OnDemandPlayerDto?> {
                return arrayOfNulls(size)
            }
        }

        // Android locates a Parcelable's creator through a static CREATOR field. @JvmField exposes
        // this property as that field rather than behind a getter on the companion.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnDemandPlayerDto> = Creator()
        }
    }

    /**
     * Carries both scheduled-program fields (times, live, restart) and optional on-demand hints
     * (onDemandItemType, episodeNum). Its parcel layout is separate from OnDemandPlayerDto's, so
     * the two cannot be read with each other's Creator.
     */
    data class ProgramPlayerDto(
        val channelId: Int,
        val scheduleId: Int,
        override val contentType: ContentType,
        override val title: String,
        val startTime: ZonedDateTime?,
        val endTime: ZonedDateTime?,
        override var resumePositionInMs: Long,
        override var bookmarked: Boolean,
        val isLive: Boolean,
        val isShowTimes: Boolean,
        override val imageUrl: String?,
        override val channelLogo: String?,
        val isRestartAvailable: Boolean,
        override val advisory: Advisory?,
        override val channelName: String?,
        override val isTierSuccess: Boolean,
        val programId: Int?,
        val progress: Int?,
        val isVcloud: Boolean?,
        override val description: String?,
        val onDemandItemType: OnDemandItemType?,
        val episodeNum: Int?
    ) : PlayerDto(), Parcelable {

        /**
         * Follows the same flag-then-value scheme as the on-demand payload. The exceptions are
         * startTime and endTime, which use Java serialization instead of a flag.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(channelId)
            parcel.writeInt(scheduleId)
            parcel.writeString(contentType.name)
            parcel.writeString(title)
            // writeSerializable accepts null and ZonedDateTime is Serializable, so no presence
            // flag is needed. The cost is a larger, slower encoding than the primitive fields.
            parcel.writeSerializable(startTime)
            parcel.writeSerializable(endTime)
            parcel.writeLong(resumePositionInMs)
            parcel.writeInt(if (bookmarked) 1 else 0)
            parcel.writeInt(if (isLive) 1 else 0)
            parcel.writeInt(if (isShowTimes) 1 else 0)
            parcel.writeString(imageUrl)
            parcel.writeString(channelLogo)
            parcel.writeInt(if (isRestartAvailable) 1 else 0)
            parcel.writeInt(if (advisory == null) 0 else 1)
            advisory?.let { parcel.writeString(it.name) }
            parcel.writeString(channelName)
            parcel.writeInt(if (isTierSuccess) 1 else 0)
            parcel.writeInt(if (programId == null) 0 else 1)
            programId?.let { parcel.writeInt(it) }
            parcel.writeInt(if (progress == null) 0 else 1)
            progress?.let { parcel.writeInt(it) }
            // isVcloud has three states. Null writes 0 alone, true writes 1 then 1, and false
            // writes 1 then 0. The reader reconstructs this from the two ints.
            parcel.writeInt(if (isVcloud == null) 0 else 1)
            isVcloud?.let { parcel.writeInt(if (it) 1 else 0) }
            parcel.writeString(description)
            parcel.writeInt(if (onDemandItemType == null) 0 else 1)
            onDemandItemType?.let { parcel.writeString(it.name) }
            parcel.writeInt(if (episodeNum == null) 0 else 1)
            episodeNum?.let { parcel.writeInt(it) }
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<ProgramPlayerDto> {
            // Reads fields in the same order writeToParcel writes them; nullable values are prefixed by a presence flag
            override fun createFromParcel(parcel: Parcel): ProgramPlayerDto {
                // readSerializable returns null for the null written by writeSerializable, so the
                // casts to ZonedDateTime? keep absent times as null. A different serialized type
                // at these positions would fail the cast with ClassCastException.
                return ProgramPlayerDto(
                    parcel.readInt(),
                    parcel.readInt(),
                    ContentType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readSerializable() as ZonedDateTime?,
                    parcel.readSerializable() as ZonedDateTime?,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.takeIf { it.readInt() != 0 }?.let { Advisory.valueOf(it.readString()!!) },
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.takeIf { it.readInt() != 0 }?.readInt(),
                    parcel.takeIf { it.readInt() != 0 }?.readInt(),
                    parcel.takeIf { it.readInt() != 0 }?.let { it.readInt() != 0 },
                    parcel.readString(),
                    parcel.takeIf { it.readInt() != 0 }?.let { OnDemandItemType.valueOf(it.readString()!!) },
                    parcel.takeIf { it.readInt() != 0 }?.readInt()
                )
            }

            /**
             * Supplies an empty typed array for callers that unparcel arrays of this type.
             */
            override fun newArray(size: Int): Array<ProgramPlayerDto?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProgramPlayerDto> = Creator()

            // The names the cast metadata reader builds a program with
            operator fun invoke(
                returnChannelId: Int,
                returnScheduleId: Int,
                returnContentType: ContentType,
                returnTitle: String,
                returnStartTime: ZonedDateTime?,
                returnEndTime: ZonedDateTime?,
                returnResumePosition: Long,
                returnBookmarked: Boolean,
                returnIsLive: Boolean,
                returnIsShowTimes: Boolean,
                returnImageUrl: String?,
                returnChannelLogo: String?,
                returnIsRestartAvailable: Boolean,
                returnAdvisory: Advisory?,
                returnChannelName: String?,
                returnIsTierSuccess: Boolean,
                returnProgramId: Int?,
                returnProgress: Int?,
                returnIsVcloud: Boolean?,
                returnDescription: String?,
                returnOnDemandItemType: OnDemandItemType?,
                returnEpisodeNum: Int?,
            ) = ProgramPlayerDto(
                returnChannelId, returnScheduleId, returnContentType, returnTitle, returnStartTime, returnEndTime,
                returnResumePosition, returnBookmarked, returnIsLive, returnIsShowTimes, returnImageUrl,
                returnChannelLogo, returnIsRestartAvailable, returnAdvisory, returnChannelName, returnIsTierSuccess,
                returnProgramId, returnProgress, returnIsVcloud, returnDescription, returnOnDemandItemType,
                returnEpisodeNum
            )
        }
    }
}
