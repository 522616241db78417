/*
 * Binds a list of Candidate objects to item_candidate_2 rows, showing the name, a combined phone
 * and email line, the job position and an avatar, and passes the tapped candidate to consumer.
 * When searchValue is non-empty, onBindViewHolder asks getMatcher whether each of the four text
 * fields contains the search text, ignoring case. Each field that matches is rewritten by
 * replaceWithResult into HTML, with the found text wrapped in a colored font tag. Fields without a
 * match are only HTML-escaped, so they pass through Html.fromHtml unchanged.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.item_candidate_2.view.*
import vn.com.cyretro.amisrecuitment.R
import vn.com.cyretro.amisrecuitment.common.ContextCommon
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate

class NewCandidateListAdapter(
    var items: ArrayList<Candidate>? = null,
    val consumer: ((Candidate?) -> Unit)?
) : RecyclerView.Adapter<NewCandidateListAdapter.Holder>() {

    /**
     * Null or empty disables highlighting; getMatcher builds its regex from this value on every
     * call.
     */
    var searchValue: String? = null


    override fun onBindViewHolder(holder: Holder, position: Int) {
        val candidate = items?.get(position)
        val itemView = holder.itemView
        itemView.tvName.text = candidate?.candidateName

        // Builds "mobile - email", or whichever one is present; for example, a candidate with only
        // a mobile gets just the number and no separator.
        var td1Sb = StringBuilder()
        if (!candidate?.mobile.isNullOrEmpty()) {
            td1Sb.append(candidate?.mobile)
        }
        if (!candidate?.email.isNullOrEmpty()) {
            if (candidate?.mobile.isNullOrEmpty()) {
                td1Sb.append(candidate?.email)
            } else {
                td1Sb.append(" - ").append(candidate?.email)
            }
        }
        // The line is hidden when both mobile and email are empty. Visibility and text color are
        // set on every bind because recycled rows keep the previous candidate's state.
        itemView.tvPhoneNumber.visibility = if (td1Sb.isEmpty()) View.GONE else View.VISIBLE
        itemView.tvPhoneNumber.text = td1Sb
        itemView.viewStatus.visibility = View.GONE
        itemView.tvJobPositionName.text = candidate?.jobPositionName
        itemView.tvJobPositionName.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.textBlack
            )
        )

        if (!searchValue.isNullOrEmpty()) {
            // The raw values feed replaceWithResult, which escapes them itself; the escaped copies
            // below are used when a field has no match.
            val candidateNamef: String? = candidate?.candidateName
            val emailf: String? = candidate?.email
            val phonef: String? = candidate?.mobile
            val jobPositionNamef: String? = candidate?.jobPositionName
            var candidateName: String? = candidate?.candidateName?.let { Html.escapeHtml(it) }
            var email = candidate?.email?.let { Html.escapeHtml(it) }
            var phone = candidate?.mobile?.let { Html.escapeHtml(it) }
            var jobPositionName = candidate?.jobPositionName?.let { Html.escapeHtml(it) }

            val match = getMatcher(candidate?.candidateName)
            if (match?.find() == true) {
                // Group 1 holds the matched text in its original case. Because the leading .* is
                // greedy, it is the last case-insensitive occurrence: "abc ABC" searched for "abc"
                // yields "ABC", and replaceWithResult then wraps the first exact "ABC".
                var valSearch: String = match.group(1)
                candidateName = replaceWithResult(candidateNamef, valSearch)
            }
            val match1 = getMatcher(candidate?.email)
            if (match1?.find() == true) {
                var valSearch: String = match1.group(1)
                email = replaceWithResult(emailf, valSearch)
            }
            val match2 = getMatcher(candidate?.mobile)
            if (match2?.find() == true) {
                var valSearch: String = match2.group(1)
                phone = replaceWithResult(phonef, valSearch)
            }
            val match3 = getMatcher(candidate?.jobPositionName)
            if (match3?.find() == true) {
                var valSearch: String = match3.group(1)
                jobPositionName = replaceWithResult(jobPositionNamef, valSearch)
            }

            itemView.tvName.text = Html.fromHtml(candidateName.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
            // With only one of phone and email present, the line shows that one; with neither, the
            // plain text set earlier is kept, which is empty and hidden.
            if (phone.isNullOrEmpty() || email.isNullOrEmpty()) {
                if (!phone.isNullOrEmpty()) {
                    itemView.tvPhoneNumber.text = Html.fromHtml(phone)
                }
                if (!email.isNullOrEmpty()) {
                    itemView.tvPhoneNumber.text = Html.fromHtml(email)
                }
            } else {
                itemView.tvPhoneNumber.text =
                    Html.fromHtml(String.format("%s - %s", phone, email))
            }
            itemView.tvJobPositionName.text = Html.fromHtml(jobPositionName.orEmpty())

        }

        // The avatar URL is built from the candidate ID converted to text, and the name is passed
        // as the text avatar with a random color.
        itemView.imvAvatar
            .setAvatarFromUrl(ContextCommon.getUrlAvatarCandidateID(candidate?.candidateID.toString()))
            .setTextAvatar(
                candidate?.candidateName,
                ContextCommon.getMatRamdomColor(itemView.context)
            )
            .setImageCheck(0)
        itemView.setOnClickListener { consumer?.invoke(candidate) }

    }

    /**
     * thay thế kết quả tìm kiếm = thẻ code html
     * @param inputString : kết quả nhận được
     * @param searchWord : từ khóa tìm kiếm
     */
    private fun replaceWithResult(inputString: String?, searchWord: String?): String? {
        // fromLiteral matches regex symbols literally, and the text on both sides of the match is
        // escaped apart from the tag. Only the first case-sensitive occurrence is
        // wrapped, e.g. "Tran Nguyen" with "Nguyen" gives "Tran <font
        // color='#2680EB'>Nguyen</font>".
        val result = "<font color='#2680EB'>" + searchWord?.let { Html.escapeHtml(it) } + "</font>"
        val word = searchWord?.let { Regex.fromLiteral(it) }
        return inputString?.let { word?.split(it, 2)?.joinToString(result) { part -> Html.escapeHtml(part) } }
    }

    /**
     * lấy từ khóa tìm kiếm từ dữ liệu
     * @param inputString : kết quả nhận được
     */
    private fun getMatcher(inputString: String?): Matcher? {
        // Pattern.quote makes regex symbols in the search text literal, and (?i) makes only the
        // searched part case-insensitive.
        val pattern = Pattern.compile(".*((?i)${Pattern.quote(searchValue.toString())}).*")
        return inputString?.let { pattern.matcher(it) }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * A null list shows no rows.
         */
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_candidate_2, parent, false)
        return Holder(view)
    }
}
