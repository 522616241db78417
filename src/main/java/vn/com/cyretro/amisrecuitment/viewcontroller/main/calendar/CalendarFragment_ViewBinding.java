/*
 * Binds the calendar fragment's toolbar, calendar picker, month layout and calendar icon from a
 * given root view, and clears them on unbind. Each lookup must find a view of the stated type, or
 * binding fails. The fragment keeps the returned Unbinder and calls unbind from onDestroyView. The
 * first unbind nulls the target, so a second call throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.rangedate.CalendarPickerView;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  @UiThread
  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarPickerView.class);
    target.lnCalendarMonth = Utils.findRequiredViewAsType(source, R.id.lnCalendarMonth, "field 'lnCalendarMonth'", LinearLayout.class);
    target.icCalendar = Utils.findRequiredViewAsType(source, R.id.icCalendar, "field 'icCalendar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.calendarView = null;
    target.lnCalendarMonth = null;
    target.icCalendar = null;
  }
}
