/*
 * Asks the auth repository to send a verification code to an email and returns the response's
 * result type, run through runSafety.
 */
package ca.pridadex.domain.usecases.signin.impl

import ca.pridadex.domain.enums.VerifyCodeResponseType
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.usecases.signin.SendCodeUseCase

/**
 * Default implementation of [SendCodeUseCase].
 */
class SendCodeUseCaseImpl(
    private val authRepository: AuthRepository
) : SendCodeUseCase {

    override suspend fun invoke(email: String): Result<VerifyCodeResponseType> =
        runSafety {
            val response = authRepository.sendCode(email)
            // A response with no result counts as FAILED rather than returning null.
            response.result ?: VerifyCodeResponseType.FAILED
        }
}
