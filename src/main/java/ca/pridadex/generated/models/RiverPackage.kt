/*
 * Describes a package by store id, name, description, trial day count, id, price and channels, all
 * optional. price is a Double, so a value such as 0.1 is held only approximately.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class RiverPackage (

    @Json(name = "packageStoreId")
    val packageStoreId: kotlin.String? = null,

    @Json(name = "description")
    val description: kotlin.String? = null,

    @Json(name = "trialDaysCount")
    val trialDaysCount: kotlin.Int? = null,

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "price")
    val price: kotlin.Double? = null,

    @Json(name = "channels")
    val channels: kotlin.collections.List<Channel>? = null
)
