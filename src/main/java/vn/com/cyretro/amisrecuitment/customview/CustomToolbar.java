/*
 * Builds a horizontal toolbar row by inflating a layout into itself, then applies optional XML
 * attributes for the title, the left and right images, the right text and the left text. Clicks on
 * the left image, avatar, right image and right text all go to the one OnClickListener set on the
 * toolbar. The left text's click goes to mTvLeftClickListener instead. A click with no listener
 * set does nothing. The screen that owns the toolbar can change the title, visibility and avatar
 * after inflation through the setters.
 */
package vn.com.cyretro.amisrecuitment.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;

/**
 * Thanh tiêu đề dùng chung: ảnh trái (quay lại), avatar tròn, chữ trái (bộ lọc), tiêu đề, chữ phải
 * và ảnh phải. Các sự kiện click trả về qua OnClickListener.
 */
public class CustomToolbar extends LinearLayout {
    /**
     * Public so callers can change these views directly. They stay null if inflation in initView
     * threw.
     */
    public ImageView ivLeft;
    public ImageView ivRight;
    public TextView tvRight;
    public TextView tvToolbarLeft;
    private TextView tvTitle;
    private AvatarView avCircle;

    /**
     * Shared by four views, so replacing it changes the handler for all of them at once.
     */
    private OnClickListener onClickListener;
    /**
     * Click vào chữ bên trái
     */
    public ITvLeftClickListener mTvLeftClickListener;

    public CustomToolbar(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * All three constructors end here. A null attrs, as for a toolbar created in code, skips the
     * XML attributes and keeps the layout's defaults.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        try {
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setMinimumHeight(getResources().getDimensionPixelSize(R.dimen._56sdp));
            // Inflates with this view as root and attaches the result, so the findViewById calls
            // below search the toolbar's own children.
            LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, this);
            ivLeft = findViewById(R.id.ivLeft);
            ivRight = findViewById(R.id.ivRight);
            tvRight = findViewById(R.id.tvRight);
            tvToolbarLeft = findViewById(R.id.tvToolbarLeft);
            tvTitle = findViewById(R.id.tvTitle);
            avCircle = findViewById(R.id.avCircle);
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
                tvTitle.setText(a.getString(R.styleable.CustomToolbar_toolbarTitle));
                int left = a.getResourceId(R.styleable.CustomToolbar_toolbarImageLeft, 0);
                // A resource id of 0 means the attribute is absent, so the layout's image stays.
                if (left != 0) ivLeft.setImageResource(left);
                // The left image is visible unless the attribute sets it to false.
                ivLeft.setVisibility(a.getBoolean(R.styleable.CustomToolbar_toolbarShowImageLeft, true) ? VISIBLE : GONE);
                int right = a.getResourceId(R.styleable.CustomToolbar_toolbarImageRight, 0);
                // The right image is made visible only when an icon was supplied. Otherwise it
                // keeps its visibility from the layout.
                if (right != 0) {
                    ivRight.setImageResource(right);
                    ivRight.setVisibility(VISIBLE);
                }
                String textRight = a.getString(R.styleable.CustomToolbar_toolbarTextRight);
                // The right text is shown only when it is non-empty. Otherwise its visibility
                // stays as in the layout.
                if (!MISACommon.isNullOrEmpty(textRight)) {
                    tvRight.setText(textRight);
                    tvRight.setVisibility(VISIBLE);
                }
                // Set even when the attribute is absent, which replaces any text from the layout
                // with nothing.
                tvToolbarLeft.setText(a.getString(R.styleable.CustomToolbar_toolbarTextLeft));
                // Returns the TypedArray to the system. It must not be read after this.
                a.recycle();
            }
            // Each lambda reads the listener field when the click happens, so a listener set after
            // construction still takes effect.
            ivLeft.setOnClickListener(v -> {
                if (onClickListener != null) onClickListener.actionClickLeft();
            });
            avCircle.setOnClickListener(v -> {
                if (onClickListener != null) onClickListener.actionClickCircle();
            });
            ivRight.setOnClickListener(v -> {
                if (onClickListener != null) onClickListener.actionClickRight();
            });
            tvRight.setOnClickListener(v -> {
                if (onClickListener != null) onClickListener.actionClickTextRight();
            });
            tvToolbarLeft.setOnClickListener(v -> {
                if (mTvLeftClickListener != null) mTvLeftClickListener.onTvLeftClickListener();
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Overloads View.setOnClickListener with the toolbar's own interface. It does not make the
     * toolbar view itself clickable.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Hiện avatar tròn của user ở vị trí ảnh trái: ảnh từ url, lỗi hoặc rỗng thì hiện chữ viết tắt
     */
    public void setImageCircle(String url, String textUser) {
        try {
            // The avatar is shown in place of the left image, so the left image is hidden.
            ivLeft.setVisibility(GONE);
            avCircle.setVisibility(VISIBLE);
            // Initials are set before the URL, so the avatar has text to show if the URL is empty.
            avCircle.setTextAvatar(textUser, "");
            // An empty string is turned into null before it reaches the avatar.
            avCircle.setAvatarFromUrl(MISACommon.isNullOrEmpty(url) ? null : url);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void setImageCircleVisibility(int visibility) {
        avCircle.setVisibility(visibility);
    }

    public void setImageLeftVisibility(int visibility) {
        ivLeft.setVisibility(visibility);
    }

    public void setTextViewLeftVisibility(int visibility) {
        tvToolbarLeft.setVisibility(visibility);
    }

    public void setTextForTvTextViewLeft(String text) {
        tvToolbarLeft.setText(text);
    }

    /**
     * Thu nhỏ ảnh phải về cỡ icon chuẩn
     */
    public void setHeightIvRight() {
        // Changes only the height, to the 24sdp dimension. The width keeps its layout value.
        // Relies on ivRight already having layout params, which it gets when the layout is
        // inflated.
        ViewGroup.LayoutParams params = ivRight.getLayoutParams();
        params.height = getResources().getDimensionPixelSize(R.dimen._24sdp);
        ivRight.setLayoutParams(params);
    }

    public interface OnClickListener {
        void actionClickLeft();

        void actionClickRight();

        void actionClickTextRight();

        void actionClickCircle();
    }

    public interface ITvLeftClickListener {
        void onTvLeftClickListener();
    }
}
