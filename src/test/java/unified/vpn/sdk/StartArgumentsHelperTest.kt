/*
 * Pins down how StartArgumentsHelper.buildVpnStartArguments picks the "parent_caid" entry of the
 * resulting extra, with every call passing location "us", the shared policy and attempt id "new".
 */
package unified.vpn.sdk

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartArgumentsHelperTest {
    private val policy = AppPolicy()

    /**
     * A null parentCaid leaves the key out, which models an absent id.
     */
    private fun extra(parentCaid: String?) = Bundle().apply { parentCaid?.let { putString("parent_caid", it) } }

    private fun previous(parentCaid: String?) = VpnStartArguments.newBuilder().setExtra(extra(parentCaid)).build()

    private fun build(reason: String, previous: VpnStartArguments?, extra: Bundle) = StartArgumentsHelper()
        .buildVpnStartArguments(previous, "us", reason, policy, extra, ConnectionAttemptId("new"))

    @Test
    fun manualReasonStartsNewChain() {
        // For each manual reason, "new" wins over both the previous arguments' "prev" and the
        // caller's "caller".
        for (reason in listOf("m_ui", "m_tray", "m_system", "m_other")) {
            val args = build(reason, previous("prev"), extra("caller"))
            assertEquals("new", args.extra.getString("parent_caid"))
            assertEquals("us", args.virtualLocation)
            assertEquals(reason, args.reason)
            assertSame(policy, args.appPolicy)
        }
    }

    @Test
    fun otherReasonKeepsPreviousChain() {
        assertEquals("prev", build("a_error", previous("prev"), extra("caller")).extra.getString("parent_caid"))
    }

    @Test
    fun otherReasonFallsBackToCallerThenAttempt() {
        // For other reasons the order is previous arguments, then caller extra, then attempt id,
        // so "caller" wins without a previous id and "new" wins when neither has one.
        assertEquals("caller", build("a_error", previous(null), extra("caller")).extra.getString("parent_caid"))
        assertEquals("new", build("a_error", null, extra(null)).extra.getString("parent_caid"))
    }

    @Test
    fun callerExtraIsLeftAsItWas() {
        val extra = Bundle().apply { putString("key", "value") }
        val args = build("m_ui", null, extra)
        assertEquals("value", args.extra.getString("key"))
        // The caller's Bundle keeps only its own key, so the helper does not write parent_caid
        // into the Bundle passed in.
        assertEquals(setOf("key"), extra.keySet())
    }
}
