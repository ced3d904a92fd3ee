/*
 * Has one call, which clears the cached resources.
 */
package ca.pridadex.domain.repository

interface ResourcesRepository {
    fun clearResourcesCache()
}
