/*
 * Signs a user in, or registers and then signs in, from user info and a location; both return a
 * SignInResult.
 */
package ca.pridadex.domain.repository

import ca.pridadex.domain.dto.Location
import ca.pridadex.domain.dto.SignInResult
import ca.pridadex.domain.ui_models.UserInfoUIModel

interface AuthorizationRiverRepository {
    suspend fun singIn(userInfo: UserInfoUIModel, location: Location): SignInResult
    suspend fun registerAndSignIn(userInfo: UserInfoUIModel, location: Location): SignInResult
}
