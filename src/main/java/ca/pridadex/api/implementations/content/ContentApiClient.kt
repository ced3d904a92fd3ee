/*
 * Fetches the mixed popular items from ContentApi for the session and converts each one to a
 * domain item.
 */
package ca.pridadex.api.implementations.content

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.domain.dto.MixedContentItem
import ca.pridadex.generated.apis.ContentApi
import ca.pridadex.generated.models.MixedPopularItemRequest
import ca.pridadex.generated.models.MixedPopularItemRequestSessionIdRequest
import ca.pridadex.generated.models.ShowTypes

class ContentApiClient(private val contentApi: ContentApi, private val sessionId: String) {

    suspend fun getPopularMixedItems(): List<MixedContentItem> =
        contentApi.apiContentPopularMixedItemsPost(
            MixedPopularItemRequestSessionIdRequest(body = MixedPopularItemRequest(showTypes = ShowTypes._0), sessionId = sessionId)
        ).getBodyOrThrow().map { it.toAppDto() }
}
