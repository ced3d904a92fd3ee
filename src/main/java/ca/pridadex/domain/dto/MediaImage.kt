package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.MediaImageType
import java.io.Serializable

/**
 * An image by id and role; ImageUrlRepository turns it into an address.
 */
data class MediaImage(
    val id: Int? = null,
    val type: MediaImageType? = null,
) : Serializable
