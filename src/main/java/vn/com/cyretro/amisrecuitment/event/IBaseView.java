package vn.com.cyretro.amisrecuitment.event;

/**
 * Interface các view
 *
 */
public interface IBaseView {
    /**
     * kiểm tra nếu đang hiển thị loading thì ẩn loading
     */
    void hideDialogLoading();
    /**
     * Shows the loading dialog that hideDialogLoading later hides when present.
     */
    void showDiloagLoading();
}
