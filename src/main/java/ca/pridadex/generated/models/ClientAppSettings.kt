/*
 * Pairs the required access credentials with optional app settings. LoginRequest carries it as its
 * required part.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ClientAppSettings (

    @Json(name = "accessCredentials")
    val accessCredentials: AccessCredentials,

    @Json(name = "appSettings")
    val appSettings: AppSettings? = null
)
