package ca.pridadex.domain.dto

import ca.pridadex.domain.enums.RelatedChannelType

/**
 * Request for the channels related to a program.
 */
data class RelatedChannelRequest(
    val dateMode: RelatedChannelType?,
    val programId: Int?,
    val availableOnly: Boolean?,
) {
    // The request's own names for the relation and the program
    val type: RelatedChannelType? = dateMode
    /**
     * Left out of equals and hashCode; copy() recomputes it from programId.
     */
    val id: Int? = programId
}
