/*
 * Lists navigation targets, each paired with its own startActivityForResult request code.
 */
package com.obrilix.obrilix.utils

enum class ActivityType(val request: Int) {
    DEMO(100),
    AGREEMENT(101),
    VERIFICATION(102)
}
