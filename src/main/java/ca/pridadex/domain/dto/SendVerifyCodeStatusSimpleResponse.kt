package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.VerifyCodeResponseType

/**
 * Result of sending a code by e-mail.
 */
data class SendVerifyCodeStatusSimpleResponse(
    val result: VerifyCodeResponseType? = null,
)
