/*
 * Holds one export log row: creation time, export count and row ID, mapped from the JSON keys
 * CreatedDate, ExportCount and ID. createdDate is a java.util.Date, so reading it depends on the
 * date format the Gson instance is set up to parse.
 */
package vn.com.cyretro.amisrecuitment.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ExportLogData {

    /**
     * thời gian tạo
     */
    @SerializedName("CreatedDate")
    private Date createdDate;


    /**
     * Số lần xuất file
     */
    @SerializedName("ExportCount")
    private int exportCount;

    /**
     * Primitive int, so a missing ID key deserialises as 0.
     */
    @SerializedName("ID")
    private int id;

    public Date getCreatedDate() {
        return createdDate;
    }

    public int getExportCount() {
        return exportCount;
    }

    public int getId() {
        return id;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setExportCount(int exportCount) {
        this.exportCount = exportCount;
    }

    public void setId(int id) {
        this.id = id;
    }
}
