/*
 * Carries a nullable Status code and Quantity, both null until set.
 */
package vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate

data class QuantityResponse(
    var Status: Int? = null,
    var Quantity: Int? = null
)
