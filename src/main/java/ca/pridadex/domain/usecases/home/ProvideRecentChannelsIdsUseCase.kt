/*
 * Declares a contract that extends UseCaseWithoutParams with a list of Int as its type argument.
 */
package ca.pridadex.domain.usecases.home

import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface ProvideRecentChannelsIdsUseCase : UseCaseWithoutParams<List<Int>>
