package vn.com.cyretro.amisrecuitment.enums

/**
 * Each status carries a fixed integer code in code; SENT uses 1.
 */
enum class EnumStatusTrain(val code: Int) {
    SENT(1) // Đã gửi đi
}
