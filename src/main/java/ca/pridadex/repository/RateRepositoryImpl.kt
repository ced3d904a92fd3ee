/*
 * Decides when to ask for an app rating from a start counter and an asked flag kept in a private
 * preferences file. Each checkAppRate call adds one start until updateAppRate sets the flag; after
 * that it returns false without counting.
 */
package ca.pridadex.repository

import android.content.Context
import androidx.core.content.edit
import ca.pridadex.domain.repository.RateRepository

/** Asks for a rating once the app was opened [STARTS_BEFORE_ASKING] times, and not again after that. */
class RateRepositoryImpl(context: Context) : RateRepository {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override suspend fun checkAppRate(): Boolean {
        if (preferences.getBoolean(KEY_ASKED, false)) return false
        val starts = preferences.getInt(KEY_STARTS, 0) + 1
        preferences.edit { putInt(KEY_STARTS, starts) }
        // With the limit at 5, the fifth call stores 5 and returns true, and so does every later
        // call until the flag is set.
        return starts >= STARTS_BEFORE_ASKING
    }

    override suspend fun updateAppRate() = preferences.edit { putBoolean(KEY_ASKED, true) }

    companion object {
        private const val PREFERENCES_NAME = "app_rate"
        private const val KEY_ASKED = "asked"
        private const val KEY_STARTS = "starts"
        private const val STARTS_BEFORE_ASKING = 5
    }
}
