package ca.pridadex.dto

import java.io.Serializable

/**
 * The multiple-choice screen's argument (HomeFragmentDirections.mulipleChoiceAction): its title, and whether
 * a row is chosen with a star (favourites) rather than a switch.
 */
data class MultipleChoiceCallDto(
    val title: String?,
    val useStar: Boolean = true,
) : Serializable
