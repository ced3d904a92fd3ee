/*
 * One channel as the content service sends it, listed in Channels.items. Every field is nullable
 * with a null default, so a reply that lacks any key still builds a Channel. Readers therefore
 * have to handle null for each field. Images carry only an id and a type, not a URL. Genres are
 * bare ids, not ContentGenre objects. advisory and trickModeRestriction are enums decoded from
 * wire numbers.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class Channel (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "orderNum")
    val orderNum: kotlin.Int? = null,

    @Json(name = "callSign")
    val callSign: kotlin.String? = null,

    @Json(name = "accessNum")
    val accessNum: kotlin.Int? = null,

    @Json(name = "isVcloud")
    val isVcloud: kotlin.Boolean? = null,

    @Json(name = "isRestartAvailable")
    val isRestartAvailable: kotlin.Boolean? = null,

    @Json(name = "images")
    val images: kotlin.collections.List<MediaImage>? = null,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "advisory")
    val advisory: Advisory? = null,

    @Json(name = "description")
    val description: kotlin.String? = null,

    @Json(name = "contentGenres")
    val contentGenres: kotlin.collections.List<kotlin.Int>? = null,

    @Json(name = "trickModeRestriction")
    val trickModeRestriction: TrickModeRestriction? = null,

    @Json(name = "dvrWindow")
    val dvrWindow: kotlin.Int? = null,

    @Json(name = "isDescriptiveAudio")
    val isDescriptiveAudio: kotlin.Boolean? = null,

    @Json(name = "readyForDvr")
    val readyForDvr: kotlin.Boolean? = null,

    @Json(name = "bookmarked")
    val bookmarked: kotlin.Boolean? = null
)
