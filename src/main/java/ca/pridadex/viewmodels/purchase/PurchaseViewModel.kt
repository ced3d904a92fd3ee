package ca.pridadex.viewmodels.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.dto.PaymentInfo
import ca.pridadex.domain.enums.PaymentStatus
import ca.pridadex.domain.repository.PaymentRepository
import ca.pridadex.domain.ui_models.PurchasePackageUIModel
import ca.pridadex.domain.usecases.purchase.RiverPackageLoadUseCase
import ca.pridadex.viewmodels.BaseViewModel
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.launch

/** Base of the purchase screens' view models: the package on sale and paying for it. */
abstract class PurchaseViewModel : BaseViewModel() {

    /**
     * Resolved when the view model is built and shared by every purchase screen.
     */
    protected val paymentRepository: PaymentRepository = useCaseProvider()

    protected val purchasePackage = MutableLiveData<PurchasePackageUIModel>()
    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading

    /** The payment went through. */
    val purchaseDone = MutableSingleLiveEvent<Unit>()

    /** The payment did not go through: the server's status, null when there was no answer. */
    val purchaseFailed = MutableSingleLiveEvent<PaymentStatus?>()

    init {
        viewModelScope.launch {
            // A failed load leaves the package unset. pay then sends a null package id.
            useCaseProvider<RiverPackageLoadUseCase>()().onSuccess { purchasePackage.value = it }
        }
    }

    protected fun pay(paymentInfo: PaymentInfo) {
        loading.value = true
        viewModelScope.launch {
            val status = runCatching {
                // The package id is added here, so each screen builds only the payment part.
                paymentRepository.purchase(paymentInfo.copy(packageId = purchasePackage.value?.id))
            }.getOrNull()?.status
            // Cleared before either event fires.
            loading.value = false
            if (status == PaymentStatus.SUCCESS) purchaseDone.value = Unit else purchaseFailed.value = status
        }
    }
}
