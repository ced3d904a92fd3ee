package ca.pridadex.dto

import ca.pridadex.domain.dto.OnDemandItem

/** One row of a person's filmography on the crew and cast page: the role's title and its items. */
data class CrewAndCastRelatedDto(
    val title: String,
    val items: List<OnDemandItem>,
)
