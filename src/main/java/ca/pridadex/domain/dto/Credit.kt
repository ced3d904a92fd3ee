package ca.pridadex.domain.dto

import java.io.Serializable

/**
 * A person's part in an item; urlImage is filled by setUrlImage.
 */
data class Credit(
    val person: Person? = null,
    val role: Role? = null,
    val characterName: String? = null,
    val images: List<MediaImage>? = null,
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy() ignore it.
     */
    var urlImage: String? = null
}
