/*
 * Describes a role by an optional numeric id and name.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class Role (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "name")
    val name: kotlin.String? = null
)
