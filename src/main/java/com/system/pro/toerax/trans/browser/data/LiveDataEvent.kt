/*
 * Fixed set of five event kinds; each constant is a singleton compared by identity.
 */
package com.system.pro.toerax.trans.browser.data

enum class LiveDataEvent {
    REFRESH_HOME_AD,
    GO_TAB,
    SETTING_NEW,
    APP_GO_BACK,
    CHECK_CAN_BACK
}
