/*
 * Shows an empty-state panel whose picture and wording come from ETypeNoData, which setTypeNoData
 * picks by name. Construction inflates R.layout.no_data_layout into the view itself and binds the
 * child widgets, and every other method relies on that binding having worked. In TYPE_MAIN mode
 * only the single message line is shown. TYPE_TAB_DETAIL hides that line and fills a title,
 * description and add-label block, and a click on that block is passed to the registered
 * OnClickAddListener. Each public method hands its exceptions to MISACommon.handleException
 * instead of letting them propagate.
 */
package vn.com.cyretro.amisrecuitment.customview.nodata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class NoDataLayout extends LinearLayout {

    @BindView(vn.com.cyretro.misapoint.R.id.ivNoData)
    CustomImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.layoutTabDetail)
    CustomLinearLayoutView layoutTabDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.ivAdd)
    CustomImageView ivAdd;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;
    @BindView(R.id.rlNoData)
    LinearLayout rlNoData;
    /**
     * Empty-state kinds, each mapped to a drawable and to strings by the methods below; callers
     * refer to a constant by its exact name string.
     */
    public enum ETypeNoData {
        CALENDAR, SEARCH, OVERVIEW, NOTIFICATION, RECUITMENT, EMAIL, REQUEST_EVALUATION;

        /**
         * CALENDAR has no case of its own and reaches the default drawable; RECUITMENT and EMAIL
         * share one image.
         */
        public int getImageNoData() {
            switch (this) {
                case SEARCH:
                    return R.drawable.ic_img_khongcoketquatimkiem;
                case NOTIFICATION:
                    return R.drawable.ic_img_khongcothongbao;
                case OVERVIEW:
                    return R.drawable.ic_img_chuacoungvien;
                case RECUITMENT:
                case EMAIL:
                    return R.drawable.ic_img_khongcotintuyendung;
                case REQUEST_EVALUATION:
                    return R.drawable.ic_img_khongcodanhgia;
                default:
                    return R.drawable.ic_img_khongcolichphongvan;
            }
        }

        /**
         * Resolves the main message from the context's resources; CALENDAR and any unlisted
         * constant share the calendar string.
         */
        public String getTextNoData(Context context) {
            switch (this) {
                case SEARCH:
                    return context.getResources().getString(R.string.no_data_search);
                case NOTIFICATION:
                    return context.getResources().getString(R.string.no_data_notification);
                case OVERVIEW:
                    return context.getResources().getString(R.string.no_data_overview);
                case RECUITMENT:
                    return context.getResources().getString(R.string.no_data_recuitment);
                case EMAIL:
                    return context.getResources().getString(R.string.no_data_email);
                case REQUEST_EVALUATION:
                    return context.getResources().getString(R.string.no_data_request_evaluation);
                case CALENDAR:
                default:
                    return context.getResources().getString(R.string.no_data_calendar);

            }
        }

        /**
         * Every constant resolves to the same description string, so REQUEST_EVALUATION and the
         * default branch give identical text.
         */
        public String getTextDescription(Context context) {
            switch (this) {
                case REQUEST_EVALUATION:
                    return context.getResources().getString(R.string.no_data_description_rate);
                case CALENDAR:
                default:
                    return context.getResources().getString(R.string.no_data_description_rate);
            }
        }

        /**
         * As with the description, each constant yields the same add-label string.
         */
        public String getTextAdd(Context context) {
            switch (this) {
                case REQUEST_EVALUATION:
                    return context.getResources().getString(R.string.no_data_rate);
                case CALENDAR:
                default:
                    return context.getResources().getString(R.string.no_data_rate);
            }
        }
    }

    /**
     * Layout modes accepted by setTypeNoData as its typeView argument.
     */
    public static final int TYPE_MAIN = 0;
    public static final int TYPE_TAB_DETAIL = 1;

    public NoDataLayout(Context context) {
        super(context);
        initView(context);
    }

    public NoDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NoDataLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout,
     * and binding then fills the annotated fields; if either step throws, the fields stay null and
     * later setters fail into their own catch blocks.
     */
    private void initView(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            ButterKnife.bind(this, inflater.inflate(R.layout.no_data_layout, this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Changes only the message text; its visibility stays as the last setTypeNoData call left it.
     */
    public void setTextNoData(String text) {
        try {
            tvNoData.setText(text);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Receives add clicks from onViewClicked; while null, clicks are ignored.
     */
    private OnClickAddListener onClickAddListener;

    public void setOnClickAddListener(OnClickAddListener onClickAddListener) {
        this.onClickAddListener = onClickAddListener;
    }

    /**
     * typeNoData must match a constant name exactly, e.g. "SEARCH"; a null or unknown name makes
     * valueOf throw, the exception is handled and nothing on screen changes. The image is set in
     * every mode, so a typeView other than TYPE_MAIN or TYPE_TAB_DETAIL updates only the image.
     */
    public void setTypeNoData(String typeNoData, int typeView) {
        try {
            ETypeNoData eTypeNoData = ETypeNoData.valueOf(typeNoData);
            ivNoData.setImageResource(eTypeNoData.getImageNoData());
            switch (typeView) {
                case TYPE_MAIN:
                    tvNoData.setVisibility(VISIBLE);
                    tvNoData.setText(eTypeNoData.getTextNoData(getContext()));
                    layoutTabDetail.setVisibility(GONE);
                    break;
                case TYPE_TAB_DETAIL:
                    tvNoData.setVisibility(GONE);
                    layoutTabDetail.setVisibility(VISIBLE);
                    tvTitle.setText(eTypeNoData.getTextNoData(getContext()));
                    tvDescription.setText(eTypeNoData.getTextDescription(getContext()));
                    tvAdd.setText(eTypeNoData.getTextAdd(getContext()));
                    // The background colour is applied only in tab-detail mode and is not reset if
                    // the view later switches to TYPE_MAIN.
                    rlNoData.setBackgroundColor(getResources().getColor(R.color.color_background));
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The generated binding wires this to clicks on layoutTabDetail, the block shown in tab-detail
     * mode.
     */
    @OnClick(R.id.layoutTabDetail)
    public void onViewClicked() {
        try {
            if (onClickAddListener != null) {
                onClickAddListener.onClickAdd();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Callback for the add action, registered through setOnClickAddListener.
     */
    public interface OnClickAddListener {
        void onClickAdd();
    }

}
