package vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate

import android.content.Context
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase
import vn.com.cyretro.amisrecuitment.event.IBaseView

/**
 * Interface liên kết tầng view và presenter
 */
interface IListCandidateContact {
    interface IListCandidateView : IBaseView {
        //thành công khi gọi api lấy data
        fun onSuccessListCandidate()

        //lỗi khi gọi api lấy data
        fun onFailListCandidate()
        /**
         * Called after getCandidateQuantity succeeds; it carries no count itself.
         */
        fun onSuccessCandidateQuantity()
    }

    interface IListCandidatePresenter {
        //lấy danh sách trạng thái ứng viên khi mở bộ lọc
        fun getFilter(context: Context?): ArrayList<FilterItemBase>

        //lấy data từ api
        fun getCandidates(search: String, context: Context?)

        /**
         * Takes the same search text and context as getCandidates.
         */
        fun getCandidateQuantity(search: String, context: Context?)
    }
}
