/*
 * Builds a popup from a layout and background supplied by a subclass, measures it and places it
 * next to an anchor view. showOnAnchor drives the flow: it saves the anchor and offsets, sets the
 * background, and inflates and sets the content, which calls onViewCreated. It then measures the
 * content, capped by any bounds, and shifts the offsets for the chosen positions. Finally it shows
 * the popup as a drop-down or at an absolute spot. updatePopupLocation reuses the saved anchor and
 * offsets to resize a popup already showing, so it does nothing before showOnAnchor has run.
 */
package vn.com.cyretro.amisrecuitment.customview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat

/**
 * base class cho popup window
 */
abstract class MSPopupWindow(@NonNull context: Context) : PopupWindow(context) {
    /**
     * BELOW adds no shift, because a drop-down already starts at the anchor's bottom edge.
     */
    enum class VerticalPosition {
        CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM
    }

    enum class HorizontalPosition {
        CENTER, LEFT, RIGHT, ALIGN_LEFT, ALIGN_RIGHT
    }


    /**
     * Saved by showOnAnchor so that updatePopupLocation can place the popup again later.
     */
    private var anchor: View? = null
    private var xOffset = 0
    private var yOffset = 0

    /**
     * Chiều cao có thể hiển thị đc của popup window
     */
    var boundHeight: Int = 0
    /**
     * A value of 0 or less turns the cap off in showOnAnchor. updatePopupLocation replaces both
     * bounds with the visible frame size unless isCustomBoundSize is true.
     */
    var boundWidth: Int = 0
    var isCustomBoundSize = false

    /**
     * Touches outside the popup dismiss it, and focus lets it take input. INPUT_METHOD_NEEDED
     * keeps the soft keyboard usable, and WRAP_CONTENT lets measuring decide the size.
     */
    init {
        isOutsideTouchable = true
        isFocusable = true
        elevation = 8F
        inputMethodMode = INPUT_METHOD_NEEDED
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Cung cấp id layout dùng cho popup
     */
    @NonNull
    @LayoutRes
    abstract fun getLayoutRes(): Int

    /**
     * Cung cấp id background dùng cho popup
     */
    @NonNull
    @DrawableRes
    abstract fun getBackgroundRes(): Int

    /**
     * Thông báo view cho popup đã đc tạo
     */
    abstract fun onViewCreated(@NonNull view: View)

    /**
     * Turns a layout size into a MeasureSpec. WRAP_CONTENT gives UNSPECIFIED. MATCH_PARENT with
     * maxSize 1080 gives EXACTLY 1080, and a width of 300 gives EXACTLY 300.
     */
    open fun makeDropDownMeasureSpec(measureSpec: Int, maxSize: Int): Int {
        return View.MeasureSpec.makeMeasureSpec(
            getDropDownMeasureSpecSize(
                measureSpec,
                maxSize
            ),
            getDropDownMeasureSpecMode(measureSpec)
        )
    }

    private fun getDropDownMeasureSpecMode(measureSpec: Int): Int {
        return if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
    }

    /**
     * Only MATCH_PARENT is swapped for the screen limit; other values pass through
     * MeasureSpec.getSize.
     */
    private fun getDropDownMeasureSpecSize(measureSpec: Int, maxSize: Int): Int {
        return if (measureSpec == ViewGroup.LayoutParams.MATCH_PARENT) {
            maxSize
        } else View.MeasureSpec.getSize(measureSpec)
    }


    /**
     * Set view cho popup
     */
    override fun setContentView(contentView: View) {
        super.setContentView(contentView)
        // This runs after super, so the popup already holds the view when a subclass gets it.
        onViewCreated(contentView)
    }

    /**
     * Hiển thị popup theo anchor
     */
    @JvmOverloads
    fun showOnAnchor(
        @NonNull anchor: View,
        verticalPosition: VerticalPosition,
        horizontalPosition: HorizontalPosition,
        xOffset: Int,
        yOffset: Int = 0,
        matchAnchorWidth: Boolean = true,
        fitInScreen: Boolean = true
    ) {
        this.anchor = anchor
        this.xOffset = xOffset
        this.yOffset = yOffset
        // xOff carries the vertical shift and yOff the horizontal one, matching the argument order
        // at the show calls below.
        var xOff = xOffset
        var yOff = yOffset

        val contentDrawable = ContextCompat.getDrawable(anchor.context, getBackgroundRes())
        setBackgroundDrawable(contentDrawable)

        val inflater = LayoutInflater.from(anchor.context)
        // The throwaway FrameLayout lets the root's layout params be read, without attaching the
        // view to it.
        val contentView =
            inflater.inflate(getLayoutRes(), FrameLayout(anchor.context), false)

        setContentView(contentView)
        isClippingEnabled = fitInScreen
        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        // The anchor's bottom edge in window coordinates, which is where a drop-down begins.
        val clipY = location[1] + anchor.height
        // Without fitting, the offsets become absolute window coordinates for showAtLocation:
        // anchor left plus horizontal shift, anchor bottom plus vertical shift.
        if (!fitInScreen) {
            yOff += location[0]
            xOff += clipY
        }
        val r = Rect()
        contentView.getWindowVisibleDisplayFrame(r) // Lấy rect màn hình
        val screenWidth = r.width()
        val screenHeight = r.height()
        if (matchAnchorWidth) {
            // This width stays set on the popup for later calls, including updatePopupLocation.
            width = anchor.width
        }
        contentView.measure(
            makeDropDownMeasureSpec(width, screenWidth),
            makeDropDownMeasureSpec(height, screenHeight)
        )
        var needMeasureWidth = false
        var needMeasureHeight = false
        // For example, boundHeight 400 with a measured height of 600 sets height to 400 and forces
        // a second measure at EXACTLY 400.
        if (boundHeight > 0) {
            if (contentView.measuredHeight > boundHeight) {
                height = boundHeight
                needMeasureHeight = true
            }


        }
        if (boundWidth > 0) {
            if (contentView.measuredWidth > boundWidth) {
                width = boundWidth
                needMeasureWidth = true
            }
        }
        // The content is measured again only when a cap was applied, so the sizes read below
        // reflect the cap.
        if (needMeasureWidth || needMeasureHeight) {
            contentView.measure(
                makeDropDownMeasureSpec(width, screenWidth),
                makeDropDownMeasureSpec(height, screenHeight)
            )
        }
        var resultWidth = contentView.measuredWidth
        var resultHeight = contentView.measuredHeight
        // Shifts are measured from the anchor's bottom edge. For ABOVE, a popup of 300 over an
        // anchor of 50 gives -350, so the popup's bottom meets the anchor's top.
        when (verticalPosition) {
            VerticalPosition.ABOVE -> {
                xOff -= resultHeight + anchor.height
            }
            VerticalPosition.BELOW -> {
            }
            VerticalPosition.ALIGN_TOP -> {
                xOff -= anchor.height
            }
            VerticalPosition.ALIGN_BOTTOM -> {
                xOff -= resultHeight
            }
            VerticalPosition.CENTER -> {
                // With a popup of 300 and an anchor of 50, this gives -175, which centres the
                // popup on the anchor's middle.
                xOff -= resultHeight / 2 + (anchor.height / 2)
            }
        }
        // Shifts are measured from the anchor's left edge. For ALIGN_RIGHT, a popup width of 200
        // against an anchor of 120 gives -80, so the right edges line up.
        when (horizontalPosition) {
            HorizontalPosition.LEFT -> {
                yOff -= resultWidth
            }
            HorizontalPosition.RIGHT -> {
                yOff += anchor.width
            }
            HorizontalPosition.ALIGN_LEFT -> {
            }

            HorizontalPosition.ALIGN_RIGHT -> {
                yOff -= (resultWidth - anchor.width)
            }
            HorizontalPosition.CENTER -> {
                yOff += (anchor.width / 2 - resultWidth / 2)
            }
        }

        // Clamps the popup vertically. With clipY 1500, xOff 0, height 400 and screenHeight 1800,
        // the bottom lands at 1900, so xOff becomes -100.
        if (fitInScreen) {
            if (clipY + xOff < 0) {
                xOff = -clipY
            } else if (clipY + xOff + resultHeight > screenHeight) {
                xOff = screenHeight - clipY - resultHeight
            }

            PopupWindowCompat.showAsDropDown(this, anchor, yOff, xOff, 0)
        } else {
            // Here the offsets are already absolute from the fitInScreen step above.
            showAtLocation(anchor, Gravity.NO_GRAVITY, yOff, xOff)
        }

    }

    open fun updatePopupLocation() {

        // The call returns quietly if the popup is not showing, no anchor was saved, or no
        // Activity is found in the context chain.
        if (!isShowing) return
        val an = anchor ?: return
        val context = an.context ?: return
        val activity = getActivity(context) ?: return
        val popView =
            activity.findViewById<View>(android.R.id.content) as ViewGroup
        val popViewRect = Rect()
        popView.getWindowVisibleDisplayFrame(popViewRect)
        if (!isCustomBoundSize) {
            boundHeight = popViewRect.height()
            boundWidth = popViewRect.width()
        }
        val location = IntArray(2)
        an.getLocationOnScreen(location)
        val statusBarHeight = getStatusBarHeight(an)
        // Anchor edges are measured from below the status bar.
        val anchorTop = location[1] - statusBarHeight
        val anchorBottom = location[1] + an.height - statusBarHeight
        // The popup opens upward when the anchor's centre lies in the lower half. With boundHeight
        // 1800, anchorTop 1200 and height 100, 1250 > 900, so it opens on top.
        val isShowTop = (anchorTop + (an.height / 2) > boundHeight * 0.5)
        // This is the room between the anchor and the screen edge, minus the saved offset and
        // elevation. Opening on top with anchorTop 1200 and elevation 8 gives 1192.
        val maxHeight = if (isShowTop) {
            anchorTop - yOffset - elevation.toInt()
        } else {
            boundHeight + statusBarHeight - yOffset - anchorBottom - elevation.toInt()
        }
        // Height is reset so the measure finds the natural height before the clamp below.
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val r = Rect()

        contentView.getWindowVisibleDisplayFrame(r) // Lấy rect màn hình
        val screenWidth = r.width()
        val screenHeight = r.height()
        contentView.measure(
            makeDropDownMeasureSpec(width, screenWidth),
            makeDropDownMeasureSpec(height, screenHeight)
        )
        val popupWidth = contentView.measuredWidth
        val popupHeight = Math.min(
            contentView.measuredHeight,
            maxHeight
        )
        // Above the anchor, the popup moves so its bottom sits at the anchor's top. Below it, only
        // the size changes and the current position is kept.
        if (isShowTop) {
            update(
                location[0] + yOffset,
                (location[1] - popupHeight + xOffset),
                popupWidth,
                popupHeight
            )
        } else {
            update(
                popupWidth,
                popupHeight
            )
        }


    }
}

/**
 * Walks the ContextWrapper chain through baseContext until it finds an Activity, and returns null
 * when it runs out.
 */
fun getActivity(context: Context): Activity? {
    if (context is Activity) {
        return context
    }
    return if (context is ContextWrapper) {
        getActivity(context.baseContext)
    } else null
}

/**
 * Reads the platform dimen by name and returns 0 if the resource is not found.
 */
fun getStatusBarHeight(view: View): Int {
    var result = 0
    val resourceId =
        view.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0)
        result = view.resources.getDimensionPixelSize(resourceId)
    return result
}


/**
 * Hiển thị popup canh phải theo anchor, tự mở lên trên khi anchor nằm ở nửa dưới màn hình
 */
fun MSPopupWindow.showWithAutoPosition(
    anchor: View,
    xOffset: Int,
    yOffset: Int,
    matchAnchorWidth: Boolean,
    fitInScreen: Boolean
) {
    // The popup opens ABOVE when the anchor's centre passes half the visible frame height. With a
    // frame of 1800, anchor y 1000 and height 100, 1050 > 900, so it opens above.
    val location = IntArray(2)
    anchor.getLocationInWindow(location)
    val r = Rect()
    anchor.getWindowVisibleDisplayFrame(r)
    val isShowTop = location[1] + anchor.height / 2 > r.height() / 2
    showOnAnchor(
        anchor,
        if (isShowTop) MSPopupWindow.VerticalPosition.ABOVE else MSPopupWindow.VerticalPosition.BELOW,
        MSPopupWindow.HorizontalPosition.ALIGN_RIGHT,
        xOffset,
        yOffset,
        matchAnchorWidth,
        fitInScreen
    )
}
