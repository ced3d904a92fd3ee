/*
 * Device-level settings: KeyValue settings, a location, a language code and a trial flag. All are
 * nullable, so a missing hasTrial is null, not false.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class DeviceSettings (

    @Json(name = "settings")
    val settings: kotlin.collections.List<KeyValue>? = null,

    @Json(name = "location")
    val location: DeviceLocation? = null,

    @Json(name = "languageCode")
    val languageCode: kotlin.String? = null,

    @Json(name = "hasTrial")
    val hasTrial: kotlin.Boolean? = null
)
