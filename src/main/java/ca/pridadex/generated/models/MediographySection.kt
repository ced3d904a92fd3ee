/*
 * Pairs one credit category with its on-demand items; either part may be missing and is then null.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class MediographySection (

    @Json(name = "category")
    val category: MediographyCategory? = null,

    @Json(name = "items")
    val items: kotlin.collections.List<OnDemandItem>? = null
)
