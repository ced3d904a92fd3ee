/*
 * Declares a contract that extends UseCaseWithoutParams with Unit as its type argument.
 */
package ca.pridadex.domain.usecases.home

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface LoadVCloudProgressUseCase : UseCaseWithoutParams<Unit>
