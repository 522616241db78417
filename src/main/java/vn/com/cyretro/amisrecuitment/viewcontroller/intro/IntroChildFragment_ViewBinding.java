/*
 * Finds the intro page's image, description and title views in the source view and assigns them to
 * the fragment's fields, then nulls those fields on unbind. Unbind works once, and a second call
 * throws IllegalStateException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Binds the image, title and description of one intro page.
 */
public class IntroChildFragment_ViewBinding implements Unbinder {
  private IntroChildFragment target;

  @UiThread
  public IntroChildFragment_ViewBinding(IntroChildFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the constructor
    // stops at the first missing view and leaves the later fields unset.
    target.ivIntro = Utils.findRequiredViewAsType(source, R.id.ivIntro, "field 'ivIntro'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntro = null;
    target.tvDescription = null;
    target.tvTitle = null;
  }
}
