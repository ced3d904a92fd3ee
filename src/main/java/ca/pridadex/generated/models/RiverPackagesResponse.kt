/*
 * Holds a reply with an optional list of packages, a RiverStatus result code and a message.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class RiverPackagesResponse (

    @Json(name = "packages")
    val packages: kotlin.collections.List<RiverPackage>? = null,

    @Json(name = "result")
    val result: RiverStatus? = null,

    @Json(name = "message")
    val message: kotlin.String? = null
)
