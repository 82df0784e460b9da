package com.system.pro.toerax.trans.tba

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failing child from cancelling the scope or its siblings.
 */
val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
