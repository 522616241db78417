/*
 * Wraps an inflated search layout with a text field, a clear icon, a filter icon and a root row,
 * and turns typing into callbacks. Each edit cancels the pending timer and starts a new one, so
 * onTextChangeConsumer gets the current text on the UI thread only after 300 ms without further
 * edits. The IME search action and the clear icon report straight to onSearchConsumer. initViews
 * must run before any other method, because it inflates the layout and binds the view fields that
 * every other method reads.
 */
package vn.com.cyretro.amisrecuitment.customview.searchview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Timer;
import java.util.TimerTask;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackNormal;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class SearchView extends LinearLayout {

    //Bind
    @BindView(R.id.edtSearch)
    TextView edtSearch;
    @BindView(R.id.ivClear)
    AppCompatImageView ivClear;
    @BindView(R.id.ivFilter)
    AppCompatImageView ivFilter;
    @BindView(R.id.lnRootView)
    LinearLayout lnRootView;

    //Luu tam trong composite disposable
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds the timer of the most recent edit so the next edit can cancel it; it stays null until
     * the first edit.
     */
    private Timer time = null;

    //Sự kiện trả về
    private IEventCallbackCustomize<String> onTextChangeConsumer;
    private IEventCallbackCustomize<String> onSearchConsumer;
    private IEventCallbackNormal onFilterConsumer;

    public SearchView(Context context) {
        super(context);
        initViews(context);

    }

    /**
     * Khởi tạo các view
     *
     * @param context
     */
    public void initViews(Context context) {
        // Passing this as the root attaches the inflated views to this LinearLayout. The cast
        // relies on inflate returning the root, which is this view.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_search_v2, this);
        // Fills the @BindView fields; the listeners below dereference them, so binding must come
        // first.
        ButterKnife.bind(this, view);


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Dropping the previous edit's pending task is what debounces: typing "abc"
                // quickly leaves only the task scheduled after "c".
                if (time != null) {
                    time.cancel();
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // A cancelled Timer cannot schedule again, so each edit needs a new one.
                time = new Timer();
                // The task captures this local so it cancels its own timer, even after a later
                // edit has replaced the field.
                final Timer timer = time;

                final String newValue = editable.toString();
                // The clear icon shows only while there is text, for example it is hidden after
                // clearing and shown after typing "a".
                ivClear.setVisibility(MISACommon.isNullOrEmpty(newValue) ? View.GONE : View.VISIBLE);

                // The task runs on the timer's background thread 300 ms after the last edit.
                time.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        // Widget reads and callbacks must happen on the UI thread. If the context
                        // is not an Activity, the cast throws and the catch passes the exception
                        // to handleException.
                        try {
                            ((Activity) context)
                                    .runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {

                                            if (onTextChangeConsumer != null) {
                                                // The text is read when the task fires, not taken
                                                // from the edit that scheduled it.
                                                String query = getQuery();
                                                onTextChangeConsumer.eventCallback(query);
                                            }
                                        }
                                    });
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                        // Ends the timer's background thread once its single task has run.
                        timer.cancel();

                    }
                }, 300);
            }
        });

        /**
         * Bắt sự kiện click clear
         */
        ivClear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This listener is set here rather than through an @OnClick binding, so it is not
                // routed through the binder's debouncing listener.
                onClickClear();
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning true consumes it, while false
                // lets other actions take their default path.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ContextCommon.hideKeyBoard(context);
                    if (onSearchConsumer != null) {
                        onSearchConsumer.eventCallback(getQuery());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * bắt sự kiện clear
     */
    public void onClickClear() {
        // Setting empty text also runs the watcher, which hides the clear icon and, 300 ms later,
        // sends "" to onTextChangeConsumer as well.
        edtSearch.setText("");
        ContextCommon.setFocusNoDelay(getContext(), edtSearch);
        // The returned disposable is kept in the composite so onDetachedFromWindow can clear it.
        mCompositeDisposable.add(ContextCommon.getDisposableFromSubscribeWith(0, null, new IEventCallbackNormal() {
            @Override
            public void eventCallback() {
                edtSearch.requestFocus();
            }
        }));
        //Trả về giá trị search rỗng
        if (onSearchConsumer != null) {
            // Unlike the text-change path, the empty query reaches onSearchConsumer at once.
            onSearchConsumer.eventCallback("");
        }
    }


    /**
     * Khi view bị gỡ khỏi window, huỷ đăng ký
     */
    @Override
    public void onDetachedFromWindow() {
        // Clearing disposes pending work but keeps the composite usable for later additions
        // from onClickClear.
        if (!mCompositeDisposable.isDisposed()) {
            // clear disposes the held work without disposing the composite itself.
            mCompositeDisposable.clear();
        }
        super.onDetachedFromWindow();
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void clearFocus() {
        // Only the text field loses focus; the LinearLayout implementation is not called.
        edtSearch.clearFocus();
    }

    /**
     * Trả về giá trị
     *
     * @return
     */
    public String getQuery() {
        // Returns the live text of the field, so callers see whatever is typed at the moment of
        // the call.
        return edtSearch.getText().toString();
    }

    /**
     * Bắt sự kiện filter
     */
    @OnClick(R.id.ivFilter)
    public void onClickFillter() {
    }

    /**
     * set màu nền
     *
     * @param colorId
     */
    public void setBackgroundView(int colorId) {
        // The value goes straight to setBackgroundColor, so it must be a resolved color int, not a
        // resource id.
        lnRootView.setBackgroundColor(colorId);
    }

    /**
     * Set hint
     *
     * @param text
     */
    public void setHint(String text) {
        edtSearch.setHint(text);
    }

    /**
     * Gọi sự kiện sau khi ấn vào filter
     *
     * @param onFilterConsumer
     */
    public SearchView setOnFilterConsumer(IEventCallbackNormal onFilterConsumer) {
        this.onFilterConsumer = onFilterConsumer;
        return this;
    }

    /**
     * Gọi sự kiện search sau khi ấn enter
     *
     * @param onSearchConsumer
     */
    public SearchView setOnSearchConsumer(IEventCallbackCustomize<String> onSearchConsumer) {
        // Each setter returns this so calls can be chained; passing null turns the matching
        // callback off, since every call site checks for null.
        this.onSearchConsumer = onSearchConsumer;
        return this;
    }

    /**
     * Gọi sự kiện sau khi text change
     *
     * @param onTextChangeConsumer
     */
    public SearchView setOnTextChangeConsumer(IEventCallbackCustomize<String> onTextChangeConsumer) {
        this.onTextChangeConsumer = onTextChangeConsumer;
        return this;
    }

    public SearchView setVisibleFilter(boolean visibleFilter) {
        // GONE removes the icon from layout, so the row reflows instead of leaving a gap.
        ivFilter.setVisibility(visibleFilter?View.VISIBLE:View.GONE);
        return this;
    }

}
