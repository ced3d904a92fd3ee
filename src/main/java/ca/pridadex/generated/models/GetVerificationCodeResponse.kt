/*
 * A verification code with its device id and activation URL. When read through Serializer's Moshi,
 * activeTillDate goes through OffsetDateTimeAdapter and must therefore be ISO-8601 text with an
 * offset.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class GetVerificationCodeResponse (

    @Json(name = "verificationCode")
    val verificationCode: kotlin.String? = null,

    @Json(name = "deviceId")
    val deviceId: kotlin.String? = null,

    @Json(name = "activeTillDate")
    val activeTillDate: java.time.OffsetDateTime? = null,

    @Json(name = "activationUrl")
    val activationUrl: kotlin.String? = null
)
