/*
 * Wraps one download quantity, set in the constructor and changeable through a setter without
 * range checks.
 */
package vn.com.cyretro.amisrecuitment.entity;

public class LogDownloadCVParam {

    public LogDownloadCVParam(int quantity) {
        Quantity = quantity;
    }

    private int Quantity;

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public int getQuantity() {
        return Quantity;
    }
}
