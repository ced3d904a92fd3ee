/*
 * Describes a purchase through a package id, payment type, verification code, payment profile id,
 * card and postal code, all optional. Nothing here enforces which combination must be set.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class PurchaseRequest (

    @Json(name = "packageId")
    val packageId: kotlin.Int? = null,

    @Json(name = "paymentType")
    val paymentType: PaymentType? = null,

    @Json(name = "verificationCode")
    val verificationCode: kotlin.String? = null,

    @Json(name = "paymentProfileId")
    val paymentProfileId: kotlin.Int? = null,

    @Json(name = "card")
    val card: CreditCard? = null,

    @Json(name = "postalCode")
    val postalCode: kotlin.String? = null
)
