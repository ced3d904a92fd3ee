package ca.pridadex.domain.usecases.detailpage

import ca.pridadex.domain.dto.Channels
import ca.pridadex.domain.usecases.base.UseCaseWithParams

/**
 * Channels that air a program, by program id.
 */
interface ProvideRelatedChannelsUseCase : UseCaseWithParams<Int, Channels>
