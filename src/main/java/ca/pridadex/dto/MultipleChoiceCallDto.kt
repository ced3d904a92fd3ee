package ca.pridadex.dto

import java.io.Serializable

/** The multiple-choice screen's argument (HomeFragmentDirections.mulipleChoiceAction). */
data class MultipleChoiceCallDto(
    val title: String?,
) : Serializable
