package finger;

import android.view.View;

/**
 * Touches of a FingerView: a short tap, each beat while the finger is held down, and the release.
 */
public interface FingerDownListener {

    void onFingerTap(View view);

    void onFingerDowning(View view);

    void onUp();
}
