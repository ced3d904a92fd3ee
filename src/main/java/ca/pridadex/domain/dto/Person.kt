package ca.pridadex.domain.dto

import java.io.Serializable
import java.time.ZonedDateTime

/**
 * A person of the crew or cast.
 */
data class Person(
    val id: Int? = null,
    val name: String? = null,
    val about: String? = null,
    val birthDate: ZonedDateTime? = null,
    val birthPlace: String? = null,
    val deathDate: ZonedDateTime? = null,
) : Serializable
