/*
 * Reports the current loader target. getCurrentTarget takes no input and always returns the fixed
 * string "fabric".
 */
package architectury_inject_spritearrows_common_57546dc500114cbaae5c0625be534bf0_e3f0342d72ea57177554484ccbcf294a2a42eb4bc45ae634e054e3a5c21c7b03spritearrows104devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
