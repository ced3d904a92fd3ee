/*
 * Application settings sent alongside the access credentials in ClientAppSettings. appData and
 * settings are both KeyValue lists, and siteID and appSiteId are separate fields.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class AppSettings (

    @Json(name = "appName")
    val appName: kotlin.String? = null,

    @Json(name = "appSiteId")
    val appSiteId: kotlin.Int? = null,

    @Json(name = "appData")
    val appData: kotlin.collections.List<KeyValue>? = null,

    @Json(name = "settings")
    val settings: kotlin.collections.List<KeyValue>? = null,

    @Json(name = "siteID")
    val siteID: kotlin.Int? = null
)
