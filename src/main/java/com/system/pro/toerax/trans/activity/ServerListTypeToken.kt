/*
 * Captures the generic type ArrayList<Server?>? so Gson can deserialize a server list.
 */
package com.system.pro.toerax.trans.activity

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

internal class ServerListTypeToken : TypeToken<ArrayList<Server?>?>()
