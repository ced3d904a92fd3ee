/*
 * Supplies device and app facts to the API layer from preferences, system settings, resources, the
 * build and the package manager.
 */
package ca.pridadex.api.implementations.app

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import ca.pridadex.interfaces.AppInfo
import ca.pridadex.interfaces.AppPreferences
import ca.pridadex.phones_tablets_ui.R
import java.util.Locale

class AppInfoImpl(private val context: Context, private val appPreferences: AppPreferences) : AppInfo {

    override fun deviceId(): String = appPreferences.deviceId

    /**
     * ANDROID_ID can be null, in which case the stored device id is used instead.
     */
    override fun androidUid(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: deviceId()

    /**
     * The site id comes from an integer resource, so each build flavour can set its own.
     */
    override fun appSiteId(): Int = context.resources.getInteger(R.integer.api_site_id)

    override fun appVersion(): String = packageInfo().versionName.orEmpty()

    @Suppress("DEPRECATION")
    override fun buildVersion(): String = packageInfo().versionCode.toString()

    /** The app's language (the settings' choice, which the activity makes the app's locale), else the device's. */
    override fun appLanguage(): String = (AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()).language

    override fun osVersion(): String = Build.VERSION.RELEASE.orEmpty()

    override fun deviceModel(): String = Build.MODEL.orEmpty()

    /**
     * Turns an https base into wss (and http into ws) and strips every trailing slash before the
     * path is appended, so the result never contains a double slash.
     */
    override fun websocketUrl(): String =
        appPreferences.apiBaseUrl.replaceFirst(Regex("^http"), "ws").trimEnd('/') + WEB_SOCKET_PATH

    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)

    companion object {
        private const val WEB_SOCKET_PATH = "/ws/"
    }
}
