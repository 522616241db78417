package vn.com.cyretro.amisrecuitment.entity.rate;

/**
 * Một phần tử của chuỗi JSON EvaluationContents trong đánh giá.
 * Chỉ được parse thành danh sách; chưa có màn hình nào đọc trường của nó.
 */
public class EvaluationContent {
}
