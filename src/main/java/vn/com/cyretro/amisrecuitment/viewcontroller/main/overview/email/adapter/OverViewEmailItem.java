/*
 * Holds one EmailResponse for the overview email list, plus a per-row flag for whether its
 * receiver details are expanded, false on creation.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter;

import java.io.Serializable;

import vn.com.cyretro.amisrecuitment.entity.Model;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;

public class OverViewEmailItem extends Model implements Serializable {
    public EmailResponse emailResponse;

    public boolean isExpandReceiver ;
    public OverViewEmailItem(EmailResponse emailResponse) {
        this.isExpandReceiver = false;
        this.emailResponse = emailResponse;
    }
}
