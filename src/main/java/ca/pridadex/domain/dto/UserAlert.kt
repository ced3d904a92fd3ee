package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.AlertSeverity
import java.time.ZonedDateTime

/**
 * An alert message for the user.
 */
data class UserAlert(
    val id: Int? = null,
    val infoId: Int? = null,
    val updated: ZonedDateTime? = null,
    val expiration: ZonedDateTime? = null,
    val caption: String? = null,
    val text: String? = null,
    val auxMessage: String? = null,
    val messageSoundUrl: String? = null,
    val backgroundColor: String? = null,
    val textColor: String? = null,
    val textSize: Int? = null,
    val signalSoundUrl: String? = null,
    val severity: AlertSeverity? = null,
)
