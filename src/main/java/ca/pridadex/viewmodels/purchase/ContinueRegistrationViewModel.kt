package ca.pridadex.viewmodels.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ca.pridadex.domain.repository.AppSettingsRepository
import ca.pridadex.domain.usecases.purchase.ProvidePurchaseIsStartedUseCase
import ca.pridadex.domain.usecases.purchase.isInAppPurchaseAvailable
import ca.pridadex.phones_tablets_ui.R
import ca.pridadex.viewmodels.BaseViewModel
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The no-subscription dialog (continue_registration_dialog), where the client's tier does not include an item:
 * subscribe, or go on with a purchase already started, or switch to another account.
 */
class ContinueRegistrationViewModel : BaseViewModel() {

    private val started = MutableLiveData(false)
    private val available = MutableLiveData(false)

    val purchaseIsStarted: LiveData<Boolean> = started

    /** The client can buy here: by card, or in the app's store when it pays there and the store's billing works. */
    val purchaseAvailable: LiveData<Boolean> = available

    val purchaseEvent = MutableSingleLiveEvent<Unit>()
    val switchAccountEvent = MutableSingleLiveEvent<Unit>()

    /**
     * Both flags stay false until this load ends.
     */
    init {
        viewModelScope.launch {
            // A failed check counts as no purchase started.
            started.value = useCaseProvider<ProvidePurchaseIsStartedUseCase>()().getOrDefault(false)
            val settings = useCaseProvider<AppSettingsRepository>()
            // Paying in the app's store is off, so the client pays by card and can buy. Otherwise
            // the store's billing must work. Any failure, including reading the setting, counts as
            // not available.
            available.value = runCatching {
                !settings.isInAppPurchaseEnabled() || isInAppPurchaseAvailable(useCaseProvider(), settings)
            }.getOrDefault(false)
        }
    }

    fun continuePurchase() {
        purchaseEvent.value = Unit
    }

    fun switchAccount() {
        switchAccountEvent.value = Unit
    }

    companion object {
        /** Opens the dialog from any screen. */
        val open: NavDirections = ActionOnlyNavDirections(R.id.continue_registration_dest)
    }
}
