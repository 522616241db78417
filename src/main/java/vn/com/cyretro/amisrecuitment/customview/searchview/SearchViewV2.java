/*
 * Provides the same search row as SearchView, but waits one second after the last edit before
 * sending the text to onTextChangeConsumer. The clear icon is wired through an @OnClick binding
 * rather than a listener set in initViews. onDetachedFromWindow clears held subscriptions and
 * cancels the pending timer, so a detached view stops scheduling callbacks. initViews must run
 * before anything else, because it inflates the layout and binds the fields.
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

public class SearchViewV2 extends LinearLayout {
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
     * Holds the timer of the latest edit; both the next edit and onDetachedFromWindow cancel it.
     */
    private Timer time = null;

    //Sự kiện trả về
    private IEventCallbackCustomize<String> onTextChangeConsumer;
    private IEventCallbackCustomize<String> onSearchConsumer;
    private IEventCallbackNormal onFilterConsumer;

    public SearchViewV2(Context context) {
        super(context);
        initViews(context);

    }
    /**
     * Khởi tạo các view
     * @param context
     */
    public  void initViews(Context context){
        // Inflates into this view so the layout's children become its own.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_search_v2,this);
        // Binding sets the fields and the clear and filter click listeners before the watcher
        // below uses them.
        ButterKnife.bind(this,view);


        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Cancelling on each keystroke means only the last edit's task, the one scheduled
                // after the final key, survives.
                if (time != null) {
                    time.cancel();
                }
            }

            public void afterTextChanged(final Editable editable) {

                // A new Timer per edit, since a cancelled one cannot schedule again.
                time = new Timer();
                final String newValue = editable.toString();
                // Shows the clear icon only for non-empty text.
                ivClear.setVisibility( MISACommon.isNullOrEmpty(newValue)?View.GONE: View.VISIBLE);

                // Fires on the timer thread after 1000 ms without another edit.
                time.schedule(new TimerTask() {

                    @Override
                    public void run() {

                        // The callback must run on the UI thread; a non-Activity context makes the
                        // cast throw, and the catch hands the exception to handleException.
                        try {
                            ((Activity) context)
                                    .runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {

                                            if(onTextChangeConsumer != null){
                                                // The text is read at fire time, so it reflects the
                                                // latest field content.
                                                String query = getQuery();
                                                onTextChangeConsumer.eventCallback(query);
                                            }
                                        }
                                    });
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }

                    }
                }, 1000);
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
                // Handles only the IME search action: it hides the keyboard, reports the query and
                // consumes the event.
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
    @OnClick(R.id.ivClear)
    public void onClickClear(){
        // Clearing the text runs the watcher, so the icon hides and onTextChangeConsumer gets ""
        // one second later.
        edtSearch.setText("");
        ContextCommon.setFocusNoDelay(getContext(),edtSearch);
        // Added to mCompositeDisposable so onDetachedFromWindow disposes it.
        mCompositeDisposable.add(ContextCommon.getDisposableFromSubscribeWith(0, null, new IEventCallbackNormal() {
            @Override
            public void eventCallback() {
                edtSearch.requestFocus();
            }
        }));
        //Trả về giá trị search rỗng
        if (onSearchConsumer != null) {
            // The empty query goes to onSearchConsumer immediately.
            onSearchConsumer.eventCallback("");
        }
    }
    /**
     * Khi view bị gỡ khỏi window, huỷ đăng ký
     */
    @Override
    public void onDetachedFromWindow() {
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        if (time != null) {
            // Stops a pending debounce task so no callback fires after detach.
            time.cancel();
        }
        super.onDetachedFromWindow();
    }

    public SearchViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Trả về giá trị
     * @return
     */
    public String getQuery(){
        // Reads the field's current text at the time of the call.
        return edtSearch.getText().toString();
    }

    /**
     * Bắt sự kiện filter
     */
    @OnClick(R.id.ivFilter)
    public void onClickFillter(){
    }

    /**
     * set màu nền
     * @param colorId
     */
    public void setBackgroundView(int colorId){
        // Expects a color int, because it is passed to setBackgroundColor unchanged.
        lnRootView.setBackgroundColor(colorId);
    }

    /**
     * Set hint
     * @param text
     */
    public void setHint(String text){
        edtSearch.setHint(text);
    }
    /**
     * Gọi sự kiện sau khi ấn vào filter
     * @param onFilterConsumer
     */
    public SearchViewV2 setOnFilterConsumer(IEventCallbackNormal onFilterConsumer) {
        this.onFilterConsumer = onFilterConsumer;
        return this;
    }

    /**
     * Gọi sự kiện search sau khi ấn enter
     * @param onSearchConsumer
     */
    public SearchViewV2 setOnSearchConsumer(IEventCallbackCustomize<String> onSearchConsumer) {
        this.onSearchConsumer = onSearchConsumer;
        // The setters return this for chaining; null disables the callback, since each use checks
        // for null.
        return this;
    }

    /**
     * Gọi sự kiện sau khi text change
     * @param onTextChangeConsumer
     */
    public SearchViewV2 setOnTextChangeConsumer(IEventCallbackCustomize<String> onTextChangeConsumer) {
        this.onTextChangeConsumer = onTextChangeConsumer;
        return this;
    }

    /**
     * Hiển thị icon filter
     * @param visible
     * @return
     */
    public SearchViewV2 setVisibleFilter(boolean visible){
        ivFilter.setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }


    @Override
    public void clearFocus() {
        // Clears focus only on the text field, without calling the LinearLayout implementation.
        edtSearch.clearFocus();

    }
}
