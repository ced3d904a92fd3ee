/*
 * Holds a reply that wraps one optional SendVerifyCodeStatus under result.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

data class SendVerifyCodeStatusSimpleResponse (

    @Json(name = "result")
    val result: SendVerifyCodeStatus? = null
)
