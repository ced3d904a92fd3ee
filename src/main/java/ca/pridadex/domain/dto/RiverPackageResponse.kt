package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.ResultType

/**
 * River packages on offer.
 */
data class RiverPackageResponse(
    val packages: List<RiverTVPackage>? = null,
    val result: ResultType? = null,
    val message: String? = null,
)
