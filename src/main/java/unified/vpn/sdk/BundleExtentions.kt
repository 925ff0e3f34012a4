/*
 * Reads a Parcelable or Serializable value from a Bundle by key. On Android 13 (TIRAMISU) and
 * later it uses the getter that takes the class; on older versions it uses the deprecated untyped
 * getter. A missing key yields null.
 */
package unified.vpn.sdk

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

fun <T> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T?
        where T : Parcelable {
    val ret: Parcelable?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ret = this.getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        ret = this.getParcelable(key)
    }
    // T is erased, so this cast checks nothing at runtime. On older versions, a value of another
    // type only surfaces where the caller uses it.
    return ret as T?
}

fun <T> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T?
        where T : Serializable {
    val ret: Serializable?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        ret = this.getSerializable(key, clazz)
    } else {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        ret = this.getSerializable(key)
    }
    return ret as T?
}
