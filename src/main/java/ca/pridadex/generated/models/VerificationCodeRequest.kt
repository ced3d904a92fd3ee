/*
 * Asks for a verification code, with an optional implementation name, device id and client
 * identifier.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class VerificationCodeRequest (

    @Json(name = "implementationName")
    val implementationName: kotlin.String? = null,

    @Json(name = "deviceId")
    val deviceId: kotlin.String? = null,

    @Json(name = "clientIdentifier")
    val clientIdentifier: kotlin.String? = null
)
