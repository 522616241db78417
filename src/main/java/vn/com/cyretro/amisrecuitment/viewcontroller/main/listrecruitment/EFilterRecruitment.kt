/*
 * Pairs each recruitment filter choice with a fixed integer value, starting at ALL as 0.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.listrecruitment

enum class EFilterRecruitment(val value: Int) {
    ALL(0),
    Public(1),
    Civil(2),
    Close(3),
    Draft(4),
    Stop(5),
    Recruiting(6),
}
