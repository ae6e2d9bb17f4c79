/*
 * Maps three kinds of info to the fixed integer codes 1, 2 and 3.
 */
package com.meta.peerbuildinfo

enum class InfoType(val code: Int) {
    GET_INFO(1),
    APP_INFO(2),
    DEVICE_INFO(3)
}
