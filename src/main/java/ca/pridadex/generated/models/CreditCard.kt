/*
 * Card details in which every field is required, so a card cannot be built without each. Expiry
 * year and month are integers; the number and cvv2 are text.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class CreditCard (

    @Json(name = "fullName")
    val fullName: kotlin.String,

    @Json(name = "number")
    val number: kotlin.String,

    @Json(name = "expirationYear")
    val expirationYear: kotlin.Int,

    @Json(name = "expirationMonth")
    val expirationMonth: kotlin.Int,

    @Json(name = "cvv2")
    val cvv2: kotlin.String
)
