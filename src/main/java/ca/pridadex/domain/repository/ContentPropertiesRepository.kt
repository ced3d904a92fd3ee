package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.ContentProperties
import ca.pridadex.domain.enums.ContentType

/**
 * Per-user properties (favourite, watched position, vCloud) of items; for programs the id is the
 * schedule id.
 */
interface ContentPropertiesRepository {
    /**
     * Every id in one call shares the given contentType, so mixed kinds need separate calls.
     */
    suspend fun provideFullProperties(itemList: List<Int>, contentType: ContentType): List<ContentProperties>
    // Reloads the cached properties of these items from the server
    suspend fun updateRequiredProperties(itemList: List<Int>, contentType: ContentType)
    /**
     * Progress is in whole seconds; for a program, programId is the schedule id, as stated above.
     */
    fun tryUpdateCacheStreamProgress(programId: Int, progressInSeconds: Int)
    // Loads the watched positions of the recorded (vCloud) programs into the cache
    suspend fun loadVCloudProgress()
    // Returns whether the server accepted the change
    suspend fun setFavourite(id: Int, contentType: ContentType, isFavourite: Boolean): Boolean
}
