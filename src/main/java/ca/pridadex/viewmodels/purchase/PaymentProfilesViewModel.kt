package ca.pridadex.viewmodels.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.dto.PaymentInfo
import ca.pridadex.domain.dto.PaymentProfile
import ca.pridadex.domain.enums.PaymentType
import kotlinx.coroutines.launch

/** The payment profiles screen: the user's stored payment profiles, each of which can pay for the package. */
class PaymentProfilesViewModel : PurchaseViewModel() {

    private val loadedProfiles = MutableLiveData<List<PaymentProfile>>(emptyList())
    val profiles: LiveData<List<PaymentProfile>> = loadedProfiles

    init {
        viewModelScope.launch {
            // A failed load keeps the empty list, and no error is shown.
            runCatching { paymentRepository.getPaymentProfiles() }.onSuccess { loadedProfiles.value = it }
        }
    }

    /**
     * Only the profile's id is sent. pay adds the package id.
     */
    fun payWith(profile: PaymentProfile) = pay(PaymentInfo(paymentType = PaymentType.PROFILE, paymentProfileId = profile.id))
}
