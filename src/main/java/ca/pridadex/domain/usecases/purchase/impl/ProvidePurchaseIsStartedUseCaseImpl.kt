/*
 * Reports whether a purchase has been started by asking the payment repository, with the answer
 * wrapped in a Result by runSafety.
 */
package ca.pridadex.domain.usecases.purchase.impl

import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.PaymentRepository
import ca.pridadex.domain.usecases.purchase.ProvidePurchaseIsStartedUseCase

class ProvidePurchaseIsStartedUseCaseImpl(
    val repository: PaymentRepository
): ProvidePurchaseIsStartedUseCase {

    override suspend fun invoke(): Result<Boolean> = runSafety {
        repository.purchaseIsStarted()
    }
}
