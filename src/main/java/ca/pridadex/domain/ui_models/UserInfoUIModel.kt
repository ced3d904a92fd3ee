package ca.pridadex.domain.ui_models

/**
 * The Google account a River registration or sign-in is made with.
 */
data class UserInfoUIModel(
    val idToken: String,
) {
    /**
     * Copies idToken when the object is built; it is not part of equals or hashCode.
     */
    val token: String = idToken
}
