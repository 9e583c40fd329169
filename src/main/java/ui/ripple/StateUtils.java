package ui.ripple;

/** Which view states a ripple is drawn in. */
final class StateUtils {
    private StateUtils() {}

    /** True when the state set is enabled and pressed, focused or hovered. */
    static boolean isStateAllowed(int[] stateSet) {
        boolean enabled = false;
        boolean interacted = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_pressed
                    || state == android.R.attr.state_focused
                    || state == android.R.attr.state_hovered) {
                interacted = true;
            }
        }
        // Both flags are needed: enabled but idle, or pressed but disabled, gives false, and so
        // does an empty array.
        return enabled && interacted;
    }
}
