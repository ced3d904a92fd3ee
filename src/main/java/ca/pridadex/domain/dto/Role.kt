package ca.pridadex.domain.dto

import java.io.Serializable

/**
 * Role of a person in a credit.
 */
data class Role(
    val id: Int? = null,
    val name: String? = null,
) : Serializable
