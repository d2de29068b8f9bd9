/*
 * Runs under Robolectric and checks the sign-in callback binder, the reading of sign-in response
 * parcels, the client factories, the equality of SignInOptions and the Java version helper. Each
 * test builds its own parcels and objects, so no state carries between tests. The helper call
 * builds a transaction as a binder caller would: interface token, a non-null marker, then the
 * argument. The helpers begin and end lay out response fields by hand: each field gets a header,
 * and its size is filled in once the field body is written.
 */
package signin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.a_2;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.ClientConfig;
import parcel.ParcelReader;
import runtime.JavaVersion;
import signin.callback.SignInCallbacksStub;
import signin.callback.SignInResponseCreator;

/** Sign-in callbacks, response parcels, client builders and the version helper. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * The interface token the callbacks expect at the start of every transaction; the test sends
     * another token to show that it is refused.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInCallbacks";

    /** A caller's own callbacks, as handed to the binder. */
    private static final class Callbacks extends SignInCallbacksStub {
        /**
         * Holds the last response passed to onResolveAccount, and stays null if none arrived, so
         * the test can see which transaction codes reached it.
         */
        zak resolved;

        @Override
        public void onResolveAccount(zak response) {
            resolved = response;
        }
    }

    @Test
    public void callbackTransactionsAreUnpackedByCode() throws Exception {
        Callbacks callbacks = new Callbacks();
        Parcel reply = Parcel.obtain();
        // Code 8 is dispatched to onResolveAccount, so resolved receives the zak built with 7.
        assertTrue(callbacks.transact(8, call(DESCRIPTOR, new zak(7)), reply, 0));
        reply.setDataPosition(0);
        // The reply must be rewound before readException, which returns normally only when the
        // binder wrote no error into it.
        reply.readException();
        assertEquals(7, callbacks.resolved.statusCode);

        callbacks.resolved = null;
        // Code 4 is accepted (transact returns true) but is not routed to onResolveAccount, so
        // resolved stays null.
        assertTrue(callbacks.transact(4, call(DESCRIPTOR, new Status(16)), Parcel.obtain(), 0));
        assertNull(callbacks.resolved);
        // Code 5 is not one the stub handles, so transact reports false.
        assertFalse(callbacks.transact(5, call(DESCRIPTOR, new Status(16)), Parcel.obtain(), 0));
        Parcel refused = Parcel.obtain();
        // A wrong token does not make transact throw; the SecurityException is written into the
        // reply, and readException raises it.
        callbacks.transact(8, call("other.Interface", new zak(7)), refused, 0);
        refused.setDataPosition(0);
        assertThrows(SecurityException.class, refused::readException);
        assertNull(callbacks.resolved);
    }

    @Test
    public void responseReadsListAndStringAndSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        // The object header encloses all fields, so the reader must stop at the object's recorded
        // end, not at the end of the parcel.
        int object = begin(parcel, ParcelReader.OBJECT_HEADER);
        int list = begin(parcel, 1);
        parcel.writeStringList(Arrays.asList("email", "profile"));
        end(parcel, list);
        // Field 9 is unknown to the reader and sits between the known fields; the reader has to
        // skip its 8-byte long by the recorded size to find field 2.
        int unknown = begin(parcel, 9);
        parcel.writeLong(42L);
        end(parcel, unknown);
        int token = begin(parcel, 2);
        parcel.writeString("token");
        end(parcel, token);
        end(parcel, object);
        parcel.setDataPosition(0);

        assertTrue(zag.CREATOR instanceof SignInResponseCreator);
        // The cast is needed because CREATOR is declared as a raw Parcelable.Creator.
        zag response = (zag) zag.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("email", "profile"), response.grantedScopes);
        assertEquals("token", response.token);
    }

    @Test
    public void responseFailsWhenReadingEndsPastTheRecordedEnd() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, ParcelReader.OBJECT_HEADER);
        int token = begin(parcel, 2);
        parcel.writeString("token");
        end(parcel, token);
        // Example: the object body starts at 8, after the header at 0 and the size int at 4;
        // afterFields is 8 plus the true body size.
        int afterFields = parcel.dataPosition();
        parcel.setDataPosition(object - 4);
        // Overwrites the object's size at position 4 (object - 4) with 4 bytes less than the body
        // takes, so the token field ends 4 bytes past the recorded end.
        parcel.writeInt(afterFields - object - 4);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> zag.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void onlyTheSignInBuilderBuildsAClient() {
        Context context = RuntimeEnvironment.getApplication();
        ClientConfig settings = new ClientConfig();
        // Given SignInOptions, the factory yields an a_2 that keeps the very same ClientConfig
        // instance.
        a_2 client = (a_2) new SignInClientFactory().buildClient(context, Looper.getMainLooper(), settings,
                SignInOptions.DEFAULT_OPTIONS, null, null);
        assertSame(settings, client.settings);
        // Any options object other than SignInOptions, here a String, makes the factory fail with
        // a ClassCastException.
        assertThrows(ClassCastException.class, () -> new SignInClientFactory().buildClient(context,
                Looper.getMainLooper(), settings, "options", null, null));
        assertThrows(NullPointerException.class, () -> new UnsupportedClientFactory().buildClient(context,
                Looper.getMainLooper(), settings, SignInOptions.DEFAULT_OPTIONS, null, null));
    }

    @Test
    public void optionsKeepTheValuesTheyAreGiven() {
        // Both objects are built from identical arguments, so equals and hashCode must agree; the
        // DEFAULT_OPTIONS checks rely on these values not producing the same hash.
        SignInOptions options = new SignInOptions(true, false, "server", false, null, null, false, 7L, null, null);
        SignInOptions same = new SignInOptions(true, false, "server", false, null, null, false, 7L, null, null);
        assertEquals(same, options);
        assertEquals(same.hashCode(), options.hashCode());
        assertNotEquals(SignInOptions.DEFAULT_OPTIONS, options);
        assertNotEquals(SignInOptions.DEFAULT_OPTIONS.hashCode(), options.hashCode());
    }

    @Test
    public void javaVersionMatchesTheRunningJvm() {
        // Runtime.version() exists only from Java 9, so whenever this line runs, isJava9OrLater
        // must hold.
        assertEquals(Runtime.version().feature(), JavaVersion.getMajorVersion());
        assertTrue(JavaVersion.isJava9OrLater());
    }

    private static Parcel call(String descriptor, android.os.Parcelable argument) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // Marks the Parcelable argument as non-null; its fields follow, as a binder caller writes
        // them.
        data.writeInt(1);
        argument.writeToParcel(data, 0);
        // Rewinds the parcel so that transact reads it from the interface token onward.
        data.setDataPosition(0);
        return data;
    }

    /** Writes a field header whose size follows in the next int, filled in by end. */
    private static int begin(Parcel parcel, int id) {
        // The high 16 bits are all set and the low bits carry the id, so id 2 gives 0xFFFF0002;
        // the 0 after it reserves the size int. The return value is where the field body starts.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        // Example: with a body that starts at 16 and ends at 32, the size written at 12 is 16.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Restores the write position to the end of the field, so the next field follows it rather
        // than overwriting it.
        parcel.setDataPosition(end);
    }
}
