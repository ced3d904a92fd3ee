package ca.pridadex.domain.dto

/**
 * One category of a person's filmography.
 */
data class MediographySection(
    val category: String?,
    val items: List<OnDemandItem>?,
)
