package ca.pridadex.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ca.pridadex.domain.repository.ClientSettingsRepository
import ca.pridadex.domain.ui_models.ClientMessageUI
import ca.pridadex.viewmodels.utils.MutableSingleLiveEvent
import kotlinx.coroutines.launch

/**
 * A message the server has for the user (arguments: id, subject, message, blocked): it is marked read when
 * the user acknowledges it; a blocked one can only close the app.
 */
class MessageApiDialogViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Missing arguments give a message that is not blocked, with id 0.
     */
    val messageUI = ClientMessageUI(
        subject = savedStateHandle[SUBJECT],
        isBlocked = savedStateHandle[BLOCKED] ?: false,
        id = savedStateHandle[ID] ?: 0,
        message = savedStateHandle[MESSAGE],
    )

    /** The dialog closes; true when the app closes with it. */
    val closeEvent = MutableSingleLiveEvent<Boolean>()

    fun messageTitle(): String = messageUI.message.orEmpty()

    fun markMessageIsRead() {
        viewModelScope.launch {
            // A failed mark-read is ignored; the dialog closes either way.
            runCatching { useCaseProvider<ClientSettingsRepository>().markMessageRead(messageUI.id) }
            closeEvent.value = false
        }
    }

    fun closeBlockedMessage() {
        // Closes with the app and does not mark the message read.
        closeEvent.value = true
    }

    companion object {
        const val ID = "id"
        const val SUBJECT = "subject"
        const val MESSAGE = "message"
        const val BLOCKED = "blocked"
    }
}
