package ca.pridadex.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.repository.ChannelsRepository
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
        // Runs at creation; signIn is public so the screen can retry after an error.
        signIn()
    }

    fun signIn() {
        // Cleared before each try so that a retry hides the previous error.
        signInError.value = null
        viewModelScope.launch {
            // A failed check counts as not logged in and falls through to the device sign-in.
            if (useCaseProvider<CheckLoginStatusUseCase>()().getOrDefault(false)) {
                goHome()
                return@launch
            }
            val result = useCaseProvider<LoginOrRegistrationByMacAddressUseCase>()()
            val status = result.getOrNull()
            when {
                status == LoginAttemptStatus.SUCCESS -> goHome()
                // Any other status is a refusal and is shown with its status; no status means the
                // request failed, and its message is shown.
                status != null -> signInError.value = SignInError(status, null)
                else -> signInError.value = SignInError(null, result.exceptionOrNull()?.let { it.message ?: it.javaClass.simpleName })
            }
        }
    }

    /** The channels (names, logos) that every row of programs refers to are loaded once signed in. */
    private suspend fun goHome() {
        // A failed channels load does not stop the way home.
        runCatching { useCaseProvider<ChannelsRepository>().loadChannels() }
        navigateHome.value = Unit
    }

    /** A refused sign-in carries its status; a failed one the failure's message. */
    data class SignInError(val status: LoginAttemptStatus?, val message: String?)
}
