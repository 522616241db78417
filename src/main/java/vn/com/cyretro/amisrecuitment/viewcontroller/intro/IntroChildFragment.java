/*
 * Shows one intro slide made of an image resource, a title and a description, all supplied through
 * newInstance. fragmentGettingStarted binds the views, then prefers the values in the argument
 * bundle over the fields. As a result, a fragment that the system recreates without running
 * newInstance still shows its slide. The title and description pass through
 * MISACommon.getStringData before they are displayed.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class IntroChildFragment extends BaseFragment {

    @BindView(R.id.ivIntro)
    ImageView ivIntro;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private int drawableID;
    private String description;
    private String title;

    /**
     * Values are stored in fields and fragment arguments and are applied to the views only when fragmentGettingStarted
     * runs.
     */
    public static IntroChildFragment newInstance(int drawableID, String title, String description) {
        IntroChildFragment f = new IntroChildFragment();
        f.drawableID = drawableID;
        f.description = description;
        f.title = title;
        Bundle args = new Bundle();
        args.putInt("drawableID", drawableID);
        args.putString("description", description);
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // Binding must happen first, because the setters below dereference the bound views.
            ButterKnife.bind(this, view);
            Bundle args = getArguments();
            if (args != null) {
                // A missing drawableID key reads as 0, which is the Bundle default for getInt.
                drawableID = args.getInt("drawableID");
                description = args.getString("description");
                title = args.getString("title");
            }
            ivIntro.setImageResource(drawableID);
            tvDescription.setText(MISACommon.getStringData(description));
            tvTitle.setText(MISACommon.getStringData(title));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_intro_child;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }
}
