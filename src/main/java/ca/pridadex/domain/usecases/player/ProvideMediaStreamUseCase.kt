package ca.pridadex.domain.usecases.player

import ca.pridadex.domain.dto.MediaStream
import ca.pridadex.domain.usecases.base.UseCaseWithParams
import ca.pridadex.domain.usecases.params.ProvideMediaStreamUseCaseParams

/**
 * The stream of an item.
 */
interface ProvideMediaStreamUseCase : UseCaseWithParams<ProvideMediaStreamUseCaseParams, MediaStream>
