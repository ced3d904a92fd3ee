/*
 * Enum of the wire integers 100 to 103, with nothing lower. Each @Json name and toString give the
 * number as text.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

enum class ConditionType(val value: kotlin.Int) {

    @Json(name = "100")
    _100(100),

    @Json(name = "101")
    _101(101),

    @Json(name = "102")
    _102(102),

    @Json(name = "103")
    _103(103);

    override fun toString(): kotlin.String = value.toString()
}
