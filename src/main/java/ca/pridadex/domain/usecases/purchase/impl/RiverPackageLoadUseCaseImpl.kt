/*
 * Loads the purchase package to show the user and maps it to a UI model. The package list comes
 * from either the in-app source or the regular source. Only the first package is used. When there
 * is none, the caller still receives a model that carries the load's result type.
 */
package ca.pridadex.domain.usecases.purchase.impl

import ca.pridadex.domain.enums.ResultType
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.PaymentRepository
import ca.pridadex.domain.ui_models.PurchasePackageUIModel
import ca.pridadex.domain.usecases.purchase.RiverPackageLoadUseCase
import ca.pridadex.domain.usecases.purchase.isInAppPurchaseAvailable
import ca.pridadex.domain.utils.toPurchasePackageUIModel

class RiverPackageLoadUseCaseImpl(
    private val paymentRepository: PaymentRepository,
    private val settingsRepository: AppSettingsRepository,
    private val imageUrlRepository: ImageUrlRepository
) : RiverPackageLoadUseCase {

    override suspend fun invoke(): Result<PurchasePackageUIModel> = runSafety {

        // The in-app endpoint is used only when isInAppPurchaseAvailable approves it, based on the
        // payment and settings repositories. Otherwise the regular river packages are fetched.
        val resultPackage = if(isInAppPurchaseAvailable(paymentRepository, settingsRepository)) {
            paymentRepository.getRiverPackagesInApp()
        } else {
            paymentRepository.getRiverPackages()
        }

        // Null or empty packages fall through to a model holding only the result type. For
        // example, an empty list with a null result yields result = SESSION_ERROR.
        resultPackage.packages
                ?.firstOrNull()
                ?.toPurchasePackageUIModel(imageUrlRepository, resultPackage.result)
        ?: PurchasePackageUIModel(
            result = resultPackage.result ?: ResultType.SESSION_ERROR
        )
    }
}
