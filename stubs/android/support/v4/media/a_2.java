// Stand-in for a support-library helper that the sign-in builders hand their options to; it keeps
// nothing.
package android.support.v4.media;

public final class a_2 {

    private a_2() {
    }

    public static void a(Object options) {
    }
}
