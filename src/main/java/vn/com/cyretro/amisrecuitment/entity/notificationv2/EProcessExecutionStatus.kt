/*
 * Numbers five process execution states 0 to 4 and maps a raw integer status to a localized string
 * resource label.
 */
package vn.com.cyretro.amisrecuitment.entity.notificationv2

import android.content.Context
import vn.com.cyretro.amisrecuitment.R

enum class EProcessExecutionStatus(val value: Int) {

    Draft(0),
    Processing(1),
    Complete(2),
    Reject(3),
    Cancel(4);

    /**
     * Matches the status argument, not the receiver, against each entry's value; for example 2
     * yields R.string.complete, while any number outside 0 to 4 returns an empty string.
     */
    fun getValueString(status: Int, context: Context): String {
        var  statusString = ""
        when(status) {
            Draft.value -> {
                statusString = context.getString(R.string.recruitment_draft_type)
            }
            Processing.value -> {
                statusString = context.getString(R.string.processing)
            }

            Complete.value -> {
                statusString = context.getString(R.string.complete)
            }
            Reject.value -> {
                statusString = context.getString(R.string.reject_process)
            }
            Cancel.value -> {
                statusString = context.getString(R.string.cancel_process)
            }
        }
        return statusString
    }

}
