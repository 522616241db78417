package vn.com.cyretro.amisrecuitment.entity;

import java.util.List;

/**
 * Trang dữ liệu mẫu email
 */
public class TemplateEmailData {
    public List<TemplateEmail> PageData;
}
