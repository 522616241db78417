package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search.candidate;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

/**
 * Contract ứng viên - Tab ứng viên - Màn hình máy tìm kiếm
 */
public interface ICandidateListView extends IBaseView {
	/**
	 * lấy danh sách ứng viên thành công
	 * @param data - dữ liệu đc trả về
	 */
	void getListCandidateSuccess(ArrayList<Candidate> data);

	/**
	 * Lấy danh sách ứng viên thất bại
	 */
	void getListCanidateFail();

	/**
	 * Hiển thị loading khi chờ tải dữ liệu
	 * @param enable - hiển thị hay ẩn
	 */
	void setShimmerLoading(boolean enable);
}
