package ca.pridadex.domain.services

import ca.pridadex.domain.dto.Location

/**
 * Sign-in calls need a non-null Location, so resolve null here first.
 */
interface LocationManager {
    // Null when the location can not be found
    suspend fun provideLocation(): Location?
}
