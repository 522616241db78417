package vn.com.cyretro.amisrecuitment.base;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base presenter: giữ view, model và CompositeDisposable của màn.
 *
 * @param <V> interface view
 * @param <M> model
 */
public abstract class BasePresenter<V, M extends BaseModel> {
    protected V view;
    protected M model;
    protected CompositeDisposable compositeDisposable;
    public Context context;

    public BasePresenter(V view, CompositeDisposable compositeDisposable) {
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        this.model = getModel();
        // View là activity thì dùng luôn làm context; fragment/dialog gọi setContext sau
        if (view instanceof Context) {
            setContext((Context) view);
        }
    }

    /**
     * Tạo model của presenter
     */
    public abstract M getModel();

    public void setContext(Context context) {
        this.context = context;
        if (model != null && context != null) {
            model.context = context;
        }
    }

    /**
     * true - presenter có hàm @Subscribe, màn sẽ đăng ký EventBus cho presenter
     */
    public boolean isUseEventPost() {
        return false;
    }
}
