package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.MediaImage

/**
 * Picks the image of a role from a list and gives its address; null when there is none.
 */
interface ImageUrlRepository {
    /**
     * Each getter accepts a null list as well as an empty one. Callers pass the whole list, and
     * the getter picks the role, e.g. TRENDING.
     */
    fun getTrendingImage(images: List<MediaImage>?): String?
    fun getVodGenreMonochromeImage(images: List<MediaImage>?): String?
    fun getVodGenreImage(images: List<MediaImage>?): String?
    fun getWhiteChannelImage(images: List<MediaImage>?): String?
    fun getChannelImage(images: List<MediaImage>?): String?
    fun getOnDemandImage(images: List<MediaImage>?): String?
    fun getOnDemandBackgroundImage(images: List<MediaImage>?): String?
    fun getOnDemandEpisodeImage(images: List<MediaImage>?): String?
    fun getProgramImage(images: List<MediaImage>?): String?
    fun getPersonImage(images: List<MediaImage>?): String?
}
