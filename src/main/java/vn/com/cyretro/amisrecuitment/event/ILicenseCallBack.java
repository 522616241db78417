/*
 * Callback for a license check: success passes a LicenseEntity, and failure passes nothing.
 */
package vn.com.cyretro.amisrecuitment.event;

import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;

public interface ILicenseCallBack {
    void checkLicenseSuccess(LicenseEntity licenseEntity);

    void checkLicenseFailed();
}
