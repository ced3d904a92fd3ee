package ca.pridadex.viewmodels.purchase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.enums.RegistrationStatus
import ca.pridadex.domain.enums.VerifyCodeResponseType
import ca.pridadex.domain.repository.ChannelsRepository
import ca.pridadex.domain.usecases.params.RegisterByEmailUseCaseParams
import ca.pridadex.domain.usecases.signin.ClearCacheAfterLoginUseCase
import ca.pridadex.domain.usecases.signin.RegistrationByEmailUseCase
import ca.pridadex.domain.usecases.signin.SendCodeUseCase
import ca.pridadex.viewmodels.BaseViewModel
import ca.pridadex.viewmodels.failureText
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The code sent to the e-mail (argument "email"), one digit a cell: confirming registers with it and signs
 * in; a new code can be asked for, then not again for a while.
 */
class PinCodeValidateViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * A missing argument leaves an empty e-mail.
     */
    val email: String = savedStateHandle[EMAIL_ARGUMENT] ?: ""

    val firstCell = MutableLiveData("")
    val secondCell = MutableLiveData("")
    val thirdCell = MutableLiveData("")
    val fourthCell = MutableLiveData("")
    private val cells = listOf(firstCell, secondCell, thirdCell, fourthCell)

    val allCellsFull: LiveData<Boolean> = MediatorLiveData(false).apply {
        // Full only when each of the four cells holds exactly one character.
        cells.forEach { cell -> addSource(cell) { value = cells.all { it.value?.length == 1 } } }
    }

    private val loadingResult = MutableLiveData(false)
    private val reSendBlocked = MutableLiveData(false)
    val isLoadingResult: LiveData<Boolean> = loadingResult
    val blockReSendCode: LiveData<Boolean> = reSendBlocked

    /** The sw600dp layouts' name for [blockReSendCode]. */
    val isLoadingState: LiveData<Boolean> = reSendBlocked

    /** Registered and signed in with the code. */
    val signedInEvent = MutableSingleLiveEvent<Unit>()

    /** The code was refused or could not be checked or sent: the server's status or the failure's message. */
    val errorEvent = MutableSingleLiveEvent<String>()

    fun sendVerificationCode() {
        // An empty code or a non-digit cell sends nothing. Leading zeros are lost: "0123" is sent
        // as 123.
        val code = cells.joinToString("") { it.value.orEmpty() }.toIntOrNull() ?: return
        loadingResult.value = true
        viewModelScope.launch {
            // this use case lets a failed request throw
            val result = runCatching { useCaseProvider<RegistrationByEmailUseCase>()(RegisterByEmailUseCaseParams(email, code)).getOrThrow() }
            // A thrown failure or any status but SUCCESS goes to errorEvent.
            if (result.getOrNull() == RegistrationStatus.SUCCESS) {
                useCaseProvider<ClearCacheAfterLoginUseCase>()()
                // A failed channel load still ends in a sign-in.
                runCatching { useCaseProvider<ChannelsRepository>().loadChannels() }
                signedInEvent.value = Unit
            } else {
                errorEvent.value = result.failureText()
            }
            // Cleared on both paths, after the event.
            loadingResult.value = false
        }
    }

    fun reRequestedPinCode() {
        // Blocked at once, before the request returns.
        reSendBlocked.value = true
        viewModelScope.launch {
            val result = useCaseProvider<SendCodeUseCase>()(email)
            // The error shows when sending fails or the server answers anything but SUCCESS.
            if (result.getOrNull() != VerifyCodeResponseType.SUCCESS) errorEvent.value = result.failureText()
            // Re-sending stays blocked for 60 s after the request ends, whether it worked or not.
            delay(RESEND_BLOCK_MILLIS)
            reSendBlocked.value = false
        }
    }

    companion object {
        const val EMAIL_ARGUMENT = "email"
        private const val RESEND_BLOCK_MILLIS = 60_000L
    }
}
