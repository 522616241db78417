package vn.com.cyretro.amisrecuitment.entity.recruitment;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Dữ liệu trộn vào mẫu email của một ứng viên trong một tin tuyển dụng.
 * Server trả một object phẳng: mỗi key là mã trường trộn (FieldKey của MixField), nên Gson đọc thẳng vào map.
 */
public class ResponseMergeMail extends HashMap<String, Object> {

    /**
     * Map mã trường -> chuỗi hiển thị, dùng cho MISACommon.mergeMail (thay ##key##).
     * Số nguyên bỏ ".0", ngày ISO định dạng theo ngôn ngữ máy, null giữ null (xoá trường trộn).
     */
    public Map<String, String> buildMapObject(Context context) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : entrySet()) {
            map.put(entry.getKey(), toText(context, entry.getValue()));
        }
        return map;
    }

    private static String toText(Context context, Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Double) {
            double d = (Double) value;
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        String text = String.valueOf(value);
        // Ngày dạng "yyyy-MM-ddTHH:mm:ss..."
        if (text.length() >= 19 && text.charAt(4) == '-' && text.charAt(10) == 'T') {
            try {
                SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                return DateFormat.getDateFormat(context).format(iso.parse(text.substring(0, 19)));
            } catch (ParseException ignored) {
                // không phải ngày: giữ nguyên chuỗi
            }
        }
        return text;
    }
}
