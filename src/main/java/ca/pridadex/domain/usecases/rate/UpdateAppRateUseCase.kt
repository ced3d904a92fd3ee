/*
 * Declares a use case that takes no parameters and yields Unit.
 */
package ca.pridadex.domain.usecases.rate

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface UpdateAppRateUseCase : UseCaseWithoutParams<Unit>
