/*
 * A provider and a URL for it, both nullable.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class DeepLinkVod (

    @Json(name = "provider")
    val provider: Provider? = null,

    @Json(name = "url")
    val url: kotlin.String? = null
)
