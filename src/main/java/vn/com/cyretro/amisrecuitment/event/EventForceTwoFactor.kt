/*
 * Holds the URL and continue token for a forced two-factor step.
 */
package vn.com.cyretro.amisrecuitment.event

data class EventForceTwoFactor(var URL: String? = null, var ContinueToken: String? = null)
