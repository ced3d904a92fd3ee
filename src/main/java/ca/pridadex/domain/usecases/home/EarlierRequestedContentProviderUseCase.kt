/*
 * Declares a contract that extends UseCaseWithoutParams with PlayerDto as its type argument.
 */
package ca.pridadex.domain.usecases.home

import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.usecases.base.UseCaseWithoutParams

interface EarlierRequestedContentProviderUseCase : UseCaseWithoutParams<PlayerDto>
