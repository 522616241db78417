/*
 * Shows each training result as a card with the course code and name, a date range, a pass or fail
 * icon with matching label and color, and a stack of per-exam score rows that are inflated when
 * the card is bound. onCreateViewHolder inflates the card layout, and onBindViewHolder fills it
 * from the public list, which has no change notification in this adapter.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_point_e_learn.view.*
import kotlinx.android.synthetic.main.item_result_train_e_learn.view.*
import vn.com.cyretro.amisrecuitment.R
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils
import vn.com.cyretro.amisrecuitment.entity.resulttrain.CandidateResultTrain

class ResultTrainAdapter : RecyclerView.Adapter<ResultTrainAdapter.Holder>() {
    var list = ArrayList<CandidateResultTrain>()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val itemResultTrain = list[position]
        with(holder.itemView) {
            // A recycled holder still holds score rows from its previous item, so they are cleared
            // first to keep them from piling up.
            lnResult.removeAllViews()
            tvNameTrain.text = "[${itemResultTrain.CourseCode}]" + " " + itemResultTrain.CourseName
            val startDate = itemResultTrain.StartDate
            val endDate = itemResultTrain.EndDate
            // A missing or empty date leaves its side blank, so an item with only an end date
            // shows text that starts with " - ".
            tvDate.text =
                (if (startDate.isNullOrEmpty()) "" else DateTimeUtils.convertDateTime(
                    startDate,
                    "dd/MM/yyyy"
                )) + " - " + (if (endDate.isNullOrEmpty()) "" else DateTimeUtils.convertDateTime(
                    endDate,
                    "dd/MM/yyyy"
                ))
            // Only a Result equal to 1 counts as passed. Null or any other value gets the dislike
            // icon, the not-achieved text and the red color.
            ivPass.setImageResource((if (itemResultTrain.Result == null || itemResultTrain.Result != 1) R.drawable.ic_dislike_16 else R.drawable.ic_like_16))
            tvPass.text =
                (if (itemResultTrain.Result == null || itemResultTrain.Result != 1) context.getString(
                    R.string.not_achieved
                ) else context.getString(R.string.reach))
            tvPass.setTextColor(Color.parseColor(if (itemResultTrain.Result == null || itemResultTrain.Result != 1) "#e54848" else "#4cbf5a"))
            itemResultTrain.listDetail.onEachIndexed { index, item ->
                val itemPoint = LayoutInflater.from(context)
                    .inflate(R.layout.item_point_e_learn, null)
                with(itemPoint) {
                    // Only the score is wrapped in bold tags, so the exam name stays plain.
                    tvPoint.text = Html.fromHtml(
                        "${item.ExamName}: ${"<b>" + item.ExamScore + "</b>"}",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    // The divider line is hidden under the last score row only.
                    line.visibility =
                        (if (index == itemResultTrain.listDetail.size - 1) View.GONE else View.VISIBLE)
                }
                lnResult.addView(itemPoint)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_result_train_e_learn, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int = list.size
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
