package ca.pridadex.domain.ui_models

/**
 * What the app toolbar shows; the logo is shown when there is no title.
 */
data class ToolBarUIModel(
    val title: String? = null,
    val subTitle: String? = null,
    val showSearchIcon: Boolean? = false,
    val showAccountIcon: Boolean? = false,
    val hasLeftPadding: Boolean? = false,
) {
    /**
     * An empty title counts as no title, so the logo shows in that case too.
     */
    fun showAppLogo(): Boolean = title.isNullOrEmpty()
}
