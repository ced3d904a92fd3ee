/*
 * Sends only the token from the given user info, together with the location, to the matching API
 * call.
 */
package ca.pridadex.repository

import ca.pridadex.api.ApiManager
import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.dto.SignInResult
import ca.pridadex.domain.repository.AuthorizationRiverRepository
import ca.pridadex.domain.ui_models.UserInfoUIModel

/** Sign-in (and registration) with a Google ID token through River. */
class AuthorizationRiverRepositoryImpl(private val apiManager: ApiManager) : AuthorizationRiverRepository {

    override suspend fun singIn(userInfo: UserInfoUIModel, location: Location): SignInResult =
        apiManager.riverApi().signIn(userInfo.token, location)

    /**
     * Takes the same inputs as singIn, but the API call both registers the account and signs in.
     */
    override suspend fun registerAndSignIn(userInfo: UserInfoUIModel, location: Location): SignInResult =
        apiManager.riverApi().registerAndSignIn(userInfo.token, location)
}
