/*
 * Optional device identity sent with LoginRequest: a client identifier and a device name.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class DeviceInformation (

    @Json(name = "clientIdentifier")
    val clientIdentifier: kotlin.String? = null,

    @Json(name = "deviceName")
    val deviceName: kotlin.String? = null
)
