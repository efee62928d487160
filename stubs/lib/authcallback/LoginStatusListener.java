// Stand-in for the one-key sign-in SDK's listener of the auth page status (not served by Maven
// Central): code 1000 means the page opened; any other code means one-key sign-in is unavailable.
package authcallback;

public interface LoginStatusListener {

    void onResult(int code, String result);
}
