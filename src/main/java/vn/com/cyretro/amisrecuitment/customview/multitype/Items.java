package vn.com.cyretro.amisrecuitment.customview.multitype;

import java.util.ArrayList;

/**
 * Danh sách item nhiều kiểu cho MultiTypeAdapter.
 */
public class Items extends ArrayList<Object> {
}
