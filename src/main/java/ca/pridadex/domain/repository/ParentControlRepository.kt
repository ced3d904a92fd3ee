package ca.pridadex.domain.repository

import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.PinUnlockTime

interface ParentControlRepository {
    // The strictest rating that plays without the PIN, null when parental control is off
    fun getAdvisory(): Advisory?
    suspend fun saveAdvisory(advisory: Advisory)
    // True while a correctly entered PIN still unlocks restricted content
    fun isPinUnlocked(): Boolean
    // Called when the PIN was entered correctly
    fun pinEntered()
    /**
     * Sets how long pinEntered keeps isPinUnlocked true, e.g. MINUTES_30 gives 30 minutes.
     */
    suspend fun savePinUnlockTime(pinUnlockTime: PinUnlockTime)
}
