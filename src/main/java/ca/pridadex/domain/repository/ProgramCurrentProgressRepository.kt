/*
 * Handles watch progress: loadProgress gives the saved ProgramSavedProgress or null,
 * saveProgressOnServer sends one, and clearLocalSavedProgramProgress drops the local copy; watched
 * ranges are read as RewindRange lists and written from WatchedRangeParams.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.domain.usecases.params.WatchedRangeParams
import ca.pridadex.domain.usecases.params.WatchedRangeRequestParams

interface ProgramCurrentProgressRepository {
    fun loadProgress(): ProgramSavedProgress?
    suspend fun saveProgressOnServer(programSavedProgress: ProgramSavedProgress)
    fun clearLocalSavedProgramProgress()
    suspend fun getWatchedRange(params: WatchedRangeRequestParams): List<RewindRange>
    suspend fun setWatchedRange(params: WatchedRangeParams)
}
