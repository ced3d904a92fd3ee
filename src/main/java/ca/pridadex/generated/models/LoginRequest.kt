/*
 * Login body: the required client app settings with credentials, plus optional device information.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class LoginRequest (

    @Json(name = "clientAppSettings")
    val clientAppSettings: ClientAppSettings,

    @Json(name = "deviceInformation")
    val deviceInformation: DeviceInformation? = null
)
