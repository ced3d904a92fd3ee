/*
 * Holds the sign-in request: an id token with its TokenProvider, a device id, app name, API
 * version group and a register flag. All are optional and default to null.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class RiverSignInRequest (

    @Json(name = "idToken")
    val idToken: kotlin.String? = null,

    @Json(name = "tokenProvider")
    val tokenProvider: TokenProvider? = null,

    @Json(name = "deviceId")
    val deviceId: kotlin.String? = null,

    @Json(name = "appName")
    val appName: kotlin.String? = null,

    @Json(name = "apiVersionGroup")
    val apiVersionGroup: kotlin.String? = null,

    @Json(name = "register")
    val register: kotlin.Boolean? = null
)
