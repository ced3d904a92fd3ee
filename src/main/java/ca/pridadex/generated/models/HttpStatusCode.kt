/*
 * Has constants for only seventeen HTTP status codes, from 100 to 503. A code outside them, such
 * as 418 or 504, has no constant here. Each constant's name, @Json name and toString carry its
 * number, so _404 prints 404.
 */
package ca.pridadex.generated.models

import com.squareup.moshi.Json

enum class HttpStatusCode(val value: kotlin.Int) {

    @Json(name = "100")
    _100(100),

    @Json(name = "101")
    _101(101),

    @Json(name = "200")
    _200(200),

    @Json(name = "201")
    _201(201),

    @Json(name = "202")
    _202(202),

    @Json(name = "204")
    _204(204),

    @Json(name = "301")
    _301(301),

    @Json(name = "302")
    _302(302),

    @Json(name = "304")
    _304(304),

    @Json(name = "400")
    _400(400),

    @Json(name = "401")
    _401(401),

    @Json(name = "403")
    _403(403),

    @Json(name = "404")
    _404(404),

    @Json(name = "409")
    _409(409),

    @Json(name = "500")
    _500(500),

    @Json(name = "502")
    _502(502),

    @Json(name = "503")
    _503(503);

    override fun toString(): kotlin.String = value.toString()
}
