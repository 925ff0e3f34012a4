/*
 * Checks that the getParcelableCompat and getSerializableCompat Bundle extensions under
 * Robolectric read back a stored Point and String by key, and return null for an absent key.
 */
package unified.vpn.sdk

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class BundleExtentionsTest {
    private val bundle = Bundle().apply {
        putParcelable("p", Point(1, 2))
        putSerializable("s", "text")
    }

    @Test
    fun getParcelableCompat() {
        assertEquals(Point(1, 2), bundle.getParcelableCompat("p", Point::class.java))
        assertNull(bundle.getParcelableCompat("none", Point::class.java))
    }

    @Test
    fun getSerializableCompat() {
        assertEquals("text", bundle.getSerializableCompat("s", String::class.java))
        assertNull(bundle.getSerializableCompat("none", String::class.java))
    }

    @Test
    fun readsBeforeApi33() {
        // Lowering SDK_INT to 32 before calling the other two test methods makes them run as on a
        // device below API 33.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        getParcelableCompat()
        getSerializableCompat()
    }
}
