package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.PaymentMethod
import ca.pridadex.domain.enums.TierType

/**
 * Settings of the signed-in client.
 */
data class ClientSettings(
    val settings: List<KeyValue>? = null,
    val availableClientServices: Set<ContentType>? = null,
    val language: String? = null,
    val streamPreference: StreamSettings? = null,
    val tierType: TierType? = null,
    val paymentMethod: PaymentMethod? = null,
)
