// Stand-in for the one-key sign-in SDK's token listener (not served by Maven Central): code 1000 with
// {"token": ...} when the user signed in on the auth page, other codes otherwise.
package authcallback;

public interface LoginTokenListener {

    void onResult(int code, String result);
}
