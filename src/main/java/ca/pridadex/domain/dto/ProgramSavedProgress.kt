package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.ContentType

/**
 * Watched position of a program kept on the device until it is sent.
 */
data class ProgramSavedProgress(
    val programId: Int,
    val contentType: ContentType,
    val progressInSeconds: Int,
)
