package ca.pridadex.domain.usecases.ondemand.impl

import ca.pridadex.domain.enums.ContentType
import ca.pridadex.domain.repository.ApplicationInfoRepository
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ClientSettingsRepository
import ca.pridadex.domain.ui_models.SimpleChannelUIModel

// Genre id of the Crave channel (as in OnDemandItemExtensions)
const val CRAVE_TV_GENRE_ID = 514

/**
 * Puts the Crave channel card first when the client subscribes to it (not in guest mode) and the
 * app has its logo; every card then counts it in its total.
 */
suspend fun MutableList<SimpleChannelUIModel>.addCraveIfPossible(
    total: Int,
    applicationInfoRepository: ApplicationInfoRepository,
    clientSettingsRepository: ClientSettingsRepository,
    authRepository: AuthRepository,
): MutableList<SimpleChannelUIModel> {
    // Guests get the list back unchanged.
    if (authRepository.isGuestModeWithTier()) return this
    val services = clientSettingsRepository.getClientSettings().availableClientServices.orEmpty()
    if (ContentType.CRAVE_TV !in services) return this
    // If any check fails, this same list is returned untouched.
    val logo = applicationInfoRepository.getCraveTvLogoUrl() ?: return this
    // The total counts the Crave card, so 10 channels give a total of 11 on every card.
    val newTotal = total + 1
    val result = mutableListOf(SimpleChannelUIModel(id = CRAVE_TV_GENRE_ID, channelImage = logo, name = null, total = newTotal))
    // The cards are copied, so the original list keeps its old totals.
    mapTo(result) { it.copy(total = newTotal) }
    return result
}
