package ca.pridadex.domain.usecases.purchase

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * Whether a purchase is under way.
 */
interface ProvidePurchaseIsStartedUseCase : UseCaseWithoutParams<Boolean>
