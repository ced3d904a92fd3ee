/*
 * Carries client credentials, which must be present, with optional app settings, a refresh token
 * and an oktaId string for a signed-in client.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class OktaClientAppSettings (

    @Json(name = "clientCredentials")
    val clientCredentials: AccessCredentials,

    @Json(name = "appSettings")
    val appSettings: AppSettings? = null,

    @Json(name = "refreshToken")
    val refreshToken: kotlin.String? = null,

    @Json(name = "oktaId")
    val oktaId: kotlin.String? = null
)
