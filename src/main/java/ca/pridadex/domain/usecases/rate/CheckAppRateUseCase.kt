/*
 * Declares a use case that takes no parameters and yields a Boolean.
 */
package ca.pridadex.domain.usecases.rate

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface CheckAppRateUseCase : UseCaseWithoutParams<Boolean>
