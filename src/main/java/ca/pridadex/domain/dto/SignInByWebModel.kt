package ca.pridadex.domain.dto

import kotlinx.coroutines.flow.Flow

/**
 * What the web sign-in screen shows (code and address) and the sign-in data that arrives once the
 * user has entered the code on the web.
 */
data class SignInByWebModel(
    val verificationCode: String?,
    val activationUrl: String?,
    val signInData: Flow<WebClientAppSettings>,
)
