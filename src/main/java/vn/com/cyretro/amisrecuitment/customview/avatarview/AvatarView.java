/*
 * Shows a circular avatar that is either a Glide-loaded network or resource image or, as a
 * fallback, a tinted circle with initials, plus an optional small status icon. Every constructor
 * inflates the layout and starts in text mode. The public setters switch between the two modes
 * through setupView and return the view itself, so calls can be chained. Image loads that fail
 * flip the view back to text mode, so callers usually set the initials with setTextAvatar as well
 * as calling an image setter.
 */
package vn.com.cyretro.amisrecuitment.customview.avatarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;

public class AvatarView extends ConstraintLayout {
    /**
     * Image shown in picture mode; Glide loads into it, and resetState puts the default drawable
     * back.
     */
    CircleImageView ivAvatar;
    /**
     * Initials on a tinted circular background, shown in text mode.
     */
    TextView tvTextName;
    /**
     * Small overlay icon controlled only by setImageCheck, independent of the picture/text mode.
     */
    AppCompatImageView ivAvatarStatus;

    public AvatarView(@NonNull Context context) {
        super(context);
        // With no attributes the custom text size step is skipped and the layout's default size is
        // kept.
        initView(context, null);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing this as root attaches the inflated layout directly as children of this
            // ConstraintLayout, so the ids are looked up among this view's own children.
            View view = inflater.inflate(R.layout.avatar_view, this);
            ivAvatar = view.findViewById(R.id.civImage);
            tvTextName = view.findViewById(R.id.tvTextName);
            ivAvatarStatus = view.findViewById(R.id.ivAvatarStatus);
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs,
                        R.styleable.AvatarView);
                // Lấy kích thước tên
                float textSize = a.getDimension(0, -1);
                // -1 is the "not set" default. getDimension already returns pixels, so the size is
                // applied in PX units to avoid scaling it twice; e.g. 14sp at density 3 arrives as
                // 42 and is applied as 42 px.
                if (textSize > -1) {
                    tvTextName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                // The TypedArray must be recycled once its values are read.
                a.recycle();
            }
            // New views start in text mode until an image setter switches them.
            setupView(false);
        } catch (Exception e) {
            // Any failure while inflating or reading attributes goes to handleException instead of
            // escaping the constructor, which can leave the view fields null.
            MISACommon.handleException(e);
        }
    }

    /**
     * Cài đặt view
     *
     * @param isAvatar true: nếu mặc định là picture; false: Nếu mặc định là text
     */
    private void setupView(boolean isAvatar) {
        // INVISIBLE rather than GONE keeps both children laid out, so the avatar's size does not
        // change when switching modes.
        if (isAvatar) {
            ivAvatar.setVisibility(VISIBLE);
            tvTextName.setVisibility(INVISIBLE);
        } else {
            ivAvatar.setVisibility(INVISIBLE);
            tvTextName.setVisibility(VISIBLE);
        }
    }

    /**
     * Cài đặt image từ id
     *
     * @param idAvatar String
     */
    public AvatarView setAvatarFromId(String idAvatar) {
        // A null id means there is no picture: stay in text mode and start no load.
        if (idAvatar == null) {
            setupView(false);
            return this;
        }
        // The image view is shown before the request completes; a failed load switches back to
        // text mode in onLoadFailed.
        setupView(true);
        String urlAvatar = ContextCommon.getUrlAvatar(idAvatar);
        Glide.with(getContext())
                .load(urlAvatar)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        setupView(false);
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target after the switch back to text.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into ivAvatar as
                        // usual.
                        return false;
                    }
                })
                .into(ivAvatar);
        return this;
    }


    /**
     * @param urlString: nhập url câ mặc định
     */
    public AvatarView setAvatarFromUrl(String urlString) {
        // A null URL gets the same text-mode fallback as setAvatarFromId.
        if (urlString == null) {
            setupView(false);
            return this;
        }
        setupView(true);
        // The session header value is read from MISACache under the key "COOKIE" at the time of
        // this call and is sent with this image request.
        GlideUrl glideUrl = new GlideUrl(urlString, new LazyHeaders.Builder()
                .addHeader("x-sessionid", MISACache.getInstance().getStringDecrypt("COOKIE"))
                .build());
        Glide.with(getContext())
                .load(glideUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // As in setAvatarFromId, a failed load falls back to the initials.
                        setupView(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(ivAvatar);
        return this;
    }

    public AvatarView setImageCheck(@DrawableRes int resource) {
        // A resource id of 0 hides the status icon, and any other id is shown; INVISIBLE keeps the
        // icon's space in the layout.
        if (resource == 0) {
            ivAvatarStatus.setVisibility(INVISIBLE);
        } else {
            ivAvatarStatus.setVisibility(VISIBLE);
            ivAvatarStatus.setImageResource(resource);
        }
        return this;

    }

    public AvatarView setImageResource(int resource) {
        // Unlike the id and URL setters, this one attaches no failure listener, so the view stays
        // in picture mode even if the resource cannot load.
        setupView(true);
        Glide.with(getContext())
                .load(resource)
                .into(ivAvatar);
        return this;
    }

    public AvatarView resetState() {
        // Returns the view to text mode with empty text and the default picture, for example
        // before it is reused for another item.
        setupView(false);
        tvTextName.setText("");
        ivAvatar.setImageResource(R.drawable.ic_avatar_congty_macdinh);
        return this;
    }

    public AvatarView setTextAvatar(String name, String color) {
        // Tạo đường tròn màu xanh
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.bg_circle_green);
        try {
            // A null or empty colour keeps the drawable's own green. Otherwise PorterDuff SRC
            // makes the parsed colour replace the drawable's colour.
            if (!MISACommon.isNullOrEmpty(color)) {
                // Thay đổi mã màu
                d.setColorFilter(MISACommon.parseColor(color), PorterDuff.Mode.SRC);
            }
            // Đặt drawable cho View
            tvTextName.setBackground(d);
        } catch (Exception e) {
            // If parseColor rejects the string, setBackground is never reached and the previous
            // background stays.
            MISACommon.handleException(e);
        }
        // A null or empty name returns early and leaves whatever text was shown before, unlike the
        // int overload, which clears it.
        if (MISACommon.isNullOrEmpty(name))
            return this;
        // A one-character name is shown as is, e.g. "A" displays "A"; longer names go through
        // getShortName.
        if (name.length() == 1) {
            tvTextName.setText(name);
        } else {
            // Set tên viết tắt
            String textAvatar = ContextCommon.getShortName(name);
            tvTextName.setText(textAvatar);
        }
        return this;

    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Used when the view is inflated from XML; attrs carries the text size attribute read in
        // initView.
        super(context, attrs);
        initView(context, attrs);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public AvatarView setTextAvatar(String name, int color) {
        // Tạo đường tròn màu xanh
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.bg_circle_green);
        // The colour is already an int, so it is always applied. The name handling sits inside the
        // try, so a failure in getShortName also goes to handleException.
        try {
            // Thay đổi mã màu
            d.setColorFilter(color, PorterDuff.Mode.SRC);
            // Đặt drawable cho View
            tvTextName.setBackground(d);
            // A null or empty name clears the text.
            if (MISACommon.isNullOrEmpty(name)) {
                tvTextName.setText("");
            } else if (name.length() == 1) {
                tvTextName.setText(name);
            } else {
                // Set tên viết tắt
                String textAvatar = ContextCommon.getShortName(name);
                tvTextName.setText(textAvatar);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return this;
    }
}
