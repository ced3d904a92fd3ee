/*
 * Holds a validation reply with transaction-valid, package-set and empty-purchase flags, a message
 * and a TransactionValidationStatus code. Each is optional, so a missing flag reads as null, not
 * false.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ValidateRiverPayResult (

    @Json(name = "isValidTransaction")
    val isValidTransaction: kotlin.Boolean? = null,

    @Json(name = "isSuccessSetPackage")
    val isSuccessSetPackage: kotlin.Boolean? = null,

    @Json(name = "message")
    val message: kotlin.String? = null,

    @Json(name = "result")
    val result: TransactionValidationStatus? = null,

    @Json(name = "isEmptyPurchase")
    val isEmptyPurchase: kotlin.Boolean? = null
)
