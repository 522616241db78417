/*
 * Encodes a string's UTF-8 bytes as Base64 with the line breaks stripped.
 */
package vn.com.cyretro.amisrecuitment.extensions

import android.util.Base64

fun String.toBase64(): String {
    return Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        .replace("\n", "")
}
