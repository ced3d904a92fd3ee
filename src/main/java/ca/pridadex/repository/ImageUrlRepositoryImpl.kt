/*
 * Turns an item's image list into a full image address. Each getter passes its image types in
 * preference order to url.
 */
package ca.pridadex.repository

import ca.pridadex.domain.dto.MediaImage
import ca.pridadex.domain.enums.MediaImageType
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.interfaces.AppPreferences

/** Images are served by id under the API server's images/ path. */
class ImageUrlRepositoryImpl(private val appPreferences: AppPreferences) : ImageUrlRepository {

    /**
     * The first type that has an image with an id wins, and the first such image is used. Example:
     * with TRENDING then BACKGROUND and only a BACKGROUND image with id 7, the result is the base
     * URL plus "images/7". The result is null for a null list or when no listed type has an image
     * with an id.
     */
    private fun url(images: List<MediaImage>?, vararg types: MediaImageType): String? =
        types.firstNotNullOfOrNull { type -> images?.firstOrNull { it.type == type && it.id != null } }
            ?.let { appPreferences.apiBaseUrl + IMAGES_PATH + it.id }

    override fun getTrendingImage(images: List<MediaImage>?) = url(images, MediaImageType.TRENDING, MediaImageType.BACKGROUND)

    override fun getVodGenreMonochromeImage(images: List<MediaImage>?) = url(images, MediaImageType.GENRE_MONOCHROME)

    override fun getVodGenreImage(images: List<MediaImage>?) = url(images, MediaImageType.GENRE)

    /**
     * Falls back to the ordinary channel logo when there is no white variant.
     */
    override fun getWhiteChannelImage(images: List<MediaImage>?) = url(images, MediaImageType.CHANNEL_WHITE, MediaImageType.CHANNEL_LOGO)

    override fun getChannelImage(images: List<MediaImage>?) = url(images, MediaImageType.CHANNEL_LOGO)

    override fun getOnDemandImage(images: List<MediaImage>?) = url(images, MediaImageType.POSTER)

    override fun getOnDemandBackgroundImage(images: List<MediaImage>?) = url(images, MediaImageType.BACKGROUND)

    override fun getOnDemandEpisodeImage(images: List<MediaImage>?) = url(images, MediaImageType.EPISODE, MediaImageType.BACKGROUND)

    override fun getProgramImage(images: List<MediaImage>?) = url(images, MediaImageType.BACKGROUND, MediaImageType.POSTER)

    override fun getPersonImage(images: List<MediaImage>?) = url(images, MediaImageType.PERSON)

    companion object {
        private const val IMAGES_PATH = "images/"
    }
}
