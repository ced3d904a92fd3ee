/*
 * Holds the details page's argument and builds it from either an on-demand item or a program guide
 * entry. Each factory keeps the source item in its own field, so exactly one of onDemandItem and
 * program is set.
 */
package ca.pridadex.dto

import ca.pridadex.domain.dto.OnDemandItem
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.ui_models.ProgramItemUIModel
import ca.pridadex.domain.utils.getLengthStringFormat
import ca.pridadex.domain.utils.lengthInMinutesToString
import java.io.Serializable

/**
 * The details page's argument (HomeFragmentDirections.detailsAction): which item to load, and what the page shows of
 * it before the rest arrives.
 */
data class DetailPageContent(
    val id: Int,
    val contentType: ContentType,
    val titleProgram: String,
    val descriptionProgram: String? = null,
    val urlImage: String? = null,
    val posterUrl: String? = null,
    val length: String? = null,
    val isOnDemand: Boolean = false,
    val channelId: Int? = null,
    val scheduleId: Int? = null,
    val onDemandItem: OnDemandItem? = null,
    val program: ProgramItemUIModel? = null,
) : Serializable {
    /**
     * Prefers the poster over the wide image. A program never sets posterUrl, so for a program
     * this returns its contentImageLink.
     */
    fun posterUrlImage(): String? = posterUrl ?: urlImage

    companion object {
        /**
         * The title falls back from name to seriesName to an empty string. The wide image falls
         * back to the poster, so an item with only a poster shows it in both places. isOnDemand is
         * true only on this path.
         */
        fun of(item: OnDemandItem) = DetailPageContent(
            id = item.id,
            contentType = item.contentType,
            titleProgram = item.name ?: item.seriesName ?: "",
            descriptionProgram = item.description ?: item.shortDescription,
            urlImage = item.urlBackgroundImage ?: item.urlPosterImage,
            posterUrl = item.urlPosterImage,
            length = item.getLengthStringFormat(),
            isOnDemand = true,
            onDemandItem = item,
        )

        /**
         * The length in minutes becomes text only when it is present; otherwise it stays null.
         * channelId and scheduleId are set only here.
         */
        fun of(item: ProgramItemUIModel) = DetailPageContent(
            id = item.programId,
            contentType = item.contentType,
            titleProgram = item.title,
            descriptionProgram = item.description ?: item.shortDescription,
            urlImage = item.contentImageLink,
            length = item.length?.let(::lengthInMinutesToString),
            channelId = item.channelId,
            scheduleId = item.scheduleId,
            program = item,
        )
    }
}
