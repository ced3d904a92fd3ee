package ca.pridadex.domain.dto

/**
 * A watched range of a stream, in seconds.
 */
data class RewindRange(
    val start: Int,
    val end: Int,
)
