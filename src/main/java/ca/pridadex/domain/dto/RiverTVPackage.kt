package ca.pridadex.domain.dto

/**
 * A River package.
 */
data class RiverTVPackage(
    val packageStoreId: String? = null,
    val description: String? = null,
    val trialDaysCount: Int? = null,
    val id: Int? = null,
    val name: String? = null,
    val price: Double? = null,
    val channels: List<Channel>? = null,
)
