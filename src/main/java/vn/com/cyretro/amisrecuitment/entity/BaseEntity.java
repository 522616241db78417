package vn.com.cyretro.amisrecuitment.entity;

import com.google.gson.JsonObject;

import java.io.Serializable;

import vn.com.cyretro.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.amisrecuitment.common.JsonSerializeQueueClass;

/**
 * đối tượng để lấy json serialize đưa vào queue
 */
@JsonSerializeQueueClass
public class BaseEntity implements Serializable {

    /**
     * Trạng thái sửa của đối tượng
     */
    private CommonEnum.EditModeEntity editMode = CommonEnum.EditModeEntity.NONE;

    /**
     * Phương thức tạo ngày tháng từ đối tượng json lấy từ server
     */
    public void generateDateTimeFromIsoString(){

    }

    /**
     * Starts as NONE until a caller sets another mode.
     */
    public CommonEnum.EditModeEntity getEditMode() {
        return editMode;
    }

    public void setEditMode(CommonEnum.EditModeEntity editMode) {
        this.editMode = editMode;
    }


    /**
     * lấy key của đối tượng entity
     *
     * @return key
     */
    public String getKey() {
        // Default key for entities that do not override this method.
        return "";
    }

    /**
     * lấy json object lấy thông tin cơ bản cho đưa vào queue
     */
    public JsonObject getJsonObjectToUploadQueue() {
        // Returns null by default, so callers must handle a null object for entities that do not
        // override this.
        return null;

    }
}
