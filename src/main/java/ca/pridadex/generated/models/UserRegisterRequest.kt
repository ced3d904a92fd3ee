/*
 * Holds the registration request: app name, device id and name, RiverRegistrationType,
 * implementation version, device language, email and verification code, all optional.
 * verificationCode is an Int, so leading zeros are not kept: 0123 is held as 123.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class UserRegisterRequest (

    @Json(name = "appName")
    val appName: kotlin.String? = null,

    @Json(name = "deviceId")
    val deviceId: kotlin.String? = null,

    @Json(name = "deviceName")
    val deviceName: kotlin.String? = null,

    @Json(name = "registrationType")
    val registrationType: RiverRegistrationType? = null,

    @Json(name = "implementationVersion")
    val implementationVersion: kotlin.String? = null,

    @Json(name = "deviceLang")
    val deviceLang: kotlin.String? = null,

    @Json(name = "email")
    val email: kotlin.String? = null,

    @Json(name = "verificationCode")
    val verificationCode: kotlin.Int? = null
)
