/*
 * Describes a stored payment profile by an optional numeric id and profile text.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class PaymentProfile (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "profile")
    val profile: kotlin.String? = null
)
