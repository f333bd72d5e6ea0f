/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a sequence of tagged fields. Each field
 * starts with an int header whose low 16 bits give the field id; ParcelFieldReader uses the full
 * header to read or skip the value. Absent fields keep their defaults, zero or null, and the end
 * position is validated before the account is built.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator
  implements Parcelable.Creator<GoogleSignInAccount>
{
  @Override
  public final GoogleSignInAccount createFromParcel(Parcel parcel)
  {
    // Returns the parcel position where this object's data ends; the loop reads fields until it
    // gets there.
    int end = ParcelFieldReader.readHeader(parcel);
    int versionCode = 0;
    String id = null;
    String idToken = null;
    String email = null;
    String displayName = null;
    Uri photoUrl = null;
    String serverAuthCode = null;
    String obfuscatedIdentifier = null;
    long expirationTimeSecs = 0L;
    ArrayList<Scope> grantedScopes = null;
    String givenName = null;
    String familyName = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Only the low 16 bits pick the field; the rest of the header is left for the reader
      // helpers.
      switch (0xFFFF & header)
      {
      default: 
        // Unknown field ids are skipped instead of causing an error.
        ParcelFieldReader.skipField(parcel, header);
        break;
      case 1: 
        versionCode = ParcelFieldReader.readIntField(parcel, header);
        break;
      case 2: 
        id = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 3: 
        idToken = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 4: 
        email = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 5: 
        displayName = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 6: 
        photoUrl = ParcelFieldReader.readParcelableField(parcel, header, Uri.CREATOR);
        break;
      case 7: 
        serverAuthCode = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 8: 
        expirationTimeSecs = ParcelFieldReader.readLongField(parcel, header);
        break;
      case 9: 
        obfuscatedIdentifier = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 10: 
      {
        Parcelable.Creator<Scope> creator = Scope.CREATOR;
        // The field size in bytes; the list is read from the position saved on the next line.
        int size = ParcelFieldReader.readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // An empty field means no scope list was written
        if (size == 0) {
          grantedScopes = null;
          break;
        }
        // After reading the list, the position is forced to start plus size so anything left
        // inside the field is skipped; for example, a field starting at 100 with size 24 continues
        // at 124.
        grantedScopes = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size);
        break;
      }
      case 11: 
        givenName = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 12: 
        familyName = ParcelFieldReader.readStringField(parcel, header);
      }
    }
    // Confirms reading stopped exactly at the end reported by readHeader.
    ParcelFieldReader.validateEnd(parcel, end);
    return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
  }
  
  @Override
  public final GoogleSignInAccount[] newArray(int size)
  {
    return new GoogleSignInAccount[size];
  }
}
