/*
 * Holds an optional time-zone name under shiftTimeZoneName.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class StreamSettings (

    @Json(name = "shiftTimeZoneName")
    val shiftTimeZoneName: kotlin.String? = null
)
