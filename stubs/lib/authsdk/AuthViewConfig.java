// Stand-in for the one-key sign-in SDK's auth page config (not served by Maven Central): the look of
// the page that one-key sign-in would show, made by a builder. The stand-in SDK never shows the page
// (one-key sign-in is unavailable here), so the settings are only kept, by the name of their setter,
// with the custom view the app adds under the page's button.
package authsdk;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each Builder setter stores its argument in a map under the setter's own name, packing the
 * arguments of multi-argument setters into an Object array, and K1 passes the builder to the
 * private constructor. The built config wraps the builder's map as an unmodifiable view instead of
 * copying it, so setters called on the same builder after K1 still show in that config. J1 keeps
 * only the view and drops its other three arguments.
 */
public class AuthViewConfig {

    private final Map<String, Object> settings;
    private final View customView;

    private AuthViewConfig(Builder builder) {
        settings = Collections.unmodifiableMap(builder.settings);
        customView = builder.customView;
    }

    /** The app's own view added to the page (other sign-in ways). */
    public View getCustomView() {
        return customView;
    }

    public static class Builder {

        private final Map<String, Object> settings = new HashMap<>();
        private View customView;

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder A2(int v0) {
            return set("A2", v0);
        }

        public Builder S1(boolean v0) {
            return set("S1", v0);
        }

        public Builder B2(boolean v0) {
            return set("B2", v0);
        }

        public Builder d2(int v0) {
            return set("d2", v0);
        }

        public Builder k2(int v0) {
            return set("k2", v0);
        }

        public Builder j2(String v0) {
            return set("j2", v0);
        }

        public Builder l2(int v0) {
            return set("l2", v0);
        }

        public Builder i2(Drawable v0) {
            return set("i2", v0);
        }

        public Builder g2(int v0) {
            return set("g2", v0);
        }

        public Builder e2(int v0) {
            return set("e2", v0);
        }

        public Builder h2(boolean v0) {
            return set("h2", v0);
        }

        public Builder f2(int v0) {
            return set("f2", v0);
        }

        public Builder P1(boolean v0) {
            return set("P1", v0);
        }

        public Builder O1(boolean v0) {
            return set("O1", v0);
        }

        public Builder b2(int v0) {
            return set("b2", v0);
        }

        public Builder c2(int v0) {
            return set("c2", v0);
        }

        public Builder Z1(int v0) {
            return set("Z1", v0);
        }

        public Builder a2(Drawable v0) {
            return set("a2", v0);
        }

        public Builder m2(int v0) {
            return set("m2", v0);
        }

        public Builder p2(int v0) {
            return set("p2", v0);
        }

        public Builder o2(int v0) {
            return set("o2", v0);
        }

        public Builder n2(boolean v0) {
            return set("n2", v0);
        }

        public Builder x2(int v0) {
            return set("x2", v0);
        }

        public Builder z2(int v0) {
            return set("z2", v0);
        }

        public Builder y2(int v0) {
            return set("y2", v0);
        }

        public Builder V1(int v0) {
            return set("V1", v0);
        }

        public Builder U1(Drawable v0) {
            return set("U1", v0);
        }

        public Builder W1(String v0) {
            return set("W1", v0);
        }

        public Builder X1(int v0) {
            return set("X1", v0);
        }

        public Builder T1(int v0) {
            return set("T1", v0);
        }

        public Builder Y1(int v0) {
            return set("Y1", v0);
        }

        public Builder R1(Drawable v0) {
            return set("R1", v0);
        }

        public Builder C2(Drawable v0) {
            return set("C2", v0);
        }

        public Builder u2(boolean v0) {
            return set("u2", v0);
        }

        public Builder Q1(int v0, int v1) {
            return set("Q1", new Object[]{v0, v1});
        }

        public Builder D2(int v0, int v1) {
            return set("D2", new Object[]{v0, v1});
        }

        public Builder s2(int v0) {
            return set("s2", v0);
        }

        public Builder w2(int v0) {
            return set("w2", v0);
        }

        public Builder L1(int v0, int v1) {
            return set("L1", new Object[]{v0, v1});
        }

        public Builder M1(String v0, String v1) {
            return set("M1", new Object[]{v0, v1});
        }

        public Builder N1(String v0, String v1) {
            return set("N1", new Object[]{v0, v1});
        }

        public Builder v2(String v0, String v1, String v2, String v3, String v4) {
            return set("v2", new Object[]{v0, v1, v2, v3, v4});
        }

        public Builder r2(boolean v0) {
            return set("r2", v0);
        }

        public Builder t2(boolean v0) {
            return set("t2", v0);
        }

        public Builder q2(String v0) {
            return set("q2", v0);
        }

        /** Adds the app's own view to the page; the click listener may be null. */
        public Builder J1(View view, boolean finishOnClick, boolean keepDefault, View.OnClickListener listener) {
            customView = view;
            return this;
        }

        public AuthViewConfig K1() {
            return new AuthViewConfig(this);
        }
    }
}
