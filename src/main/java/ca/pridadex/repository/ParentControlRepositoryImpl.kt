/*
 * Stores the advisory level, the unlock duration in minutes and the time the PIN was last entered
 * in a private SharedPreferences file. isPinUnlocked checks the last two against the current
 * clock.
 */
package ca.pridadex.repository

import android.content.Context
import androidx.core.content.edit
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.PinUnlockTime
import ca.pridadex.domain.repository.ParentControlRepository
import java.util.concurrent.TimeUnit

/** Parental control on this device: the rating allowed without the PIN and how long a correct PIN unlocks. */
class ParentControlRepositoryImpl(context: Context) : ParentControlRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Null when no advisory was ever saved, or when the stored int is not a known Advisory.
     */
    override fun getAdvisory(): Advisory? =
        if (preferences.contains(KEY_ADVISORY)) Advisory.getByInt(preferences.getInt(KEY_ADVISORY, 0)) else null

    override suspend fun saveAdvisory(advisory: Advisory) = preferences.edit { putInt(KEY_ADVISORY, advisory.value) }

    override fun isPinUnlocked(): Boolean {
        val minutes = preferences.getInt(KEY_PIN_UNLOCK_TIME, PinUnlockTime.NEVER.value)
        val enteredAt = preferences.getLong(KEY_PIN_ENTERED_AT, 0L)
        // Unlocked only while fewer than the saved number of minutes have passed since pinEntered.
        // Example: with 15 minutes and an entry at time T, T plus 14 minutes is unlocked and T
        // plus 15 is not. With no entry at all it stays locked.
        return enteredAt > 0 && System.currentTimeMillis() - enteredAt < TimeUnit.MINUTES.toMillis(minutes.toLong())
    }

    override suspend fun savePinUnlockTime(pinUnlockTime: PinUnlockTime) =
        preferences.edit { putInt(KEY_PIN_UNLOCK_TIME, pinUnlockTime.value) }

    override fun pinEntered() = preferences.edit { putLong(KEY_PIN_ENTERED_AT, System.currentTimeMillis()) }

    companion object {
        private const val PREFERENCES_NAME = "parent_control"
        private const val KEY_ADVISORY = "advisory"
        private const val KEY_PIN_UNLOCK_TIME = "pin_unlock_time"
        private const val KEY_PIN_ENTERED_AT = "pin_entered_at"
    }
}
