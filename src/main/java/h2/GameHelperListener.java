package h2;

/**
 * Told how a Play Games sign-in ended.
 */
public interface GameHelperListener {
    void onSignInFailed();

    void onSignInSucceeded();
}
