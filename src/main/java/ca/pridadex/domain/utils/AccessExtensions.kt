package ca.pridadex.domain.utils

import ca.pridadex.domain.enums.AccessOptions
import ca.pridadex.domain.enums.Advisory
import ca.pridadex.domain.enums.AvailabilityStatus
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ParentControlRepository

/**
 * Restricted when parental control is on (a PIN is set and a rating chosen), this rating is
 * stricter than the chosen one and the PIN has not unlocked content lately.
 */
fun Advisory.isRestricted(
    parentControlRepository: ParentControlRepository,
    authRepository: AuthRepository,
): Boolean {
    // Without an adult PIN nothing is restricted, whatever the rating.
    if (authRepository.getAdultPinCode().isNullOrEmpty()) return false
    val allowed = parentControlRepository.getAdvisory() ?: return false
    // Only a strictly higher rating is restricted. With value 3 chosen, an item rated 4 is
    // restricted and one rated 3 is not.
    return value > allowed.value && !parentControlRepository.isPinUnlocked()
}

/**
 * Whether the client's tier lets it play the item: free items always; otherwise what the server
 * marks available. Without a status a signed-in client may try; a guest's tier needs the mark.
 */
fun isTiersSuccess(
    accessOptions: AccessOptions?,
    status: AvailabilityStatus?,
    authRepository: AuthRepository?,
): Boolean {
    if (accessOptions == AccessOptions.FREE) return true
    // With no status, a guest with a tier gets false. A signed-in client, or a null repository,
    // gets true.
    if (status == null) return authRepository?.isGuestModeWithTier() != true
    return status == AvailabilityStatus.AVAILABLE
}
