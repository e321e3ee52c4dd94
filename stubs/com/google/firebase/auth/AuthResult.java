/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * The result of a sign-in.
 */
package com.google.firebase.auth;

public class AuthResult {
}
