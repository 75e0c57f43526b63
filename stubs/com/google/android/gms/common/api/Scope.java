// Stand-in for Google Play services' Scope: a token naming an access scope a client asks for.
package com.google.android.gms.common.api;

public final class Scope {
}
