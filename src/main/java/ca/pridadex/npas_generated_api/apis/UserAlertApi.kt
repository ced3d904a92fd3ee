/*
 * Declares the Retrofit contract for fetching user alerts.
 */
package ca.pridadex.npas_generated_api.apis

import ca.pridadex.npas_generated_api.models.*
import retrofit2.Response
import retrofit2.http.*

interface UserAlertApi {

    // Callers get the raw Response and must check isSuccessful and a null body themselves.
    @GET("api/UserAlert")
    suspend fun apiUserAlertGet(): Response<kotlin.collections.List<UserAlert>>

}
