/*
 * Holds the reply to a purchase as one optional PaymentStatus code.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class PurchaseResponse (

    @Json(name = "status")
    val status: PaymentStatus? = null
)
