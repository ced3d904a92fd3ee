package ca.pridadex.domain.ui_models

/**
 * Tells the cast part whether the playing item must be sent again after a settings change.
 */
data class CastUpdateState(val needToUpdate: Boolean)
