package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Rebuilds a GoogleSignInAccount from a parcel of tagged fields. Ids 1 to 12 feed the constructor
 * arguments.
 */
public final class GoogleSignInAccountCreator
  implements Parcelable.Creator<GoogleSignInAccount>
{
  @Override
  public final GoogleSignInAccount createFromParcel(Parcel parcel)
  {
    int end = ParcelFieldReader.readHeader(parcel);
    int intField1 = 0;
    String stringField2 = null;
    String stringField3 = null;
    String stringField4 = null;
    String stringField5 = null;
    Uri uriField6 = null;
    String stringField7 = null;
    String stringField9 = null;
    long longField8 = 0L;
    ArrayList<Scope> scopes = null;
    String stringField11 = null;
    String stringField12 = null;
    // Fields may arrive in any order. Each one is read until the position reaches end.
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // Only the low 16 bits of a header select the field id.
      switch (0xFFFF & header)
      {
      default: 
        // Unknown ids are skipped, so a parcel carrying extra fields can still be read.
        ParcelFieldReader.skipField(parcel, header);
        break;
      case 1: 
        intField1 = ParcelFieldReader.readIntField(parcel, header);
        break;
      case 2: 
        stringField2 = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 3: 
        stringField3 = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 4: 
        stringField4 = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 5: 
        stringField5 = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 6: 
        uriField6 = ParcelFieldReader.readParcelableField(parcel, header, Uri.CREATOR);
        break;
      case 7: 
        stringField7 = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 8: 
        longField8 = ParcelFieldReader.readLongField(parcel, header);
        break;
      case 9: 
        stringField9 = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 10: 
      {
        Parcelable.Creator<Scope> creator = Scope.CREATOR;
        int size = ParcelFieldReader.readSize(parcel, header);
        // The start is saved so the read can jump over the field's declared size, however much the
        // list itself consumed.
        int dataPosition = parcel.dataPosition();
        // An empty field means no scope list was written
        if (size == 0) {
          scopes = null;
          break;
        }
        scopes = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size);
        break;
      }
      case 11: 
        stringField11 = ParcelFieldReader.readStringField(parcel, header);
        break;
      case 12: 
        stringField12 = ParcelFieldReader.readStringField(parcel, header);
      }
    }
    ParcelFieldReader.validateEnd(parcel, end);
    // Fields absent from the parcel keep their defaults: 0 for ids 1 and 8, null for all others.
    return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uriField6, stringField7, longField8, stringField9, scopes, stringField11, stringField12);
  }
  
  @Override
  public final GoogleSignInAccount[] newArray(int size)
  {
    return new GoogleSignInAccount[size];
  }
}
