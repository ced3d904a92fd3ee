/*
 * Describes one user alert from the alerts API: ids, update and expiry times, caption, text, an
 * extra message, sound URLs, colours, text size and severity, all optional.
 */
package ca.pridadex.npas_generated_api.models

import com.squareup.moshi.Json

/**
 * Colours and sound URLs stay raw strings and textSize is a bare Int, so whatever uses them must
 * parse them itself. A null expiration means the JSON gave none.
 */
data class UserAlert (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "infoId")
    val infoId: kotlin.Int? = null,

    @Json(name = "updated")
    val updated: java.time.OffsetDateTime? = null,

    @Json(name = "expiration")
    val expiration: java.time.OffsetDateTime? = null,

    @Json(name = "caption")
    val caption: kotlin.String? = null,

    @Json(name = "text")
    val text: kotlin.String? = null,

    @Json(name = "auxMessage")
    val auxMessage: kotlin.String? = null,

    @Json(name = "messageSoundUrl")
    val messageSoundUrl: kotlin.String? = null,

    @Json(name = "backgroundColor")
    val backgroundColor: kotlin.String? = null,

    @Json(name = "textColor")
    val textColor: kotlin.String? = null,

    @Json(name = "textSize")
    val textSize: kotlin.Int? = null,

    @Json(name = "signalSoundUrl")
    val signalSoundUrl: kotlin.String? = null,

    @Json(name = "severity")
    val severity: Severity? = null
)
