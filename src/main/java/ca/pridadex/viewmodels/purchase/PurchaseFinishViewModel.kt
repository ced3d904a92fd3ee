/*
 * Validates the transaction once, when the view model is created, then publishes the outcome. The
 * tier is refreshed before the result is shown, and a failed validation leaves both values at
 * their initial state.
 */
package ca.pridadex.viewmodels.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.PaymentRepository
import ca.pridadex.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/** The end of a purchase: the server validates the transaction; a valid one refreshes the user's tier. */
class PurchaseFinishViewModel : BaseViewModel() {

    private val valid = MutableLiveData(false)
    private val serverMessage = MutableLiveData<String>()
    val isValidTransaction: LiveData<Boolean> = valid
    val message: LiveData<String> = serverMessage

    init {
        viewModelScope.launch {
            runCatching { useCaseProvider<PaymentRepository>().validateTransaction() }.onSuccess { result ->
                if (result.isValidTransaction == true) runCatching { useCaseProvider<AuthRepository>().updateTier() }
                valid.value = result.isValidTransaction == true
                serverMessage.value = result.message
            }
        }
    }
}
