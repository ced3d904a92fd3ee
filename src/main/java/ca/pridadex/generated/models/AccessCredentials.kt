/*
 * Login credentials carried in ClientAppSettings. Every field is nullable with a null default, and
 * each JSON name matches its property.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

/**
 * userSystemID and userSystemId are two separate fields whose JSON names differ only in case, and
 * each is written on its own. userPassword and userPwd are likewise separate fields.
 */
data class AccessCredentials (

    @Json(name = "sessionID")
    val sessionID: kotlin.String? = null,

    @Json(name = "stbMacAddress")
    val stbMacAddress: kotlin.String? = null,

    @Json(name = "settings")
    val settings: kotlin.collections.List<KeyValue>? = null,

    @Json(name = "userLogin")
    val userLogin: kotlin.String? = null,

    @Json(name = "userPassword")
    val userPassword: kotlin.String? = null,

    @Json(name = "userSystemID")
    val userSystemID: kotlin.String? = null,

    @Json(name = "deviceID")
    val deviceID: kotlin.String? = null,

    @Json(name = "userName")
    val userName: kotlin.String? = null,

    @Json(name = "userPwd")
    val userPwd: kotlin.String? = null,

    @Json(name = "webRefreshToken")
    val webRefreshToken: kotlin.String? = null,

    @Json(name = "userSystemId")
    val userSystemId: kotlin.String? = null
)
