package ca.pridadex.viewmodels.sign_in

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.dto.WebClientAppSettings
import ca.pridadex.domain.enums.LoginAttemptStatus
import ca.pridadex.domain.login.LoginFlow
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.repository.CredentialsPersistenceRepository
import ca.pridadex.domain.usecases.signin.ClearCacheAfterLoginUseCase
import ca.pridadex.domain.usecases.signin.ProvideWebSignInDataUseCase
import ca.pridadex.viewmodels.BaseViewModel
import ca.pridadex.viewmodels.failureText
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Web sign-in: gets this device's verification code and the activation page, listens on the sign-in socket
 * while the user signs in on that page, then signs in with the web refresh token that arrives.
 */
class SignInViewModel : BaseViewModel() {

    /**
     * Starts true because the code and activation page are fetched as soon as the model is
     * created.
     */
    private val loadingMode = MutableLiveData(true)
    private val page = MutableLiveData<String>()

    val isLoadingMode: LiveData<Boolean> = loadingMode

    /** The activation page, carrying this device's verification code. */
    val pageUrl: LiveData<String> = page

    val signedInEvent = MutableSingleLiveEvent<Unit>()
    val errorEvent = MutableSingleLiveEvent<String>()

    init {
        viewModelScope.launch {
            val result = useCaseProvider<ProvideWebSignInDataUseCase>()()
            val data = result.getOrNull()
            // Both values are needed to build the page. If either is missing, loading ends and the
            // failure is shown instead of a page.
            if (data?.activationUrl == null || data.verificationCode == null) {
                loadingMode.value = false
                errorEvent.value = result.failureText()
                return@launch
            }
            // Adds the code as a query parameter, joined with "&" when the URL already has a
            // query. For example, "activate?x=1" with code 42 gives "activate?x=1&code=42".
            page.value = data.activationUrl + (if ('?' in data.activationUrl) "&" else "?") + CODE_PARAMETER + "=" + data.verificationCode
            loadingMode.value = false
            // Waits for the first sign-in data from the socket. A failing flow is caught here and
            // shown as the error.
            val arrived = runCatching { data.signInData.first() }
            // No data and a failed flow both end in the error event.
            arrived.getOrNull()?.let { signIn(it) } ?: run { errorEvent.value = arrived.failureText() }
        }
    }

    /** The web's sign-in data is kept as the stored login, then the login flow signs in with it. */
    private suspend fun signIn(settings: WebClientAppSettings) {
        loadingMode.value = true
        val authRepository = useCaseProvider<AuthRepository>()
        // Stored before login runs, so the login flow signs in with the web token.
        authRepository.setWebRefreshTokenPair(settings.webRefreshToken, settings.variantID)
        useCaseProvider<CredentialsPersistenceRepository>()
            .saveCredentials(settings.username.orEmpty(), "", authRepository.getCurrentSessionId().orEmpty())
        // A thrown failure is treated the same as any status other than SUCCESS.
        val status = runCatching { useCaseProvider<LoginFlow>().login() }
        if (status.getOrNull() == LoginAttemptStatus.SUCCESS) {
            useCaseProvider<ClearCacheAfterLoginUseCase>()()
            // A failing channel load does not stop the sign-in.
            runCatching { useCaseProvider<ChannelsRepository>().loadChannels() }
            // Loading stays on, since the screen leaves after this event.
            signedInEvent.value = Unit
        } else {
            loadingMode.value = false
            errorEvent.value = status.failureText()
        }
    }

    companion object {
        private const val CODE_PARAMETER = "code"
    }
}
