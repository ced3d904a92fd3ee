package ca.pridadex.domain.ui_models

/** What a screen's toolbar shows; without a title the app logo takes its place. */
data class ToolBarUIModel(
    val title: String? = null,
    val subTitle: String? = null,
    val showSearchIcon: Boolean? = true,
    val showAccountIcon: Boolean? = true,
    val hasLeftPadding: Boolean? = true,
) {
    fun showAppLogo(): Boolean = title == null
}
