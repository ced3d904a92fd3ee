package ca.pridadex.domain.usecases.signin

import ca.pridadex.domain.enums.VerifyCodeResponseType
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Sends a verification code to an e-mail.
 */
interface SendCodeUseCase : UseCaseWithParams<String, VerifyCodeResponseType>
