package ca.pridadex.domain.ui_models

/**
 * A channel in the multiple-choice settings list.
 */
data class SettingsChannelUIModel(
    val id: Int,
    val title: String?,
    val number: Int?,
    val logoUrl: String?,
    var isChecked: Boolean,
)
