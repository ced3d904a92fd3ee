/*
 * One subscribed service: the content type it covers and its trial status. Either may be null.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class ClientSubscriptionService (

    @Json(name = "serviceContentType")
    val serviceContentType: ContentType? = null,

    @Json(name = "serviceStatus")
    val serviceStatus: TrialStatus? = null
)
