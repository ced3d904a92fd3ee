/*
 * Builds a Location from two sources. The country comes from the mobile network, else from the
 * default locale. The position is the newest last-known fix from the enabled providers, and only
 * when a location permission is granted. provideLocation calls lastKnownFix and returns null only
 * when both parts are missing.
 */
package ca.pridadex.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.services.LocationManager
import java.util.Locale
import android.location.LocationManager as PlatformLocationManager

/** The client's location from the platform: the network's (else the locale's) country and, when allowed, the last known fix. */
class LocationManagerImpl(private val context: Context) : LocationManager {

    override suspend fun provideLocation(): Location? {
        val telephony = context.getSystemService(TelephonyManager::class.java)
        // An empty ISO code from either source counts as missing. The code found is upper-cased,
        // so "ca" becomes "CA".
        val country = telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
            ?: Locale.getDefault().country.takeIf { it.isNotEmpty() }
        val fix = lastKnownFix()
        if (country == null && fix == null) return null
        return Location(
            countryCode = country?.uppercase(Locale.ROOT),
            latitude = fix?.latitude,
            longitude = fix?.longitude,
        )
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownFix(): android.location.Location? {
        // Either the coarse or the fine permission is enough, which is why the lint warning above
        // is suppressed.
        val granted = listOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val manager = context.getSystemService(PlatformLocationManager::class.java) ?: return null
        // Among the enabled providers' last fixes, the one with the latest time wins: a fix at
        // 2000 beats one at 1000. No fixes gives null.
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}
