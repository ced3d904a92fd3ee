/*
 * Holds the sign-in reply: an optional RegistrationStatus, a ClientAppSettings session and error
 * message text, each null when absent.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class SignInResponse (

    @Json(name = "registrationStatus")
    val registrationStatus: RegistrationStatus? = null,

    @Json(name = "session")
    val session: ClientAppSettings? = null,

    @Json(name = "messageError")
    val messageError: kotlin.String? = null
)
