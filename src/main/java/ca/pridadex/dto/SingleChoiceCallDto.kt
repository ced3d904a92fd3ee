package ca.pridadex.dto

import java.io.Serializable

/** The single-choice screen's argument: its title, what it chooses, the choices (id to name) and the chosen id. */
data class SingleChoiceCallDto(
    val title: String,
    val type: SingleChoiceType,
    val items: List<Pair<Int, String>>,
    val selectedId: Int?,
) : Serializable
