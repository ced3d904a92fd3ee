/*
 * Reads a locally saved last position from a private SharedPreferences file and forwards progress
 * and watched-range calls to the media API.
 */
package ca.pridadex.repository

import android.content.Context
import androidx.core.content.edit
import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.ProgramSavedProgress
import ca.pridadex.domain.dto.RewindRange
import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.ProgramCurrentProgressRepository
import ca.pridadex.domain.usecases.params.WatchedRangeParams
import ca.pridadex.domain.usecases.params.WatchedRangeRequestParams

/** The last watched position, kept on the device until the server has it; watched ranges on the server. */
class ProgramCurrentProgressRepositoryImpl(context: Context, private val apiManager: ApiManager) : ProgramCurrentProgressRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun loadProgress(): ProgramSavedProgress? {
        // Without a program id there is no saved progress.
        if (!preferences.contains(KEY_PROGRAM_ID)) return null
        // -1 is only the default for a missing type key; a missing key or an unknown code makes
        // the whole record null.
        val contentType = ContentType.getByInt(preferences.getInt(KEY_CONTENT_TYPE, -1)) ?: return null
        // A missing progress key reads as 0 seconds.
        return ProgramSavedProgress(preferences.getInt(KEY_PROGRAM_ID, 0), contentType, preferences.getInt(KEY_PROGRESS, 0))
    }

    override suspend fun saveProgressOnServer(programSavedProgress: ProgramSavedProgress) {
        apiManager.mediaApi().setWatchedProgress(
            programSavedProgress.programId, programSavedProgress.contentType, programSavedProgress.progressInSeconds
        )
    }

    /**
     * clear() empties the whole file, not just the three progress keys.
     */
    override fun clearLocalSavedProgramProgress() = preferences.edit { clear() }

    override suspend fun getWatchedRange(params: WatchedRangeRequestParams): List<RewindRange> =
        apiManager.mediaApi().getWatchedRange(params.id, params.contentType)

    override suspend fun setWatchedRange(params: WatchedRangeParams) {
        // The id, content type and both range ends of params are passed to the API unchanged.
        apiManager.mediaApi().setWatchedRange(params.id, params.contentType, params.startRange, params.endRange)
    }

    companion object {
        private const val PREFERENCES_NAME = "program_progress"
        private const val KEY_PROGRAM_ID = "program_id"
        private const val KEY_CONTENT_TYPE = "content_type"
        private const val KEY_PROGRESS = "progress"
    }
}
