package ca.pridadex.domain.usecases.purchase

import ca.pridadex.domain.ui_models.PurchasePackageUIModel
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * The package offered for purchase.
 */
interface RiverPackageLoadUseCase : UseCaseWithoutParams<PurchasePackageUIModel>
