/*
 * Extends BaseResponse with a MISAIDToken payload that Gson reads from the JSON key Data, so
 * callers get both the status fields and the token.
 */
package vn.com.cyretro.amisrecuitment.entity;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amisrecuitment.entity.login.MISAIDToken;

public class MISAIDTokenResponse extends BaseResponse{

    @SerializedName("Data")
    private MISAIDToken misaidToken;

    public MISAIDToken getMisaidToken() {
        return misaidToken;
    }

    public void setMisaidToken(MISAIDToken misaidToken) {
        this.misaidToken = misaidToken;
    }
}
