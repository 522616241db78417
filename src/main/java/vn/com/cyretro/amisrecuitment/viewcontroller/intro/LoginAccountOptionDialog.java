package vn.com.cyretro.amisrecuitment.viewcontroller.intro;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.login.User;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivity;

/**
 * Gợi ý tài khoản đã đăng nhập ở các ứng dụng khác trên máy. Chọn một tài khoản rồi tiếp tục
 * để mở màn đăng nhập với ID đã điền sẵn, hoặc dùng tài khoản khác.
 */
public class LoginAccountOptionDialog extends BaseDialogFragment {
    public LoginAccountOptionAdapter adapter;
    private ArrayList<User> users = new ArrayList<>();

    public static LoginAccountOptionDialog newInstance(ArrayList<User> users) {
        LoginAccountOptionDialog dialog = new LoginAccountOptionDialog();
        dialog.users = users;
        return dialog;
    }

    @Override
    public void initView(View view) {
        try {
            // Chọn một tài khoản duy nhất
            adapter = new LoginAccountOptionAdapter(getContext(), (user, position, list) -> {
                for (User u : list) {
                    u.setSelected(u == user);
                }
            });
            adapter.setData(users);
            RecyclerView rvAccount = view.findViewById(R.id.rvAccount);
            rvAccount.setLayoutManager(new LinearLayoutManager(getContext()));
            rvAccount.setAdapter(adapter);
            view.findViewById(R.id.btnContinue).setOnClickListener(v -> continueWithSelected());
            view.findViewById(R.id.tvOtherAccount).setOnClickListener(v -> openLogin(null));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Thay danh sách tài khoản (đã lọc trùng, sắp xếp)
     */
    public void setDataForLoginAccountAdapter(ArrayList<User> list) {
        users = list;
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    private void continueWithSelected() {
        for (User u : adapter.getData()) {
            if (u.getSelected() != null && u.getSelected()) {
                // Email trước, không có thì số điện thoại
                String misaID = !MISACommon.isNullOrEmpty(u.getEmail()) ? u.getEmail() : u.getMobile();
                openLogin(misaID);
                return;
            }
        }
        openLogin(null);
    }

    private void openLogin(String misaID) {
        try {
            if (!MISACommon.isNullOrEmpty(misaID)) {
                // LoginActivity điền sẵn ID từ cache này
                MISACache.getInstance().putStringEncrypt("CACHE_MISA_ID", misaID);
            }
            dismiss();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getDialogWidth() {
        return MISACommon.getScreenWidth(getActivity()) - getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_login_account_option;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
