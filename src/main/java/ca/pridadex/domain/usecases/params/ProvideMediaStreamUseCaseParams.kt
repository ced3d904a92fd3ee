package ca.pridadex.domain.usecases.params

import ca.pridadex.domain.enums.ContentType

/**
 * Item whose stream is wanted.
 */
data class ProvideMediaStreamUseCaseParams(
    val id: Int,
    val contentType: ContentType,
)
