package ca.pridadex.domain.usecases.purchase

import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.PaymentRepository

/**
 * In-app purchase is offered when the server allows it and the store's billing works here.
 */
suspend fun isInAppPurchaseAvailable(
    paymentRepository: PaymentRepository,
    settingsRepository: AppSettingsRepository,
): Boolean = settingsRepository.isInAppPurchaseEnabled() && paymentRepository.isBillingAvailable()
