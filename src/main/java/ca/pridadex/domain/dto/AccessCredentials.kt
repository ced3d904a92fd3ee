package ca.pridadex.domain.dto

/**
 * Credentials and session of a client, as the server returns them.
 */
data class AccessCredentials(
    val sessionID: String? = null,
    val stbMacAddress: String? = null,
    val settings: List<KeyValue>? = null,
    val userLogin: String? = null,
    val userPassword: String? = null,
    val userSystemID: String? = null,
)
