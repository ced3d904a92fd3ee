package ca.pridadex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.usecases.signin.CheckLoginStatusUseCase
import ca.pridadex.domain.usecases.signin.LoginOrRegistrationByMacAddressUseCase
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.launch

/** Checks the stored login; without one, signs in by device (registering it the first time), then goes home. */
class SplashViewModel : BaseViewModel() {

    val navigateHome = MutableSingleLiveEvent<Unit>()
    private val signInError = MutableLiveData<SignInError?>()
    val error: LiveData<SignInError?> = signInError

    init {
        signIn()
    }

    fun signIn() {
        signInError.value = null
        viewModelScope.launch {
            if (useCaseProvider<CheckLoginStatusUseCase>()().getOrDefault(false)) {
                navigateHome.value = Unit
                return@launch
            }
            useCaseProvider<LoginOrRegistrationByMacAddressUseCase>()()
                .onSuccess { status ->
                    if (status == LoginAttemptStatus.SUCCESS) navigateHome.value = Unit
                    else signInError.value = SignInError(status, null)
                }
                .onFailure { signInError.value = SignInError(null, it.message ?: it.javaClass.simpleName) }
        }
    }

    /** A refused sign-in carries its status; a failed one the failure's message. */
    data class SignInError(val status: LoginAttemptStatus?, val message: String?)
}
