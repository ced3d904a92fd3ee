/*
 * Asks the payment repository to send a verification code and hands back the response type it
 * reports.
 */
package ca.pridadex.domain.usecases.purchase.impl

import ca.pridadex.domain.enums.VerifyCodeResponseType
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.PaymentRepository
import ca.pridadex.domain.usecases.purchase.ValidateTransactionUseCase

class ValidateTransactionUseCaseImpl(
    private val repository: PaymentRepository
) : ValidateTransactionUseCase {

    /**
     * runSafety wraps the repository call, so the caller receives a Result rather than the bare
     * response type.
     */
    override suspend fun invoke(): Result<VerifyCodeResponseType> = runSafety {
        repository.sendVerificationCode()
    }

}
