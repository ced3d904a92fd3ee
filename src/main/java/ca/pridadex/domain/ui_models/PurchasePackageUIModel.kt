package ca.pridadex.domain.ui_models

import ca.pridadex.domain.enums.ResultType

/**
 * The package offered on the purchase screen; only result is set when there is none.
 */
data class PurchasePackageUIModel(
    val result: ResultType,
    val id: Int? = null,
    val packageStoreId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val price: Double? = null,
    val trialDaysCount: Int? = null,
    val channelLogos: List<String> = emptyList(),
)
