// Stand-in for the empty extra-options type of Play services' internal sign-in API (obfuscated in
// the served play-services-base): app.signin.SignInOptions and SignInInternalClientFactory take one.
package app.signin;

final class OptionsExtras {
}
