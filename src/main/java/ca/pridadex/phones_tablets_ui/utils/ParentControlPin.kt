package ca.pridadex.phones_tablets_ui.utils

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ca.pridadex.domain.repository.AuthRepository
import ca.pridadex.domain.repository.ParentControlRepository
import ca.pridadex.phones_tablets_ui.R
import org.koin.java.KoinJavaComponent

/**
 * The parental-control gate of restricted content: [onUnlocked] runs at once while an earlier PIN still unlocks
 * (the PIN unlock time), otherwise once the PIN typed matches the account's adult PIN; a wrong PIN keeps the
 * prompt open and the content locked.
 */
fun askParentControlPin(context: Context, onUnlocked: () -> Unit) {
    val parentControl = KoinJavaComponent.get<ParentControlRepository>(ParentControlRepository::class.java)
    // Returning here skips the dialog, so onUnlocked runs at once and no prompt is shown.
    if (parentControl.isPinUnlocked()) return onUnlocked()
    val adultPin = KoinJavaComponent.get<AuthRepository>(AuthRepository::class.java).getAdultPinCode()
    val pin = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD }
    val dialog = AlertDialog.Builder(context)
        .setTitle(R.string.parent_control_pin_title)
        .setMessage(R.string.parent_control_pin_message)
        .setView(pin)
        .setPositiveButton(android.R.string.ok, null)
        .setNegativeButton(android.R.string.cancel, null)
        .create()
    dialog.setOnShowListener {
        // The button exists only once the dialog is shown. Replacing its listener here stops the
        // dialog's own dismiss, so a wrong PIN leaves the prompt open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // A missing or empty adult PIN never matches, so without one the content cannot be
            // unlocked here.
            if (!adultPin.isNullOrEmpty() && pin.text.toString() == adultPin) {
                // The PIN is marked as entered before the dialog closes and the content opens.
                parentControl.pinEntered()
                dialog.dismiss()
                onUnlocked()
            } else {
                pin.text.clear()
                pin.error = context.getString(R.string.parent_control_pin_wrong)
            }
        }
    }
    dialog.show()
}
