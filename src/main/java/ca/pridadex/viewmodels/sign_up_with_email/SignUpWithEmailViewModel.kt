package ca.pridadex.viewmodels.sign_up_with_email

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.enums.VerifyCodeResponseType
import ca.pridadex.domain.usecases.signin.SendCodeUseCase
import ca.pridadex.viewmodels.BaseViewModel
import ca.pridadex.viewmodels.failureText
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.launch

/** The e-mail a guest signs up with: Continue is enabled for a valid address and sends the code to it. */
class SignUpWithEmailViewModel : BaseViewModel() {

    private val loadingMode = MutableLiveData(false)
    private val continueEnabled = MutableLiveData(false)

    val isLoadingMode: LiveData<Boolean> = loadingMode
    val isContinueEnabled: LiveData<Boolean> = continueEnabled

    /** The code was sent to this address: the code screen comes next. */
    val codeSentEvent = MutableSingleLiveEvent<String>()

    /** The code could not be sent: the server's answer, or the failure's message. */
    val errorEvent = MutableSingleLiveEvent<String>()

    /**
     * Reassigning the text recomputes whether Continue is enabled.
     */
    var email: String = ""
        set(value) {
            field = value
            // Checks the trimmed text, so leading or trailing spaces do not disable Continue.
            continueEnabled.value = Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()
        }

    fun continueClicked() {
        // The trimmed address is read before the launch, so edits made after the click do not
        // change what is sent.
        val address = email.trim()
        loadingMode.value = true
        viewModelScope.launch {
            val result = useCaseProvider<SendCodeUseCase>()(address)
            loadingMode.value = false
            // Only SUCCESS moves on. Any other answer, or a failure, becomes the error text.
            if (result.getOrNull() == VerifyCodeResponseType.SUCCESS) codeSentEvent.value = address
            else errorEvent.value = result.failureText()
        }
    }
}
