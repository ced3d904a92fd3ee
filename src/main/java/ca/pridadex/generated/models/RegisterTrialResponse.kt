/*
 * Holds the trial-registration reply: an optional RegistrationStatus code and an optional
 * ClientAppSettings session.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class RegisterTrialResponse (

    @Json(name = "registrationStatus")
    val registrationStatus: RegistrationStatus? = null,

    @Json(name = "session")
    val session: ClientAppSettings? = null
)
