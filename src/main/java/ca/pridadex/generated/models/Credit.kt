/*
 * One entry from the credits call: a person, their role, a character name and images. All fields
 * are nullable.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class Credit (

    @Json(name = "person")
    val person: Person? = null,

    @Json(name = "role")
    val role: Role? = null,

    @Json(name = "characterName")
    val characterName: kotlin.String? = null,

    @Json(name = "images")
    val images: kotlin.collections.List<MediaImage>? = null
)
