package permission;

/**
 * Whether the microphone permission was granted or refused on the Permisson screen.
 */
public final class PermissionState {
    /**
     * Static fields, so both start false in every new process.
     */
    public static boolean granted;
    public static boolean denied;
}
