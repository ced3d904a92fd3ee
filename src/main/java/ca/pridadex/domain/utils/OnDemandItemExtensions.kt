/*
 * Fills derived display fields on OnDemandItem objects and shapes lists of them.
 * loadAndSetContentProperties drives the main path. It groups item ids by content type and fetches
 * properties once per type. It then applies images, tier state, bookmark and progress to each item
 * through setContentProperties, and resolves genre monochrome images last. Items are changed in
 * place, and the same objects come back in the returned lists. Smaller helpers format length and
 * names, compute watch progress, append a "show all" marker item and set parental restriction
 * flags.
 */
package ca.pridadex.domain.utils

import ca.pridadex.domain.dto.Channels
import ca.pridadex.domain.dto.ContentGenre
import ca.pridadex.domain.dto.ContentProperties
import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.enums.VodType
import ca.pridadex.domain.error.runSafety
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ContentPropertiesRepository
import ca.pridadex.domain.repository.ImageUrlRepository
import ca.pridadex.domain.repository.OnDemandGenresRepository
import ca.pridadex.domain.repository.ParentControlRepository
import java.time.Duration

fun OnDemandItem.setTrendingImage(imageUrlRepository: ImageUrlRepository) {
    this.urlTrendingImage = imageUrlRepository.getTrendingImage(this.images)
}

/**
 * Uses the first genre whose id equals topGenreId, and changes nothing if none matches. The genre
 * image becomes the channel image only while urlChannelImage is null. Calling
 * setChannelMonochromeImage first keeps the channel image, while calling it afterwards replaces
 * this fallback.
 */
fun OnDemandItem.setGenreMonochromeImage(vodGenres: List<ContentGenre>, imageUrlRepository: ImageUrlRepository) {
    vodGenres.firstOrNull { it.id == this.topGenreId }?.let { genre ->
        this.urlGenreMonochromeImage = imageUrlRepository.getVodGenreMonochromeImage(genre.images)
        if (this.urlChannelImage == null) {
            this.urlChannelImage = this.urlGenreMonochromeImage
        }
    }
}

fun OnDemandItem.setChannelMonochromeImage(channels: Channels, imageUrlRepository: ImageUrlRepository) {
    // A channel matches only when recentAirTimeChannelID is non-null and equals its id. A null id,
    // a null items list or no match leaves urlChannelImage untouched.
    channels.items?.find { this.recentAirTimeChannelID?.let { id -> it.id == id } == true }?.let { channel ->
        this.urlChannelImage = imageUrlRepository.getWhiteChannelImage(channel.images)
    }
}

fun OnDemandItem.setContentProperties(
    properties: List<ContentProperties>,
    imageRepository: ImageUrlRepository?,
    authRepository: AuthRepository?,
) {
    // Image urls are refreshed only when an image repository is given; with null, the existing
    // urls stay.
    imageRepository?.let {
        this.urlPosterImage = it.getOnDemandImage(this.images)
        this.urlBackgroundImage = it.getOnDemandBackgroundImage(this.images)
        this.urlEpisodeImage = it.getOnDemandEpisodeImage(this.images)
    }
    this.tierSuccess = isTiersSuccess(
        accessOptions = this.accessOptions,
        status = this.availabilityStatus,
        authRepository = authRepository
    )
    // Properties are matched by id alone, not by content type, so the first entry with the same id
    // wins.
    properties.firstOrNull { it.id == this.id }?.let {
        this.bookmarked = it.isFavorite
        // Negative watched positions are clamped, so -5 becomes 0.
        this.progress = if (it.watchedPosition < 0) 0 else it.watchedPosition
    }
}

/**
 * The runSafety result is unwrapped with getOrNull, so the caller gets a list or null.
 */
suspend fun List<OnDemandItem>.getProperties(
    contentPropertiesRepository: ContentPropertiesRepository,
): List<ContentProperties>? =
    runSafety {
        // Collects the distinct content types so the repository is called once per type, with that
        // type's ids gathered by filtering the whole list.
        val contentTypes = HashSet<ContentType>()
        this.forEach {
            contentTypes.add(it.contentType)
        }
        val contentProperties = mutableListOf<ContentProperties>()
        contentTypes.forEach { type ->
            val ids = this.filter { it.contentType == type }.map { it.id }
            contentProperties.addAll(
                contentPropertiesRepository.provideFullProperties(
                    itemList = ids,
                    contentType = type
                )
            )
        }
        contentProperties.toList()
    }.getOrNull()

suspend fun List<OnDemandItem>.loadAndSetContentProperties(
    repository: ContentPropertiesRepository,
    imageRepository: ImageUrlRepository,
    authRepository: AuthRepository,
    genre: ContentGenre?,
): List<OnDemandItem> =
    this.loadAndSetContentProperties(repository, imageRepository, authRepository, null, genre)

suspend fun List<OnDemandItem>.loadAndSetContentProperties(
    repository: ContentPropertiesRepository,
    imageRepository: ImageUrlRepository,
    authRepository: AuthRepository,
    onDemandGenresRepository: OnDemandGenresRepository?,
    genre: ContentGenre? = null,
): List<OnDemandItem> {
    // An empty list returns early without any repository call.
    if (this.isEmpty()) return this

    // Maps each content type to its ids in list order. For example, items (X,1), (Y,2), (X,3)
    // become X→[1,3] and Y→[2], which gives two provideFullProperties calls.
    val contentTypes = this.groupBy({ it.contentType }, { it.id })

    val contentProperties = mutableListOf<ContentProperties>()
    // No runSafety wrapper here, unlike getProperties, so an exception from provideFullProperties
    // reaches the caller.
    for (item in contentTypes) {
        contentProperties.addAll(
            repository.provideFullProperties(
                itemList = item.value,
                contentType = item.key
            )
        )
    }
    this.forEach { item ->
        item.setContentProperties(
            properties = contentProperties,
            imageRepository = imageRepository,
            authRepository = authRepository,
        )
    }
    // The genre image step runs after properties are set, on the same item objects.
    return this.updateGenreMonochromeImages(
        onDemandGenresRepository = onDemandGenresRepository,
        imageRepository = imageRepository,
        genre = genre
    )
}

private suspend fun List<OnDemandItem>.updateGenreMonochromeImages(
    onDemandGenresRepository: OnDemandGenresRepository?,
    imageRepository: ImageUrlRepository,
    genre: ContentGenre?,
): List<OnDemandItem> {
    if (this.isEmpty()) return this
    // Each genre list is fetched only when no explicit genre is passed, a genres repository exists
    // and at least one item needs that list. Otherwise it is empty, and matching finds nothing.
    val craveTVGenres = if (genre == null && onDemandGenresRepository != null && this.any { item -> item.topGenreId == 514 }) {
        onDemandGenresRepository.getCraveTVGenres()
    } else {
        emptyList()
    }
    val vodGenres = if (genre == null && onDemandGenresRepository != null && this.any { item -> item.topGenreId != null && item.topGenreId != 514 }) {
        onDemandGenresRepository.getVODParentChannels()
    } else {
        emptyList()
    }

    // An explicit genre replaces the per-item choice, but setGenreMonochromeImage still applies it
    // only to items whose topGenreId equals its id.
    return this.map { item ->
        val currentGenre = when {
            genre != null -> listOf(genre)
            item.topGenreId == 514 -> craveTVGenres
            else -> vodGenres
        }
        item.setGenreMonochromeImage(
            vodGenres = currentGenre,
            imageUrlRepository = imageRepository
        )
        item
    }
}

fun List<OnDemandItem>.subListIfPossibleAndAddShowAll(
    subGenreId: Int?,
    subGenreName: String?,
    showType: String = "",
    requestType: Int? = null,
): List<OnDemandItem> {
    // The first item's totalItems is taken as the full result size. An empty list gives 0 and is
    // returned unchanged.
    val totalItems = this.firstOrNull()?.totalItems ?: 0
    if (totalItems > 20) {
        // For example, totalItems 35 with 25 items loaded keeps the first 20 and appends a marker
        // with id -1, giving 21 items. The marker carries the sub-genre and request details.
        val items = this.take(20).toMutableList()
        items += OnDemandItem(
            id = -1,
            showType = showType,
            genreId = subGenreId,
            genreName = subGenreName,
            vodType = VodType.SVOD,
            contentType = ContentType.SVOD,
            totalItems = this.first().totalItems,
            requestType = requestType
        )
        return items.toList()
    }
    return this
}

fun OnDemandItem.getLengthStringFormat(): String {
    return this.length?.let {
        // Divides length by 60 with integer division before formatting, so 150 becomes 2.
        return@let lengthInMinutesToString(it / Duration.ofMinutes(1).seconds.toInt())
    } ?: ""
}

/**
 * A showType of "Movie" uses name, any other showType uses seriesName, and a null showType falls
 * back to name. A missing name becomes "".
 */
fun OnDemandItem.getOnDemandName(): String =
    this.showType?.let { return@let if (it == "Movie") this.name.orEmpty() else this.seriesName.orEmpty() } ?: this.name.orEmpty()

fun OnDemandItem.getProgressInPercent(): Double {
    val progress = this.progress
    val length = this.length
    // For example, progress 900 and length 3600 give 25.0; a missing value gives 0.0.
    return if (progress == null || length == null) 0.0 else (progress.toDouble() / length.toDouble() * 100.0)
}

fun OnDemandItem.shouldStartFromBeginning(): Boolean {
    val progressInPercent = this.getProgressInPercent()
    // True at 0% or at 90% and above, so 0% and 95% restart while 25% resumes.
    return !(progressInPercent > 0.0 && progressInPercent < 90.0)
}

fun OnDemandItem.setRestrictedState(parentControlRepository: ParentControlRepository, authRepository: AuthRepository) {
    // An item without an advisory is treated as unrestricted.
    this.restricted = this.advisory?.isRestricted(
        parentControlRepository = parentControlRepository,
        authRepository = authRepository
    ) ?: false
}

fun List<OnDemandItem>.putRestrictedStates(parentControlRepository: ParentControlRepository, authRepository: AuthRepository): List<OnDemandItem> {
    this.forEach { item ->
        item.setRestrictedState(
            parentControlRepository = parentControlRepository,
            authRepository = authRepository
        )
    }
    // Returns the same list after the in-place updates, so calls can be chained.
    return this
}
