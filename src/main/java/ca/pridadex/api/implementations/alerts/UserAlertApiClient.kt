/*
 * Fetches the server's alerts without a session id and converts each one to a domain UserAlert; a
 * failed response throws from getBodyOrThrow.
 */
package ca.pridadex.api.implementations.alerts

import ca.pridadex.api.implementations.error.getBodyOrThrow
import ca.pridadex.api.implementations.utils.toAppDto
import ca.pridadex.domain.dto.UserAlert
import ca.pridadex.npas_generated_api.apis.UserAlertApi

class UserAlertApiClient(private val userAlertApi: UserAlertApi) {

    /** The public alerts (NPAS) the server has now. */
    suspend fun getUserAlerts(): List<UserAlert> = userAlertApi.apiUserAlertGet().getBodyOrThrow().map { it.toAppDto() }
}
