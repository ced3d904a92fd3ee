/*
 * Lists eight numeric restriction codes, 0 to 7. Moshi's built-in enum adapter matches each by its
 * @Json name, and toString returns the number, so _7 prints as 7.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

enum class TrickModeRestriction(val value: kotlin.Int) {

    @Json(name = "0")
    _0(0),

    @Json(name = "1")
    _1(1),

    @Json(name = "2")
    _2(2),

    @Json(name = "3")
    _3(3),

    @Json(name = "4")
    _4(4),

    @Json(name = "5")
    _5(5),

    @Json(name = "6")
    _6(6),

    @Json(name = "7")
    _7(7);

    override fun toString(): kotlin.String = value.toString()
}
