package ca.pridadex.domain.ui_models

import ca.pridadex.domain.enums.ContentType
import java.io.Serializable

/**
 * What a "show all" screen lists: taken from the show-all entry of a row; in channel mode the row's channels (a row of
 * programs on channels, or the on-demand channels).
 */
data class ShowAllUIModel(
    val title: String?,
    val contentType: ContentType?,
    val genreId: Int? = null,
    val showType: String? = null,
    val requestType: Int? = null,
    val isChannelMode: Boolean = false,
) : Serializable
