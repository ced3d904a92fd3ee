/*
 * Stores app settings in one private SharedPreferences file. Writes use apply(), which updates the
 * in-memory values at once and writes to disk in the background, so a later read in the process
 * sees the new value.
 */
package ca.pridadex.api.implementations.app

import android.content.Context
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.R
import java.util.UUID

class AppPreferencesImpl(private val context: Context) : AppPreferences {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Off unless it has been stored as true.
     */
    override var isPreviewApiEnable: Boolean
        get() = preferences.getBoolean(KEY_PREVIEW_API, false)
        set(value) = preferences.edit().putBoolean(KEY_PREVIEW_API, value).apply()

    // The resource gives the default; a stored value (e.g. a test server's) overrides it
    override var apiBaseUrl: String
        get() = preferences.getString(KEY_API_BASE_URL, null) ?: context.getString(R.string.api_base_url)
        set(value) = preferences.edit().putString(KEY_API_BASE_URL, value).apply()

    override val deviceId: String
        /**
         * The device id is created on first read as a random UUID and stored. The getter is
         * synchronized so that two concurrent first reads cannot create and return different ids.
         */
        @Synchronized get() = preferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    /**
     * The contains check is needed because getInt requires a default. It keeps "no filter saved"
     * (null) apart from a saved 0.
     */
    override fun loadChannelsFilterId(): Int? =
        if (preferences.contains(KEY_CHANNELS_FILTER_ID)) preferences.getInt(KEY_CHANNELS_FILTER_ID, 0) else null

    override fun saveChannelsFilterId(id: Int) = preferences.edit().putInt(KEY_CHANNELS_FILTER_ID, id).apply()

    /**
     * After this call, loadChannelsFilterId returns null again.
     */
    override fun removeChannelsFilterId() = preferences.edit().remove(KEY_CHANNELS_FILTER_ID).apply()

    companion object {
        private const val PREFERENCES_NAME = "app_preferences"
        private const val KEY_PREVIEW_API = "preview_api_enable"
        private const val KEY_API_BASE_URL = "api_base_url"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_CHANNELS_FILTER_ID = "channels_filter_id"
    }
}
