package ca.pridadex.domain.dto

/**
 * A list of strings.
 */
data class StringListSimpleResponse(
    val result: List<String>? = null,
)
