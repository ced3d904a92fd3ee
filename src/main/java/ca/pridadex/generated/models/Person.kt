/*
 * Describes a person by an optional id, name, about text, birth place, and birth and death times.
 * A null deathDate only means the JSON gave none.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class Person (

    @Json(name = "id")
    val id: kotlin.Int? = null,

    @Json(name = "name")
    val name: kotlin.String? = null,

    @Json(name = "about")
    val about: kotlin.String? = null,

    @Json(name = "birthDate")
    val birthDate: java.time.OffsetDateTime? = null,

    @Json(name = "birthPlace")
    val birthPlace: kotlin.String? = null,

    @Json(name = "deathDate")
    val deathDate: java.time.OffsetDateTime? = null
)
