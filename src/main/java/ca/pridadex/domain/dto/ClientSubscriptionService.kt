package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.ServiceStatus

/**
 * One subscription service of the client.
 */
data class ClientSubscriptionService(
    val serviceContentType: ContentType? = null,
    val serviceStatus: ServiceStatus? = null,
)
