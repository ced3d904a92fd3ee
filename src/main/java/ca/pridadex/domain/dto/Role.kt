package ca.pridadex.domain.dto

/**
 * Role of a person in a credit.
 */
data class Role(
    val id: Int? = null,
    val name: String? = null,
)
