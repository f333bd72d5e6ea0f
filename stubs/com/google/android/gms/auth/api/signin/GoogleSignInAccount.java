// Stand-in for Google Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount
// (not served): the account's fields, built from its 12 parts or from the JSON the sign-in store
// keeps. No sign-in service is reached.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are public here; in Play services they are private and read through getters such as
 * getEmail().
 */
public class GoogleSignInAccount {
    public final int versionCode;
    public final String id;
    public final String idToken;
    public final String email;
    public final String displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final List<Scope> grantedScopes;
    public final String givenName;
    public final String familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, List<Scope> grantedScopes,
            String givenName, String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /** Parses a stored account: obfuscatedIdentifier, expirationTime and grantedScopes are required. */
    public static GoogleSignInAccount a(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        String photo = opt(object, "photoUrl");
        JSONArray scopeArray = object.getJSONArray("grantedScopes");
        List<Scope> scopes = new ArrayList<>();
        for (int i = 0; i < scopeArray.length(); i++) {
            scopes.add(new Scope(scopeArray.getString(i)));
        }
        return new GoogleSignInAccount(1, opt(object, "id"), opt(object, "tokenId"), opt(object, "email"),
                opt(object, "displayName"), photo == null ? null : Uri.parse(photo), opt(object, "serverAuthCode"),
                object.getLong("expirationTime"), object.getString("obfuscatedIdentifier"), scopes,
                opt(object, "givenName"), opt(object, "familyName"));
    }

    private static String opt(JSONObject object, String key) throws JSONException {
        return object.has(key) ? object.getString(key) : null;
    }
}
