/*
 * Gson maps the JSON key Token onto the nullable token property.
 */
package vn.com.cyretro.amisrecuitment.entity.login

import com.google.gson.annotations.SerializedName

data class ReLoginTokenEntity(
    @SerializedName("Token")
    var token: String? = null
)
