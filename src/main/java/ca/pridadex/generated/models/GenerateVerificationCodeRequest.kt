/*
 * Body of RiverApi sendcode. It carries no session id, and all three fields are nullable.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class GenerateVerificationCodeRequest (

    @Json(name = "emailAddress")
    val emailAddress: kotlin.String? = null,

    @Json(name = "implementationName")
    val implementationName: kotlin.String? = null,

    @Json(name = "clientIdentifier")
    val clientIdentifier: kotlin.String? = null
)
