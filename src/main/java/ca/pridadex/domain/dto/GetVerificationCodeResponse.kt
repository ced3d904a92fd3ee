package ca.pridadex.domain.dto

import java.time.ZonedDateTime

/**
 * Code and address for signing in this device on the web.
 */
data class GetVerificationCodeResponse(
    val verificationCode: String? = null,
    val deviceId: String? = null,
    val activeTillDate: ZonedDateTime? = null,
    val activationUrl: String? = null,
)
