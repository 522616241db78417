/*
 * Holds a search value and an optional list of column names.
 */
package vn.com.cyretro.amisrecuitment.entity

import java.util.ArrayList

data class QuickSearch (
    var SearchValue : String? = null,
    var Columns:  ArrayList<String>? = null
)
