/*
 * Two small home use cases. One returns the content that PlayerRepository holds as requested
 * earlier, and the other asks ContentPropertiesRepository to run loadVCloudProgress.
 */
package ca.pridadex.domain.usecases.home.impl

import ca.pridadex.domain.dto.PlayerDto
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.PlayerRepository
import ca.pridadex.domain.usecases.home.EarlierRequestedContentProviderUseCase
import ca.pridadex.domain.usecases.home.LoadVCloudProgressUseCase

/**
 * The content asked for before it could be played; fails when there is none.
 */
class EarlierRequestedContentProviderUseCaseImpl(
    private val playerRepository: PlayerRepository,
) : EarlierRequestedContentProviderUseCase {
    /**
     * runCatching turns the NoSuchElementException thrown on a null answer into a failed Result,
     * so a caller never receives a null PlayerDto.
     */
    override suspend fun invoke(): Result<PlayerDto> = runCatching {
        playerRepository.getRequestedContent() ?: throw NoSuchElementException("No requested content")
    }
}

class LoadVCloudProgressUseCaseImpl(
    private val contentPropertiesRepository: ContentPropertiesRepository,
) : LoadVCloudProgressUseCase {
    /**
     * Failures of the load come back in the Result through runSafety.
     */
    override suspend fun invoke(): Result<Unit> = runSafety { contentPropertiesRepository.loadVCloudProgress() }
}
