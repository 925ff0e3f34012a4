/*
 * Declares GprReason, a source-only marker for reason strings.
 */
package unified.vpn.sdk

object TrackingConstants {

    /** Marks a string that is a reason for connecting, such as "m_ui". */
    @Retention(AnnotationRetention.SOURCE)
    annotation class GprReason
}
