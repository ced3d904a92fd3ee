package ca.pridadex.domain.usecases.purchase

import ca.pridadex.domain.enums.VerifyCodeResponseType
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

/**
 * Sends the code that confirms a purchase.
 */
interface ValidateTransactionUseCase : UseCaseWithoutParams<VerifyCodeResponseType>
