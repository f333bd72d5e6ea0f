/*
 * Two Robolectric checks of restoring a Google sign-in account. One seeds the sign-in preferences
 * with a good and a broken account JSON and looks keys up through SignInAccountStore. The other
 * builds a parcel field by field and reads it back through GoogleSignInAccountCreator. Each field
 * is written as a header int, then a size int that is patched once the data is written, then the
 * data.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void storeReturnsTheAccountStoredUnderTheKey() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.signin", 0).edit()
                .putString("googleSignInAccount:abc", "{\"id\":\"7\",\"email\":\"a@b.c\",\"expirationTime\":99,"
                        + "\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[\"email\"]}")
                .putString("googleSignInAccount:bad", "{\"id\":")
                .commit();
        SignInAccountStore store = SignInAccountStore.getInstance(RuntimeEnvironment.getApplication());

        GoogleSignInAccount account = store.getSignInAccount("abc");
        assertEquals("a@b.c", account.email);
        // An empty key, a stored value that is cut-off JSON, and a key never written must each
        // give null rather than throw.
        assertNull(store.getSignInAccount(""));
        assertNull(store.getSignInAccount("bad"));
        assertNull(store.getSignInAccount("none"));
    }

    @Test
    public void creatorRebuildsTheAccountSkippingUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, 0x4F45);
        // Fields are not in id order here: family name (12) comes before version code (1), so each
        // must be matched by its id.
        end(parcel, begin(parcel, 12), () -> parcel.writeString("Family"));
        end(parcel, begin(parcel, 1), () -> parcel.writeInt(3));
        // Id 99 is no account field, and the creator is expected to step over it by its size and
        // read on.
        end(parcel, begin(parcel, 99), () -> parcel.writeString("unknown"));
        end(parcel, begin(parcel, 4), () -> parcel.writeString("a@b.c"));
        end(parcel, begin(parcel, 6), () -> Uri.writeToParcel(parcel, Uri.parse("http://x/p.png")));
        end(parcel, begin(parcel, 8), () -> parcel.writeLong(1234L));
        end(parcel, begin(parcel, 10), () -> parcel.writeTypedList(Arrays.asList(new Scope("email"), new Scope("profile"))));
        end(parcel, object, () -> { });
        parcel.setDataPosition(0);

        GoogleSignInAccount account = new GoogleSignInAccountCreator().createFromParcel(parcel);
        assertEquals(3, account.versionCode);
        assertEquals("a@b.c", account.email);
        assertEquals("http://x/p.png", account.photoUrl.toString());
        assertEquals(1234L, account.expirationTimeSecs);
        assertEquals(2, account.grantedScopes.size());
        assertEquals("Family", account.familyName);
        assertNull(account.id);
        parcel.recycle();
    }

    /** Writes a field header with its size to follow; returns where the size goes. */
    private static int begin(Parcel parcel, int id) {
        // The id sits in the low 16 bits under a 0xFFFF marker; the size is not known yet, so 0
        // holds its slot.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the field's data, then its size. */
    private static void end(Parcel parcel, int start, Runnable data) {
        data.run();
        int end = parcel.dataPosition();
        // The size slot is the int just before start. For a header at 0, start is 8; a long
        // written next ends at 16, so size 8 goes at 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
