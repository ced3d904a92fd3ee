/*
 * IP address and country code as text, both nullable. DeviceSettings holds it as location.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class DeviceLocation (

    @Json(name = "ipAddress")
    val ipAddress: kotlin.String? = null,

    @Json(name = "countryCode")
    val countryCode: kotlin.String? = null
)
