/*
 * Shows email templates as a single-choice list in an adapter-backed view. getView draws each
 * TemplateEmail from lstHomeMenu and marks the chosen one with a check icon, blue text and a light
 * blue background. Clicking a row makes that template the only chosen one, redraws the list and
 * passes the template to IClickScreen. The selection is stored in the TemplateEmail objects
 * themselves, so the caller's list reflects the current choice.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmail;

public class TemplateEmailAdapter extends BaseAdapter {
	    /**
	     * Backs getCount, getItem and the click handler; because the caller's list is used
	     * directly, changes to the choice are visible through getLstHomeMenu.
	     */
	    private List<TemplateEmail> lstHomeMenu = null;
		private Context mContext;
		private LayoutInflater mInflater;
		private IClickScreen mInteface;

		public interface IClickScreen{
			void doClickSwitchScreen(TemplateEmail templateEmail);
		}

		public TemplateEmailAdapter(List<TemplateEmail> lstHomeMenu, Context context, IClickScreen interFace)
		{
			this.lstHomeMenu = lstHomeMenu;
			this.mContext = context;
			mInflater = LayoutInflater.from(context);
			this.mInteface= interFace;
		}

		@Override
		public View getView(int position, View convertView,
				ViewGroup parent) {
			// Reuses a recycled row when one is given and inflates item_popup_template_mail only
			// when none is available.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_popup_template_mail, parent, false);
			}

			TemplateEmail item = (TemplateEmail) getItem(position);

			TextView textName = convertView.findViewById(R.id.tvTemplateName);
			View lineUp = convertView.findViewById(R.id.lineUp);
			View lineDown = convertView.findViewById(R.id.lineDown);
			ImageView ivCheck = convertView.findViewById(R.id.ivCheck);

			if (item != null) {
				textName.setText(item.getEmailTemplateName() != null ? item.getEmailTemplateName() : "");
				if (item.isChoose()) {
					ivCheck.setVisibility(View.VISIBLE);
					textName.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
					convertView.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
				} else {
					ivCheck.setVisibility(View.GONE);
					textName.setTextColor(ContextCompat.getColor(mContext, R.color.textBlack));
					convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
				}
			}
			// The top line shows only on the first row and the bottom line only on the last; with
			// three templates, row 0 gets lineUp and row 2 gets lineDown, and a single template
			// gets both.
			lineUp.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
			lineDown.setVisibility(position == (lstHomeMenu.size() - 1) ? View.VISIBLE : View.GONE);

			// The lambda captures this row's position, and the loop sets choose on every template
			// so that only the clicked one stays chosen before the list redraws and the callback
			// fires.
			convertView.setOnClickListener(view -> {
				for (int j = 0; j < lstHomeMenu.size(); j++) {
					if (j == position) {
						lstHomeMenu.get(j).setChoose(true);
					} else {
						lstHomeMenu.get(j).setChoose(false);
					}
				}
				notifyDataSetChanged();
				if (mInteface != null){
					mInteface.doClickSwitchScreen(lstHomeMenu.get(position));
				}
			});
			return convertView;
		}

	public List<TemplateEmail> getLstHomeMenu(){
		return lstHomeMenu;
	}

		@Override
		public int getCount() {
			return lstHomeMenu.size();
		}

		@Override
		public Object getItem(int position) {
			return lstHomeMenu.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row IDs are simply the positions.
			return position;
		}
}
