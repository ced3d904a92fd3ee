/*
 * Enum of the wire integers 0 to 3, used as Drm.type. Each @Json name is the number as text.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

enum class DrmType(val value: kotlin.Int) {

    @Json(name = "0")
    _0(0),

    @Json(name = "1")
    _1(1),

    @Json(name = "2")
    _2(2),

    @Json(name = "3")
    _3(3);

    override fun toString(): kotlin.String = value.toString()
}
