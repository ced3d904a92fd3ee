/*
 * Bundles the required client app settings with an optional id_token and refreshID; the property
 * keeps the JSON's snake-case name.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class OktaLoginRequest (

    @Json(name = "clientAppSettings")
    val clientAppSettings: ClientAppSettings,

    @Json(name = "id_token")
    val id_token: kotlin.String? = null,

    @Json(name = "refreshID")
    val refreshID: kotlin.String? = null
)
