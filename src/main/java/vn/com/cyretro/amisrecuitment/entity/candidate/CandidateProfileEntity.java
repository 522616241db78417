package vn.com.cyretro.amisrecuitment.entity.candidate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

//lịch sử ứng tuyển cho trang hồ sơ ứng viên
public class CandidateProfileEntity implements Serializable {
    //Họ tên
    @SerializedName("name")
    public String name;
    /**
     * Keys here are camelCase and must match the payload exactly.
     */
    @SerializedName("documentType")
    public String documentType;
    //Email
    @SerializedName("email")
    public String email;
    //địa chỉ
    @SerializedName("address")
    public String address;
    //link facebook
    @SerializedName("facebook")
    public String facebook;
    //Số điện thoại
    @SerializedName("phoneNumber")
    public String phoneNumber;

    /**
     * Each element is parsed using CandidateApplyHistoryEntity's own field names as keys, which
     * are PascalCase, unlike the keys here.
     */
    @SerializedName("applyHistory")
    public ArrayList<CandidateApplyHistoryEntity> applyHistory;

    @SerializedName("tags")
    public ArrayList<CandidateTagEntity> tags;

    @SerializedName("platform")
    public String platform;
}
