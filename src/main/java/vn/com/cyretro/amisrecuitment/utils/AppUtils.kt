package vn.com.cyretro.amisrecuitment.utils

import android.text.Editable

import vn.com.cyretro.amisrecuitment.entity.rate.contentrate.EvaluationContentsEntity

/*
Các hàm dùng chung
 */
object AppUtils {
    // hàm xử lý khi nội dung thay đổi: cập nhật danh sách gợi ý đã chọn theo các từ gợi ý có trong nội dung
    fun processTextChangeSuggest(entity: EvaluationContentsEntity, textChange: Editable, consumer : ()->Unit) {
        var text = textChange.toString()
        if (entity.suggestion.isNullOrEmpty()) { // nếu không có dữ liệu gợi ý
            return
        }
        // Normalizes the "khoẻ" spelling to "khỏe" before matching, so either spelling matches a
        // suggestion.
        if (text.contains("khoẻ")) {
            text = text.replace("khoẻ", "khỏe")
        }
        // Suggestions are stored as one string joined by "##".
        val listWord = entity.suggestion!!.split("##")
        for (word in listWord) {
            // Case-insensitive substring match after trimming both the text and the word.
            if (text.trim().contains(word.trim().toString(), true)) {
                if (entity.listSelectSuggest.isNullOrEmpty()) {
                    entity.listSelectSuggest = arrayListOf()
                }
                // A word already in the list is not added again, so consumer runs only on a real
                // addition.
                val isExist = entity.listSelectSuggest!!.find { it.trim().toString() == word.trim() }
                if (isExist == null) {
                    entity.listSelectSuggest!!.add(word)
                    consumer()
                }
            } else {
                // Runs consumer whenever the list is non-empty, even if word was not in it.
                if (!entity.listSelectSuggest.isNullOrEmpty()) {
                    entity.listSelectSuggest!!.remove(word)
                    consumer()
                }
            }
        }
    }
}
