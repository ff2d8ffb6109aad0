// Stands in for okhttp3.Call under its R8 name (h4.j_2), with the R8 names the cast stream's fetch
// calls on it and on its Response and ResponseBody: Call.d = execute, Response.h = code,
// Response.d = isSuccessful, Response.k = body, ResponseBody.f = source; all hand on to OkHttp.
package h4

import okhttp3.Call
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource

typealias j_2 = Call

fun Call.d(): Response = execute()

val Response.h: Int get() = code

fun Response.d(): Boolean = isSuccessful

val Response.k: ResponseBody? get() = body

fun ResponseBody.f(): BufferedSource = source()
