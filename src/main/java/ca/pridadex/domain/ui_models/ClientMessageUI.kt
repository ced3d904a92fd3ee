package ca.pridadex.domain.ui_models

/**
 * A server message shown in a dialog; a blocked message cannot be dismissed.
 */
data class ClientMessageUI(
    val subject: String?,
    val isBlocked: Boolean,
    val id: Int = 0,
    val message: String? = null,
)
