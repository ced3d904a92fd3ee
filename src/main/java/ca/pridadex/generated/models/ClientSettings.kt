/*
 * Client-level settings, sent with a session id in ClientSettingsSessionIdRequest. Besides
 * free-form KeyValue settings, it holds one status per subscribed content type in clientServices,
 * plus enum-typed subscription level and payment method. All fields are nullable.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ClientSettings (

    @Json(name = "settings")
    val settings: kotlin.collections.List<KeyValue>? = null,

    @Json(name = "clientServices")
    val clientServices: kotlin.collections.List<ClientSubscriptionService>? = null,

    @Json(name = "language")
    val language: kotlin.String? = null,

    @Json(name = "streamPreference")
    val streamPreference: StreamSettings? = null,

    @Json(name = "levelSubscription")
    val levelSubscription: LevelSubscription? = null,

    @Json(name = "paymentMethod")
    val paymentMethod: PaymentMethod? = null
)
